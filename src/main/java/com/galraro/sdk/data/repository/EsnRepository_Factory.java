/*
 * newInstance only calls the no-argument EsnRepository constructor; esnService stays unset until
 * EsnRepository_MembersInjector assigns it.
 */
package com.galraro.sdk.data.repository;

import javax.inject.Provider;

public abstract class EsnRepository_Factory implements Provider<EsnRepository> {

    public static EsnRepository newInstance(){
        return new EsnRepository();
    }
}
