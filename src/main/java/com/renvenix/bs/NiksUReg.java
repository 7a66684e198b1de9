/*
 * Gson model of the registration reply; NiksUserReg treats it as a success only when "message"
 * contains "success".
 */
package com.renvenix.bs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NiksUReg {
    @Expose
    @SerializedName("message")
    private String response_value;

    public String getResponse_value() {
        return response_value;
    }
}
