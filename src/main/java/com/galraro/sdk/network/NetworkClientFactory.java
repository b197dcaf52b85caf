package com.galraro.sdk.network;

import com.russhwolf.settings.NoArgKt;
import com.galraro.sdk.network.auth.MppContext;

import io.ktor.client.HttpClient;

/**
 * Both clients share the defaultHttpClient setup. Only globalClient sends the user's token.
 */
public final class NetworkClientFactory {

    public final MppContext context;
    public final HttpClient globalClient;
    public final HttpClient tokenClient;

    public NetworkClientFactory(MppContext context) {
        this.context = context;
        // The token kept in the settings (OAuth2AuthenticationTokensManager) is what is attached
        // to globalClient requests.
        this.globalClient = NetworkFactoryKt.authorizedHttpClient(context, NoArgKt.Settings());

        // Client without the token
        this.tokenClient = NetworkFactoryKt.plainHttpClient(context);
    }
}
