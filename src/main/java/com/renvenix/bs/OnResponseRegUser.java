package com.renvenix.bs;

/**
 * Registration callbacks, one for a parsed reply and one for a raw string.
 */
public interface OnResponseRegUser {

    void onGetResponseREgUser(RegisterUserResponseObj result, boolean status);

    void onGetResponseREgUser(String result, boolean status);

}
