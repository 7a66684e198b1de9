/*
 * Retrofit declaration of the form post to register.php that NiksUserReg sends; the reply's
 * "message" value lands in NiksUReg.
 */
package com.renvenix.bs;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    /**
     * Retrofit requires this base to end with "/".
     */
    String BASE_URL = AppConstant.APP_URL;

    @FormUrlEncoded
    @POST("register.php")
    Call<NiksUReg> getResponse(
            @Field("firstname") String fname,
            @Field("lastname") String lname,
            @Field("dob") String dob,
            @Field("mobile") String mobile,
            @Field("email") String email);
}
