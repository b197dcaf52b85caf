/*
 * Rebuilds each outgoing OkHttp request with headers drawn from four settable fields and forwards
 * it down the chain. The token takes precedence over the client id and secret when both are set.
 */
package com.galraro.sdk.data.network.interceptor;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the SDK's headers to every request of the Retrofit client: the installation uuid, and the
 * authorization, either the stored access token or, without one, the client id and secret.
 * The values are read on each request, so a uuid or token set later applies to the next call.
 */
public class HeaderInterceptor implements Interceptor {

    public static final String HEADER_UUID = "uuid";
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /** Client id. */
    private String username;

    /** Client secret. */
    private String password;

    /** OAuth access token of the signed-in user. */
    private String authToken;

    /** Installation uuid given by the server on app-install. */
    private String uuid;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Request.Builder.header replaces any value of the same name the caller already set.
        Request.Builder builder = chain.request().newBuilder();

        // A null uuid leaves the header out; an empty one is still sent.
        if (uuid != null) {
            builder.header(HEADER_UUID, uuid);
        }

        // An empty token counts as none, so the request falls back to the client id and secret.
        if (authToken != null && !authToken.isEmpty()) {
            builder.header(HEADER_AUTHORIZATION, "Bearer " + authToken);
        } else if (username != null && !username.isEmpty() && password != null) {
            // Credentials.basic gives "Basic " plus the Base64 of id:secret. An empty secret is
            // allowed, but a null one sends no authorization.
            builder.header(HEADER_AUTHORIZATION, Credentials.basic(username, password));
        }

        return chain.proceed(builder.build());
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
