/*
 * Holds the comment being typed, starting as an empty string, in a state flow.
 */
package com.galraro.app.market.listing.comment;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CommentViewModel extends ViewModel {
    public final MutableStateFlow<String> enteredComment = StateFlowKt.MutableStateFlow("");
}
