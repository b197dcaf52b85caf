/*
 * String constants naming result statuses: email verification, authed, never connected and reauth
 * required.
 */
package com.galraro.sdk.model;

public final class ApiResultKt {

    public static final String RESULT_STATUS_EMAIL_VERIFICATION = "emailVerification";
    public static final String RESULT_STATUS_AUTHED = "authed";
    public static final String RESULT_STATUS_NEVER_CONNECTED = "neverConnected";
    public static final String RESULT_STATUS_REAUTH_REQUIRED = "reauthRequired";
}
