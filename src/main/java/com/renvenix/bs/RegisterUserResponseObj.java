/*
 * Gson model of the register reply: the JSON field "message" fills response_value, which both
 * registration screens test for "success".
 */
package com.renvenix.bs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserResponseObj {
    @SerializedName("message")
    @Expose
    private String response_value;

    public String getResponse_value() {
        return response_value;
    }

    public void setResponse_value(String response_value) {
        this.response_value = response_value;
    }
}
