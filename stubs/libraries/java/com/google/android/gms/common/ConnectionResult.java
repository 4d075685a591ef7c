// Stand-in for Google Play services (an app on the phone that these machines lack): only what the app calls.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
