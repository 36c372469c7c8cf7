/*
 * Each createService call builds a fresh OkHttpClient and Retrofit, so a service object keeps the
 * client it was built with.
 */
package com.ap.japapv.webservices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ap.japapv.R;
import com.ap.japapv.utils.Preferences;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST services. Every call carries the stored access token, and callbacks run on the
 * main thread.
 */
public class RestAdapter {

    public static <S> S createService(Class<S> serviceClass, Context context) {
        // The token is read from Preferences when each request is sent, not when the service is
        // built, so a later login applies to services that already exist.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + Preferences.getIns().getAccessToken(context))
                        .build()))
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit requires base_url to end with a slash, and the relative paths in ApiCall
        // resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
