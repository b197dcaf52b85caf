/*
 * Static helper that stores the given UserRepo in an EditAddressFragment's userRepo field; it does
 * nothing else.
 */
package com.galraro.app.market.user.address;

import com.galraro.sdk.network.user.UserRepo;

public abstract class EditAddressFragment_MembersInjector {
    public static void injectUserRepo(EditAddressFragment instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

}
