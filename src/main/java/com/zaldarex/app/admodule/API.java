/*
 * Declares the Retrofit calls. Each call takes its endpoint path at runtime through the {method}
 * segment, resolved against the base URL of whichever Retrofit instance creates it.
 */
package com.zaldarex.app.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API
{
    /**
     * Sends the caller's headers, plus the two form fields data and d_info, and returns the raw
     * body for the caller to decrypt.
     */
    @POST("{method}")
    @FormUrlEncoded
    Call<ResponseBody> callData(@HeaderMap Map<String, String> header,
                              @Path("method") String method,
                              @Field("data") String data,
                              @Field("d_info") String d_info);

    @GET("{method}")
    Call<ResponseBody> getDate(@Path("method") String method);
    /**
     * The app query parameter is filled by AddShow with the package name.
     */
    @GET("{method}")
    Call<ResponseBody> getAdId(@Path("method") String method
            ,@Query("app") String app);

}
