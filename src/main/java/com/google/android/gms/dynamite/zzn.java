/*
 * Puts one int, zza, behind three unrelated interfaces: a Compose animation spec that waits zza
 * milliseconds and then jumps to the target, a digit-count error message, and a fixed IVersions
 * source. As IVersions, zza(...) reports the stored value and zzb(...) reports 0, which
 * zzi.selectModule turns into 0 for a stored 0 and -1 for any positive value.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

public final class zzn implements VectorizedDurationBasedAnimationSpec, DynamiteModule$VersionPolicy$IVersions, NumberConsumptionError {
    public final int $r8$classId;
    /**
     * Serves as the delay in milliseconds, the digit count and the version from zza(Context,
     * String).
     */
    public final int zza;

    public zzn(int value, int classId) {
        this.$r8$classId = classId;
        this.zza = value;
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Velocity passes through unchanged because the value jumps rather than moving smoothly.
        return initialVelocity;
    }

    // Holds the initial value until the delay has passed, then jumps to the target.
    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Example: zza = 300 gives 300000000 ns, so 299999999 returns initialValue and 300000000
        // returns targetValue; the long cast keeps the product from overflowing int.
        if (playTimeNanos < ((long) getDelayMillis()) * 1000000) {
            return initialValue;
        }
        return targetValue;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return initialVelocity;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public int getDelayMillis() {
        return this.zza;
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The whole duration is the delay, while getDurationMillis() reports 0.
        return ((long) getDelayMillis()) * 1000000;
    }

    @Override
    public String errorMessage() {
        switch (this.$r8$classId) {
            // Id 4 builds the "at least" message; any other id builds "at most", e.g. zza 2 gives
            // "expected at most 2 digits".
            case 4:
                StringBuilder sb = new StringBuilder("expected at least ");
                sb.append(this.zza);
                sb.append(" digits");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("expected at most ");
                sb2.append(this.zza);
                sb2.append(" digits");
                return sb2.toString();
        }
    }

    @Override
    public int zzb(Context context, String str, boolean z) {
        // Returns 0 for any arguments.
        return 0;
    }

    @Override
    public int zza(Context context, String str) {
        return this.zza;
    }
}
