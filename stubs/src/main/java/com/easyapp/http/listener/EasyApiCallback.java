package com.easyapp.http.listener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stand-in for the easyapp library's request listener: every step does nothing unless a caller
 * overrides it.
 */
public class EasyApiCallback<T> {

    public void initial() {
    }

    public void onResponse(Call<T> call, Response<T> response) {
    }

    public void onCallback(T item) {
    }

    public void onFail(T item) {
    }

    public void onFail(Throwable t) {
    }

    public void onComplete() {
    }
}
