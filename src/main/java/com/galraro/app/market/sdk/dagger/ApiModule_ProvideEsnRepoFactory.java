package com.galraro.app.market.sdk.dagger;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galraro.sdk.network.esn.EsnFactory;
import com.galraro.sdk.network.esn.EsnRepo;
import com.galraro.sdk.network.market.MarketRepo;
import com.galraro.sdk.network.support.SupportRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

/**
 * get() branches on $r8$classId: ids 0 to 2 need clientProvider to yield an HttpClient; any other
 * id needs an Application. The module argument is never kept.
 */
public final class ApiModule_ProvideEsnRepoFactory implements Provider {
    public final int $r8$classId;
    public final Provider clientProvider;

    public ApiModule_ProvideEsnRepoFactory(Object module, Provider provider, int i) {
        this.$r8$classId = i;
        this.clientProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                HttpClient client = (HttpClient) this.clientProvider.get();
                // A new EsnFactory is built on every call.
                EsnRepo esnRepo = (EsnRepo) new EsnFactory(0, client).esnRepo$delegate.getValue();
                Preconditions.checkNotNullFromProvides(esnRepo);
                return esnRepo;
            case 1:
                HttpClient client2 = (HttpClient) this.clientProvider.get();
                MarketRepo marketRepo = (MarketRepo) new EsnFactory(3, client2).esnRepo$delegate.getValue();
                Preconditions.checkNotNullFromProvides(marketRepo);
                return marketRepo;
            case 2:
                HttpClient client3 = (HttpClient) this.clientProvider.get();
                SupportRepo supportRepo = (SupportRepo) new EsnFactory(7, client3).esnRepo$delegate.getValue();
                Preconditions.checkNotNullFromProvides(supportRepo);
                return supportRepo;
            // Unlike the other branches, this result gets no null check.
            default:
                Application app = (Application) this.clientProvider.get();
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(app);
                return defaultSharedPreferences;
        }
    }
}
