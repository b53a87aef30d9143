package com.easyapp.lib.callback;

/**
 * Stand-in for the easyapp library's one-value callback.
 */
public interface EasyCallback<T> {
    void callback(T value);
}
