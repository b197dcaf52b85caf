package com.galraro.app.market.sdk.util;

import android.content.DialogInterface;

import kotlinx.coroutines.CompletableDeferredImpl;

/**
 * Completes the deferred with false when the dialog is dismissed without a choice.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CompletableDeferredImpl deferred;

    public CancelListener(CompletableDeferredImpl completableDeferredImpl) {
        this.deferred = completableDeferredImpl;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Gives cancellation a defined answer, so a caller awaiting the dialog is not left
        // suspended.
        this.deferred.makeCompleting$kotlinx_coroutines_core(Boolean.FALSE);
    }
}
