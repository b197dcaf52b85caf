/*
 * Holds one HTTP client and two lazily built objects, one kept in esnService$delegate and one in
 * esnRepo$delegate. The int kind picks which initializer class is wrapped in each
 * SynchronizedLazyImpl: kinds 1 to 3 and 5 to 9 use the lambda class of another network package,
 * and every other value falls to EsnFactoryFunction. The second constructor always uses the
 * install lambdas and takes its client from a NetworkClientFactory. Neither constructor creates
 * anything; each object is built on the first getValue of its delegate, only once, under the
 * lazy's lock. In the default case the repo's initializer reads the service delegate, so asking
 * for the repo first creates both.
 */
package com.galraro.sdk.network.esn;

import com.galraro.sdk.network.NetworkClientFactory;
import com.galraro.sdk.network.catalog.CatalogFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.listing.ListingFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.market.MarketFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.notification.InstallFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.resolve.ResolveUrlFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.sale.SaleFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.support.SupportFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.tradein.TradeinFactory$$ExternalSyntheticLambda0;
import com.galraro.sdk.network.user.UserFactory$$ExternalSyntheticLambda0;

import io.ktor.client.HttpClient;

import kotlin.SynchronizedLazyImpl;

/**
 * A network-api factory which holds a client and lazily creates a service and its repository.
 * The kind passed to the constructor selects which service and repository are created.
 */
public final class EsnFactory {
    /**
     * The initializers get this, not the client, and read this field only when a delegate is first
     * evaluated; every path assigns it before building the delegates.
     */
    public final HttpClient client;
    /**
     * In the default case this evaluates to an EsnService built from client, computed once and
     * then shared with the repo.
     */
    public final SynchronizedLazyImpl esnService$delegate;
    /**
     * In the default case this evaluates to an EsnRepo wrapping the value of esnService$delegate.
     */
    public final SynchronizedLazyImpl esnRepo$delegate;

    /**
     * kind is not range-checked: there is no case 4, so 4, 0, -1 or any other unlisted value lands
     * in default and gets the Esn service and repo.
     */
    public EsnFactory(int kind, HttpClient client) {
        switch (kind) {
            case 1: {
                // Every case repeats the same three assignments so that each final field is
                // assigned exactly once before its return.
                this.client = client;

                // Indices 0 here and 1 below are the same values EsnFactoryFunction maps to
                // service and repository in the default case.
                CatalogFactory$$ExternalSyntheticLambda0 esnService = new CatalogFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                // SynchronizedLazyImpl runs its initializer once even when threads call getValue
                // concurrently, and every caller then sees the same object.
                CatalogFactory$$ExternalSyntheticLambda0 esnRepo = new CatalogFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 2: {
                this.client = client;

                ListingFactory$$ExternalSyntheticLambda0 esnService = new ListingFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                ListingFactory$$ExternalSyntheticLambda0 esnRepo = new ListingFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 3: {
                this.client = client;

                MarketFactory$$ExternalSyntheticLambda0 esnService = new MarketFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                MarketFactory$$ExternalSyntheticLambda0 esnRepo = new MarketFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 5: {
                this.client = client;

                ResolveUrlFactory$$ExternalSyntheticLambda0 esnService = new ResolveUrlFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                ResolveUrlFactory$$ExternalSyntheticLambda0 esnRepo = new ResolveUrlFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 6: {
                this.client = client;

                SaleFactory$$ExternalSyntheticLambda0 esnService = new SaleFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                SaleFactory$$ExternalSyntheticLambda0 esnRepo = new SaleFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 7: {
                this.client = client;

                SupportFactory$$ExternalSyntheticLambda0 esnService = new SupportFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                SupportFactory$$ExternalSyntheticLambda0 esnRepo = new SupportFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 8: {
                this.client = client;

                TradeinFactory$$ExternalSyntheticLambda0 esnService = new TradeinFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                TradeinFactory$$ExternalSyntheticLambda0 esnRepo = new TradeinFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            case 9: {
                this.client = client;

                UserFactory$$ExternalSyntheticLambda0 esnService = new UserFactory$$ExternalSyntheticLambda0(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                UserFactory$$ExternalSyntheticLambda0 esnRepo = new UserFactory$$ExternalSyntheticLambda0(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
            // EsnFactoryFunction with classId 0 builds new EsnService(client) when this delegate
            // is first read.
            default: {
                this.client = client;

                EsnFactoryFunction esnService = new EsnFactoryFunction(this, 0);
                esnService$delegate = new SynchronizedLazyImpl(esnService);

                // classId 1 calls esnService$delegate.getValue(), so reading the repo first builds
                // the service, then the repo, and both stay cached afterwards.
                EsnFactoryFunction esnRepo = new EsnFactoryFunction(this, 1);
                esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
                return;
            }
        }
    }

    public EsnFactory(NetworkClientFactory factory) {
        // Uses the factory's globalClient; a null factory throws NullPointerException here, before
        // any delegate exists.
        client = factory.globalClient;

        InstallFactory$$ExternalSyntheticLambda0 esnService = new InstallFactory$$ExternalSyntheticLambda0(this, 0);
        esnService$delegate = new SynchronizedLazyImpl(esnService);

        InstallFactory$$ExternalSyntheticLambda0 esnRepo = new InstallFactory$$ExternalSyntheticLambda0(this, 1);
        esnRepo$delegate = new SynchronizedLazyImpl(esnRepo);
    }
}
