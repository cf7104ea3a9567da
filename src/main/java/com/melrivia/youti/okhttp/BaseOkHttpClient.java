/*
 * Builds and runs HTTP requests through one static OkHttpClient shared by every call. A Builder
 * collects a url, a GET/POST flag, parameters in insertion order and an optional token. enqueue
 * turns these into a request, sends it on OkHttp's worker threads and posts the outcome to the
 * main thread: onSuccess for a 2xx body, onError for other statuses and onFailure for I/O errors.
 * build() returns the same Builder, so calling it is not required before enqueue.
 */
package com.melrivia.youti.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fluent wrapper over one shared OkHttpClient. Builder calls only record state, so they may come in
 * any order; the request is made in enqueue. POST sends the params as a form, GET in the query.
 */
public class BaseOkHttpClient {

    private static final OkHttpClient client = new OkHttpClient();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps parameters in the order they were added; adding the same key again
         * replaces the value but keeps its first position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;
        private String token;
        /**
         * Defaults to false, so a Builder that never calls get() sends a POST.
         */
        private boolean isGet;

        // A null value is left out.
        public Builder addParam(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            isGet = true;
            return this;
        }

        public Builder post() {
            isGet = false;
            return this;
        }

        // Sent as "authorization: Bearer <token>"; a null token sends nothing.
        public Builder header(String token) {
            this.token = token;
            return this;
        }

        public Builder build() {
            return this;
        }

        public void enqueue(final BaseCallBack callBack) {
            Request.Builder request = new Request.Builder();
            if (isGet) {
                // HttpUrl.get throws on a url it cannot parse, and it does so on the caller's
                // thread before anything is queued.
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet())
                    httpUrl.addQueryParameter(p.getKey(), p.getValue());
                request.url(httpUrl.build()).get();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet())
                    form.add(p.getKey(), p.getValue());
                // An empty params map still sends a POST, with an empty form body.
                request.url(url).post(form.build());
            }
            if (token != null) request.header("authorization", "Bearer " + token);

            // The Handler is tied to the main looper, so every callback reaches the UI thread
            // whatever thread called enqueue.
            final Handler handler = new Handler(Looper.getMainLooper());
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(call, e);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final int code = response.code();
                    final String body;
                    try {
                        // The body is read fully on OkHttp's thread; reading it inside the posted
                        // Runnable would do network I/O on the UI thread.
                        body = response.body().string();
                    } catch (IOException e) {
                        // A failed read is reported as onFailure, just like a network error, and
                        // no status callback follows.
                        onFailure(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a 204 reply gives onSuccess with an empty string, while
                            // a 401 gives onError(401) and the body is dropped.
                            if (code >= 200 && code < 300) callBack.onSuccess(body);
                            else callBack.onError(code);
                        }
                    });
                }
            });
        }
    }
}
