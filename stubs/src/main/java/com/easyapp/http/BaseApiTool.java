/*
 * Builds the Retrofit services once, on the first getServices() call, from initUrl(), while
 * subclasses supply the URL and how each call runs.
 */
package com.easyapp.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.easyapp.http.listener.EasyApiCallback;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the easyapp library's Retrofit base: builds the services of S on initUrl() with
 * Gson, and delivers callbacks on the main thread as on a device.
 */
public abstract class BaseApiTool<S> {
    private final Context context;
    private final Class<S> servicesClass;
    private S services;

    public BaseApiTool(Context context, Class<S> servicesClass) {
        this.context = context;
        this.servicesClass = servicesClass;
    }

    protected abstract String initUrl();

    protected abstract <T> void runCall(Call<T> call, EasyApiCallback<T> callback);

    protected S getServices() {
        if (services == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            services = new Retrofit.Builder()
                    .baseUrl(initUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build()
                    .create(servicesClass);
        }
        return services;
    }

    protected Context getContext() {
        return context;
    }

    protected void baseBodyCallbackFail(Throwable t) {
        Log.e("BaseApiTool", "request failed", t);
    }
}
