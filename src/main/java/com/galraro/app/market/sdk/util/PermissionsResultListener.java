/*
 * Bridges an activity-result permission callback and a Play services task failure callback onto
 * one CompletableDeferred. A result completes it with the granted flag, and a failure completes it
 * exceptionally, so one await call sees either the boolean or the thrown error. Only the first
 * completion counts, since later completions leave the deferred unchanged.
 */
package com.galraro.app.market.sdk.util;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CompletableDeferred;

public final class PermissionsResultListener implements OnFailureListener, ActivityResultCallback<Boolean> {
    public final int classId;
    public final CompletableDeferred deferred;

    public PermissionsResultListener(CompletableDeferred deferred, int classId) {
        this.classId = classId;
        this.deferred = deferred;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        // The flag is unboxed and boxed again, so a null result would throw here instead of
        // completing the deferred.
        this.deferred.complete(Boolean.valueOf(granted.booleanValue()));
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        // Every classId value takes the same path, ending the deferred with the failure so the
        // awaiting caller rethrows it.
        switch (this.classId) {
            case 1:
                this.deferred.completeExceptionally(e);
                break;
            default:
                this.deferred.completeExceptionally(e);
                break;
        }
    }
}
