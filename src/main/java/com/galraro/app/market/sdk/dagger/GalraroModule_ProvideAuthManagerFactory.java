package com.galraro.app.market.sdk.dagger;

import com.google.android.gms.tasks.zzs;
import com.galraro.sdk.logic.login.AppInstallManager;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.logic.start.StartManager;
import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Provider;

/**
 * Id 0 builds an AuthManager; any other id builds a StartManager. For the StartManager,
 * mppContextProvider must yield the base URL String and installManagerProvider the MppContext,
 * despite the field names. The module argument is never kept.
 */
public final class GalraroModule_ProvideAuthManagerFactory implements Provider {
    public final int $r8$classId;
    public final Provider installManagerProvider;
    public final Provider mppContextProvider;

    public GalraroModule_ProvideAuthManagerFactory(zzs module, Provider provider, Provider provider2, int i) {
        this.$r8$classId = i;
        this.mppContextProvider = provider;
        this.installManagerProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                MppContext mppContext = (MppContext) this.mppContextProvider.get();
                AppInstallManager installManager = (AppInstallManager) this.installManagerProvider.get();
                return new AuthManager(mppContext, installManager);
            default:
                String baseUrl = (String) this.mppContextProvider.get();
                MppContext mppContext2 = (MppContext) this.installManagerProvider.get();
                return new StartManager(baseUrl, mppContext2);
        }
    }
}
