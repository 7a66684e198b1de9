/*
 * Declares the same five-field form post to register.php as Api, but parses the reply into
 * RegisterUserResponseObj instead.
 */
package com.renvenix.bs;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("register.php")
    Call<RegisterUserResponseObj> getAuthenticateRegister
            (@Field("firstname") String fname, @Field("lastname") String lname, @Field("dob") String dob,
             @Field("mobile") String mobile, @Field("email") String email);
}
