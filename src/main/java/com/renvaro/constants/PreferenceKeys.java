/*
 * Key strings for values the app stores as preferences: the GCM token, wallet lock state, the
 * signed-in user's profile fields, registration and verification state, location, and push
 * notification content. A stored value is found only under the exact key text it was saved with,
 * so changing a string here leaves values saved under the old text unread.
 */
package com.renvaro.constants;

public class PreferenceKeys {

    public static final String GCM_TOKEN = "gcm_registration_token";

    public static final String LOCK_WALLET = "lock_wallet";
    public static final String UNLOCK_WALLET = "unlock_wallet";

    public static final String OWN_APP_REFERRAR_FLAG = "referrar_flag";

    /*Const for Login*/
    public static final String LOGGED_IN_USER_ID = "user_id";
    /**
     * The user keys are short snake_case strings that differ from their constant names, such as
     * mobile_num for the number and user_zipcode for the zip; lookups match the string, not the
     * constant name.
     */
    public static final String LOGGED_IN_USER_NAME = "user_name";
    public static final String LOGGED_IN_USER_NUMBER = "mobile_num";
    public static final String LOGGED_IN_USER_EMAIL = "user_email";
    public static final String LOGGED_IN_USER_PWD = "password";
    public static final String LOGGED_IN_USER_AGE = "user_age";
    public static final String LOGGED_IN_USER_GENDER = "user_gender";
    public static final String LOGGED_IN_USER_ADDRESS = "user_address";
    public static final String LOGGED_IN_USER_CITY = "user_city";
    public static final String LOGGED_IN_USER_STATE = "user_state";
    public static final String LOGGED_IN_USER_EDUCATION = "user_education";
    public static final String LOGGED_IN_USER_OCCUPATION = "user_occupation";
    public static final String LOGGED_IN_USER_ZIP = "user_zipcode";

    public static final String IS_APP_HAS_USAGE_PERMISSION = "is_app_has_usage_permission";

    public static final String PACKAGE_NAME = "package_name";

    public static final String REGISTER_VERIFIED = "registered_user_verified";

    public static final String REGISTER_OTP = "register_otp";

    public static final String USER_PROFILE_UPDATE = "user_profile_updated";

    public static final String TOTAL_WALLET = "total_wallet";

    public static final String USER_REFERRAL_TRANSACTION_ID = "user_referral_transaction_id";
    public static final String USER_REFERRAL_URL = "user_referral_url";

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String IS_KEEP_ALARM_SERVICE_START = "is_keep_alarm_service_start";

    /**
     * The status key is notification_on, while the title, body and image keys repeat the
     * IntentConstants strings exactly, so the same names serve both as intent extras and as stored
     * keys.
     */
    public static final String GCM_PUSH_NOTIFICATION_STATUS = "notification_on";
    public static final String GCM_PUSH_NOTIFICATION_TITLE = "gcmMessageTitle";
    public static final String GCM_PUSH_NOTIFICATION_BODY = "gcmMessageBody";
    public static final String GCM_PUSH_NOTIFICATION_IMAGE = "gcmMessageImage";

    public static final String SIM_NAME = "simOperatorName";
}
