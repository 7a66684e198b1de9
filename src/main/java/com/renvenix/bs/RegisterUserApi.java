/*
 * Sends the five registration fields through the Retrofit service from ApiClient and routes the
 * asynchronous reply to one of the two OnResponseRegUser overloads. enqueue returns at once, so
 * callRegUserWebApi returns responseOut before any reply arrives, which is an empty string on the
 * first call.
 */
package com.renvenix.bs;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterUserApi {
    public RegisterUserApi listener;
    String responseOut = "";
    private Activity activity;

    public RegisterUserApi(Activity activity){
        this.activity = activity;
    }
    public String callRegUserWebApi(String firstname, String lastname, String date, String mob, String email,
                                   final OnResponseRegUser onGetResponse, Activity activity){
        // A new service proxy is created for every call.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<RegisterUserResponseObj> call = apiService.getAuthenticateRegister(firstname, lastname, date,mob,email);
        call.enqueue(new Callback<RegisterUserResponseObj>() {
            @Override
            public void onResponse(Call<RegisterUserResponseObj> call, Response<RegisterUserResponseObj> response) {
                // A successful HTTP response goes to the object overload, any other status to the
                // String overload with its reason phrase, as a failed call does.
                if(response!=null){
                    if(response.isSuccessful()) {
                        onGetResponse.onGetResponseRegUser(response.body(), true);
                    } else {
                        onGetResponse.onGetResponseRegUser(response.message(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterUserResponseObj> call, Throwable t) {
                // On a transport failure the callback gets the call's toString text, not the
                // Throwable's message, and the same text is kept in responseOut.
                responseOut = call.toString();
                onGetResponse.onGetResponseRegUser(call.toString(), false);
            }
        });
        return responseOut;
    }
}
