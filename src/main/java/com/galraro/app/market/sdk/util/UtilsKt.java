package com.galraro.app.market.sdk.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.ktor.client.plugins.ClientRequestException;
import io.ktor.client.plugins.ServerResponseException;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.HttpStatusCode;
import io.sentry.util.LoadClass;

public abstract class UtilsKt {
    public static final LoadClass INSTANCE = new LoadClass(7);

    /**
     * Records every exception; for Ktor HTTP errors it first logs status, message and request path
     * as context.
     */
    public static final void reportErrorToFirebase(Exception exec) {
        // Only client and server response errors carry a response, so other exceptions skip the
        // log line.
        if (exec instanceof ClientRequestException || exec instanceof ServerResponseException) {
            ClientRequestException clientRequestException = exec instanceof ClientRequestException ? (ClientRequestException) exec : null;
            String bodyAsText = clientRequestException != null ? clientRequestException.getMessage() : null;
            if (bodyAsText == null) {
                ServerResponseException serverResponseException = exec instanceof ServerResponseException ? (ServerResponseException) exec : null;
                bodyAsText = serverResponseException != null ? serverResponseException.getMessage() : null;
            }
            ClientRequestException clientRequestException2 = exec instanceof ClientRequestException ? (ClientRequestException) exec : null;
            HttpResponse httpResponse = clientRequestException2 != null ? clientRequestException2.response : null;
            if (httpResponse == null) {
                ServerResponseException serverResponseException2 = exec instanceof ServerResponseException ? (ServerResponseException) exec : null;
                httpResponse = serverResponseException2 != null ? serverResponseException2.response : null;
            }
            FirebaseCrashlytics firebaseCrashlyticsInstance = FirebaseCrashlytics.getInstance();
            HttpStatusCode status = httpResponse != null ? httpResponse.getStatus() : null;
            // Missing parts show as "null", e.g. "404: <message> -- URL = /items".
            firebaseCrashlyticsInstance.log((status != null ? String.valueOf(status.value) : null) + ": " + bodyAsText + " -- URL = " + (httpResponse != null ? httpResponse.getCall().getRequest().getUrl().getEncodedPath() : null));
        }
        // Runs after the log call so the logged line is attached to this recorded exception.
        FirebaseCrashlytics.getInstance().recordException(exec);
    }
}
