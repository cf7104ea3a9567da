package com.melrivia.youti.okhttp;

import java.io.IOException;

import okhttp3.Call;

/**
 * Reply of a BaseOkHttpClient call; every method runs on the main thread.
 */
public abstract class BaseCallBack {

    /** 2xx reply; o is the body text. */
    public abstract void onSuccess(Object o);

    /** Any other HTTP status. */
    public abstract void onError(int code);

    /** No reply (network error). */
    public abstract void onFailure(Call call, IOException e);
}
