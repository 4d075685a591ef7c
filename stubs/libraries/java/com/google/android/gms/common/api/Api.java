// Stand-in for Google Play services (an app on the phone that these machines lack): names an API a
// GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
