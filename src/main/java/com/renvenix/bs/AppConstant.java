/*
 * Shared string constants: the server base URL, server reply values, user-type values and
 * preference keys, used through AppConstant.X or inherited by any implementing class.
 */
package com.renvenix.bs;

public interface AppConstant {
    String MyPREFERENCES = "MyPrefs";
    String CHECK_USER_TYPE = "";
    String SERVICE_LOG_CLIENT_NOTIFY_COUNT = "";
    String SERVICE_LOG_ADMIN_NOTIFY_COUNT = "";

    /**
     * The system property bs.server.url points the app at another server.
     */
    String APP_URL = System.getProperty("bs.server.url", "https://app-backend.example/");
    /**
     * Reply values that tell an already registered mobile number from a new one.
     */
    String RESPONSE_REG_MOBILE = "mobile_exist";
    String RESPONSE_NEW_MOBILE = "new_mobile";

    //User Types
    String USER_TYPE_VALUE_END_USER = "end user";
    String USER_TYPE_VALUE = "admin";

    String USER_ID = "userid";
    String USER_TYPE = "userTypeKey";
    String USER_NAME = "username";
    String PHONE = "phone";
    String EMAIL_ID = "emailid";
    String DEVICE_ID = "device_id";

    //Login
    String RESPONSE_SUCCESS = "success";
    String RESPONSE_FAIL = "failure";
    String LOGIN_STATUS = "login_status";


}
