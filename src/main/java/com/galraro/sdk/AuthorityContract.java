/*
 * Holds the content provider authority string as a constant; the private constructor prevents
 * instances.
 */
package com.galraro.sdk;

/**
 * Authority of the SDK's legacy content provider (GalraroProvider reads AUTHORITY by reflection);
 * the manifest's provider entry must name the same authority.
 */
public final class AuthorityContract {

    public static final String AUTHORITY = "com.galraro.sdk.provider";

    private AuthorityContract() {
    }
}
