package com.galraro.app.market.sdk.util;

import android.content.DialogInterface;

import kotlinx.coroutines.CompletableDeferredImpl;

/**
 * Completes the deferred with true when the dialog's positive button is pressed.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CompletableDeferredImpl deferred;

    public PositiveClickListener(CompletableDeferredImpl completableDeferredImpl) {
        this.deferred = completableDeferredImpl;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ignores which button index was passed; any click that reaches here counts as
        // confirmation.
        this.deferred.makeCompleting$kotlinx_coroutines_core(Boolean.TRUE);
    }
}
