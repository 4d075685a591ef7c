// Stand-in for Crashlytics (a crash-reporting service these machines cannot reach): does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
