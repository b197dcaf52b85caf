package com.galraro.app.market.user;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.ReadonlySharedFlow;

/**
 * The feedback field starts null and is public and mutable, so readers must handle it being absent
 * until assigned.
 */
public final class FeedbackViewModel extends ViewModel {
    public ReadonlySharedFlow feedback;
}
