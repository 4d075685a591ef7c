/*
 * Request codes for runtime permission requests, numbered 1 to 7 with no repeats, so a result can
 * be matched to the request that asked for it; any new code must stay distinct from these.
 */
package com.renvaro.constants;

public class PermissionConstants {
    public static final int MY_PERMISSIONS_REQUEST_READ_CAMERA = 1;
    public static final int MY_PERMISSIONS_REQUEST_READ_LOCATION = 2;
    public static final int MY_PERMISSIONS_REQUEST_READ_SMS = 3;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 4;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 5;
    public static final int MY_PERMISSION_GCM = 6;

    public static final int MY_PERMISSION_REQUEST_COARSE_LOCATION = 7;
}
