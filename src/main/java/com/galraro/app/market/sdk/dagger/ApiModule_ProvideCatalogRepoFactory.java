package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.NetworkClientFactory;
import com.galraro.sdk.network.catalog.CatalogRepo;
import com.galraro.sdk.network.esn.EsnFactory;
import com.galraro.sdk.network.resolve.ResolveUrlRepo;
import com.galraro.sdk.network.tradein.TradeinRepo;
import com.galraro.sdk.network.user.UserRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

/**
 * One Provider class whose $r8$classId picks what get() builds, and so what clientProvider must
 * yield: HttpClient for 0, 2 and 3, NetworkClientFactory for 1, AuthManager for any other id. A
 * mismatch fails with ClassCastException. The module argument is never kept.
 */
public final class ApiModule_ProvideCatalogRepoFactory implements Provider {
    public final int $r8$classId;
    public final Provider clientProvider;

    public ApiModule_ProvideCatalogRepoFactory(Object module, Provider provider, int i) {
        this.$r8$classId = i;
        this.clientProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                HttpClient client = (HttpClient) this.clientProvider.get();
                // Each call builds a new EsnFactory; the number passed selects which repository
                // its delegate yields.
                CatalogRepo catalogRepo = (CatalogRepo) new EsnFactory(1, client).esnRepo$delegate.getValue();
                // Throws instead of handing null to a dependent binding.
                Preconditions.checkNotNullFromProvides(catalogRepo);
                return catalogRepo;
            case 1:
                NetworkClientFactory networkClientFactory = (NetworkClientFactory) this.clientProvider.get();
                HttpClient globalClient = networkClientFactory.globalClient;
                Preconditions.checkNotNullFromProvides(globalClient);
                return globalClient;
            case 2:
                HttpClient client2 = (HttpClient) this.clientProvider.get();
                ResolveUrlRepo resolveUrlRepo = (ResolveUrlRepo) new EsnFactory(5, client2).esnRepo$delegate.getValue();
                Preconditions.checkNotNullFromProvides(resolveUrlRepo);
                return resolveUrlRepo;
            case 3:
                HttpClient client3 = (HttpClient) this.clientProvider.get();
                TradeinRepo tradeinRepo = (TradeinRepo) new EsnFactory(8, client3).esnRepo$delegate.getValue();
                Preconditions.checkNotNullFromProvides(tradeinRepo);
                return tradeinRepo;
            // Every id other than 0 to 3 lands here.
            default:
                AuthManager authManager = (AuthManager) this.clientProvider.get();
                UserRepo userRepo = authManager.userRepo;
                Preconditions.checkNotNullFromProvides(userRepo);
                return userRepo;
        }
    }
}
