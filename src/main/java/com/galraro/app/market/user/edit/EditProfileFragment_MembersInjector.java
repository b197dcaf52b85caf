/*
 * Stores a UserRepo and a dagger Lazy in an EditProfileFragment's fields; the Lazy is handed over
 * unresolved, so the object it wraps is only obtained when the fragment calls get on it.
 */
package com.galraro.app.market.user.edit;

import com.galraro.sdk.network.user.UserRepo;

import dagger.Lazy;

public abstract class EditProfileFragment_MembersInjector {
    public static void injectRepo(EditProfileFragment instance, UserRepo repo) {
        instance.repo = repo;
    }

    public static void injectImageChoosingManager(EditProfileFragment instance, Lazy imageChoosingManager) {
        instance.imageChoosingManager = imageChoosingManager;
    }

}
