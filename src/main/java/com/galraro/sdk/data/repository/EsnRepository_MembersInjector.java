/*
 * Stores the given Lazy in esnRepository.esnService without calling its get, so no service is
 * resolved here.
 */
package com.galraro.sdk.data.repository;

import dagger.Lazy;

public abstract class EsnRepository_MembersInjector {

    public static void injectEsnService(EsnRepository esnRepository, Lazy esnService ){
        esnRepository.esnService = esnService;
    }

}
