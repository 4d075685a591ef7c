// Stand-in for Google Cloud Messaging (a push service these machines lack).
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";
}
