package com.galraro.sdk.network;

import com.russhwolf.settings.NoArgKt;
import com.galraro.sdk.network.auth.Auth;
import com.galraro.sdk.network.auth.MppContext;
import com.galraro.sdk.network.auth.TokenAuthConfig$_loadToken$1;
import com.galraro.sdk.network.auth.TokenAuthProvider;

import androidx.paging.Pager$flow$2;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClient$$ExternalSyntheticLambda1;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.engine.HttpClientEngineBase;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.http.CodecsKt$$ExternalSyntheticLambda1;
import io.sentry.DiagnosticLogger;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda1;

/**
 * Both clients share the defaultHttpClient setup. Only globalClient installs the Auth plugin.
 */
public final class NetworkClientFactory {

    public final MppContext context;
    public final HttpClient globalClient;
    public final HttpClient tokenClient;

    public NetworkClientFactory(MppContext context) {
        this.context = context;
        this.globalClient = HttpClientJvmKt.HttpClient(config -> {
            NetworkFactoryKt.defaultHttpClient(config, context);
            // The TokenAuthProvider added here is what attaches tokens to globalClient requests.
            config.install(Auth.Plugin, auth -> {
                DiagnosticLogger loadTokens = new DiagnosticLogger(6, NoArgKt.Settings(), new ResourceFileSystem$$ExternalSyntheticLambda1(1, NetworkClientFactory.this));
                Pager$flow$2 handleTokens = new Pager$flow$2(loadTokens, null, 3);
                new TokenAuthConfig$_loadToken$1(1, null);
                auth.providers.add(new TokenAuthProvider(handleTokens, new HttpClient$$ExternalSyntheticLambda1(24)));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        // Client without the auth plugin
        {
            // Here the engine is created by hand, so this code is responsible for releasing it.
            HttpClientEngineFactory engineFactory = HttpClientJvmKt.FACTORY;

            HttpClientConfig config = new HttpClientConfig();
            NetworkFactoryKt.defaultHttpClient(config, context);

            HttpClientEngineBase engine = engineFactory.create(config.engineConfig);
            HttpClient client = new HttpClient(engine, config);
            CoroutineContext coroutineContext = client.getCoroutineContext();
            coroutineContext.getClass();
            CoroutineContext.Element element = coroutineContext.get(Job.Key);
            // The client's coroutine context is expected to contain a Job. If it does not,
            // getClass throws NullPointerException.
            element.getClass();
            Job job = (Job) element;
            // The engine is handed to a handler that runs when the client's Job completes, so it
            // is tied to the client's lifetime.
            job.invokeOnCompletion(new CodecsKt$$ExternalSyntheticLambda1(5, engine));
            tokenClient = client;
        }
    }
}
