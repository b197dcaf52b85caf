/*
 * Static helper that stores the given UserRepo in an AddressFragment's userRepo field.
 */
package com.galraro.app.market.user.address;

import com.galraro.sdk.network.user.UserRepo;

public abstract class AddressFragment_MembersInjector {
    public static void injectUserRepo(AddressFragment instance, UserRepo repo) {
        instance.userRepo = repo;
    }

}
