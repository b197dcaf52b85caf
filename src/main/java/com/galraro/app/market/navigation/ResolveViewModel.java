/*
 * Android ViewModel exposing a public ResolveUrlRepo field assigned from outside.
 */
package com.galraro.app.market.navigation;

import androidx.lifecycle.ViewModel;

import com.galraro.sdk.network.resolve.ResolveUrlRepo;

public final class ResolveViewModel extends ViewModel {
    public ResolveUrlRepo repo;
}
