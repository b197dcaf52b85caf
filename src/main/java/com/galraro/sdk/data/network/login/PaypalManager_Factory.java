/*
 * newInstance only calls the no-argument PaypalManager constructor; its fields stay unset until
 * PaypalManager_MembersInjector assigns them.
 */
package com.galraro.sdk.data.network.login;

import javax.inject.Provider;

public abstract class PaypalManager_Factory implements Provider<PaypalManager> {

    public static PaypalManager newInstance(){
        return new PaypalManager();
    }

}
