/*
 * Registration-only callbacks: the reply as a parsed object or as raw text, with a status flag.
 */
package com.renvenix.bs;

public interface OnResponseRegUser {

    void onGetResponseRegUser(RegisterUserResponseObj result, boolean status);

    void onGetResponseRegUser(String result, boolean status);

}
