/*
 * Callback overloads that deliver a reply as raw text or as a parsed login, registration or
 * project-count object, together with a status flag.
 */
package com.renvenix.bs;

public interface OnResponse {
    void onGetResponse(String result, boolean status);

    void onGetResponseRegUser(RegisterUserResponseObj result, boolean status);

    void onGetResponseRegUser(String result, boolean status);

    void onGetResponse(LoginResponseObj result, boolean status);

    void onGetResponse(ProjectCountObj result, boolean status);
}
