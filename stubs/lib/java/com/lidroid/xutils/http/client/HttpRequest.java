// Stand-in for xUtils 2 (com.lidroid.xutils): holds the method names only.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        POST
    }
}
