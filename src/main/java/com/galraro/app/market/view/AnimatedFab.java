/*
 * A floating action button that fades its background tint whenever it is enabled or disabled,
 * moving between the disabled and default colors of a remembered tint list. That list is captured
 * from the current background tint on the first setEnabled call, unless setInitialTintList
 * supplied one earlier, and each animation ends by restoring the full list as the tint.
 */
package com.galraro.app.market.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galraro.app.market.R;

public final class AnimatedFab extends FloatingActionButton {

    /**
     * Tint list the animated colors are read from and restored to; null until it is set or
     * captured.
     */
    private ColorStateList initialTintList;

    public AnimatedFab(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public final ColorStateList getInitialTintList() {
        return initialTintList;
    }

    public final void setInitialTintList(ColorStateList initialTintList) {
        this.initialTintList = initialTintList;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Capturing only once keeps a single-color tint, set while an animation runs, from being
        // taken as the original list.
        if (initialTintList == null) {
            initialTintList = getBackgroundTintList();
        }
        // Color the list gives for a state set without state_enabled, that is, the disabled color;
        // black if no entry matches.
        final Integer initialColor = (initialTintList != null) ? initialTintList.getColorForState(new int[]{-android.R.attr.state_enabled}, Color.BLACK) : null;
        final Integer newColor = (initialTintList != null) ? initialTintList.getDefaultColor() : null;
        // animate from the disabled color to the default one when enabling, and back when disabling
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(ArgbEvaluatorCompat.getInstance(), enabled ? initialColor : newColor, enabled ? newColor : initialColor);
        valueAnimator.setDuration(getContext().getResources().getInteger(R.integer.animation_duration_transition));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(v -> {
            final Object animatedValue = v.getAnimatedValue();
            setBackgroundTintList(
                ColorStateList.valueOf(
                    (Integer) animatedValue
                )
            );
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Puts the whole state list back, so the button follows later state changes
                // instead of keeping the last animated color.
                setBackgroundTintList(getInitialTintList());
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        valueAnimator.start();
        super.setEnabled(enabled);
    }
}
