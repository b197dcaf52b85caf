/*
 * Stores a UserRepo and an AuthManager in a DeleteAccountFragment's repo and authManager fields,
 * one static call per field; the two calls do not depend on each other.
 */
package com.galraro.app.market.user.edit;

import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.user.UserRepo;

public abstract class DeleteAccountFragment_MembersInjector {
    public static void injectRepo(DeleteAccountFragment instance, UserRepo repo) {
        instance.repo = repo;
    }

    public static void injectAuthManager(DeleteAccountFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

}
