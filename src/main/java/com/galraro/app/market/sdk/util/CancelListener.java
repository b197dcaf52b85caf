/*
 * Dialog cancel callback that ends a coroutine CompletableDeferred with false, so code awaiting
 * the dialog's answer learns it was dismissed rather than confirmed.
 */
package com.galraro.app.market.sdk.util;

import android.content.DialogInterface;

import kotlinx.coroutines.CompletableDeferred;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CompletableDeferred deferred;

    public CancelListener(CompletableDeferred completableDeferredImpl) {
        this.deferred = completableDeferredImpl;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // If the deferred already holds a value, for example true from a positive click, this call
        // leaves it unchanged.
        this.deferred.complete(Boolean.FALSE);
    }
}
