/*
 * Builds one Retrofit service, with a Gson converter, on the first call and reuses it for every
 * later request. Each request posts the JSON text to the given path and returns a Call that the
 * caller still has to enqueue or execute.
 */
package com.daltenia.communitybiz.utils;

import com.daltenia.communitybiz.model.BizResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Calls the shop server: each api is a POST of a JSON text, answered with a BizResponse.
 */
public class HttpUtils {
    /**
     * Api paths such as biz/shop/shop/info are resolved against this base, and Retrofit requires
     * it to end in a slash.
     */
    public static final String BASE_URL = "http://www.bizhost.example/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static BizService service;

    interface BizService {
        @POST
        Call<BizResponse> request(@Url String api, @Body RequestBody json);
    }

    public static Call<BizResponse> requestData(String api, String json) {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(BizService.class);
        }
        // The text is sent as given, without being checked as JSON. An HTTP error status reaches
        // the callback as an unsuccessful Response rather than as a failure.
        return service.request(api, RequestBody.create(JSON, json));
    }
}
