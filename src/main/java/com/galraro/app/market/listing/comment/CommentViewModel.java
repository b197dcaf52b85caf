package com.galraro.app.market.listing.comment;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class CommentViewModel extends ViewModel {
    /**
     * Starts as an empty string rather than null, so readers always get a String.
     */
    public final StateFlowImpl enteredComment = FlowKt.MutableStateFlow("");
}
