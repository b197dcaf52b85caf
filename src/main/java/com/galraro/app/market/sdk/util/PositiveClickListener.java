/*
 * Dialog positive-button callback that ends a coroutine CompletableDeferred with true. It pairs
 * with the cancel listener so one awaiting caller receives the user's confirm or dismiss choice.
 */
package com.galraro.app.market.sdk.util;

import android.content.DialogInterface;

import kotlinx.coroutines.CompletableDeferred;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CompletableDeferred deferred;

    public PositiveClickListener(CompletableDeferred completableDeferredImpl) {
        this.deferred = completableDeferredImpl;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not checked, so any button this listener is attached to counts as
        // confirmation.
        this.deferred.complete(Boolean.TRUE);
    }
}
