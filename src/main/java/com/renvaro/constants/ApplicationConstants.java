/*
 * Shared constants for the app: server status codes, date patterns, share and analytics texts,
 * fragment keys and offer type names, plus a few statics that are set at run time. Every member is
 * static, so the values are read from the class without an instance.
 */
package com.renvaro.constants;

public class ApplicationConstants {

    /**
     * Neither this flag nor ApplicationName is final, so any code can reassign them, and later
     * readers see whatever value was written last.
     */
    public static boolean IS_APPLICATION_IN_DEBUG_MODE = false;
    public static String ApplicationName = "";
    /**
     * The backend's base URL, ending in "/"; RenvaRoApp sets it from R.string.base_url.
     */
    public static String BASE_URL = "";

    public static final String GOOGLE_TRACKING_ID = "YOUR_GOOGLE_TRACKING_ID";

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * SUCCESS, FORGOT_PASS_SUCCESS and LOGIN_SUCCESS all equal 200, and SIGNUP_SUCCESS is 201, so
     * a status of 200 matches all three and cannot show which request it answered.
     */
    public static final int SUCCESS = 200;
    public static final int ALREADY_EXIST = 409;
    public static final int FORGOT_PASS_SUCCESS = 200;
    public static final int ERROR = 400;
    /**
     * hh is the 12-hour hour (01 to 12) and the pattern has no AM/PM field, while DATE_FORMAT
     * below uses slashes rather than dashes.
     */
    public static final String DATE_TIME_FORMAT = "dd-MM-yyyy hh:mm:ss";
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    /*Share Text*/
    public static final String SHARE_TEXT_MAIN_URL = "https://203.0.113.10:3050/rest/process/share?data=";

    public static final long HTTP_TIMEOUT = 60000;

    public static final String OWN_APP_SHARE_TEXT =
            "Hey! Check out Bounty Star, an awesome app that lets you earn Money! It's working great for me!! Get it free here:";

    public static final String REQUIRED_TIME_IN_FOREGROUND = "required_time_in_foregound";

    public static final long FLAG_NO_INFO = -1;

    public static final int SIGNUP_SUCCESS = 201;

    public static final int LOGIN_SUCCESS = 200;

    /**
     * The offer, shopping, transaction and coupons fragment keys are the distinct digit strings 0
     * to 3; they are text, not ints, so they are compared as strings.
     */
    public static final String COUPONS_FRAGMENT = "3";

    public static final String SHOPPING_FRAGMENT = "1";

    public static final String TRANSCATION_FRAGMENT = "2";

    public static final String OFFER_FRAGMENT = "0";

    public static final String COMMA_SEPARATOR = ",";

    public static final String OFFER_TYPE_PLAY = "Play";
    public static final String OFFER_TYPE_KEEP = "Keep";
    public static final String OFFER_TYPE_INSTALL = "Install";
    public static final String OFFER_TYPE_SHARE = "Share";
    public static final String OFFER_TYPE_INSTALLED = "Installed";

    public static final String PAGE_LIMIT = "10";

    public static final String PACKAGE_LEAF_HYPERDRIVE = "com.flipkart.android";

    /*Referee*/
    public static final String REFERRER_FLAG_OWN_APP_REGISTER = "own_app_register";
    public static final String REFERRER_FLAG_OTHER_APP_INSTALL = "other_app_install";

    public static final String PACKAGE_NAME_TO_TRACK = "package_name_to_track";

    public static final String ANALYTICS_REGISTER_CATEGORY = "App register";
    public static final String ANALYTICS_REGISTER_ACTION = "User registered";
    public static final String ANALYTICS_REGISTER_LABEL = "User registered with mobile number : ";

    public static final String ANALYTICS_OWN_APP_SHARE_CATEGORY = "App share";
    public static final String ANALYTICS_OWN_APP_SHARE_ACTION = "Click share application";
    public static final String ANALYTICS_OWN_APP_SHARE_LABEL = "User has click on share with mobile number : ";
}
