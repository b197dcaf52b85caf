/*
 * Draws the edit listing screen's action controls, and invoke receives the active composer and its
 * change flags. Variant 0 shows either a floating action button or a tooltip box wrapping content
 * built from the scope and view model, depending on state. Every other variant draws one icon
 * button whose click handler is a Lambda16 that launches a view model action. That handler is kept
 * in the composition and rebuilt only when the scope or view model instance changes.
 */
package com.galraro.app.market.sell;

import androidx.compose.material.TextKtExternalSyntheticLambda0;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipDefaults;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.Expect_jvmKt;
import com.galraro.app.market.view.ScreenComposerExternalSyntheticLambda7;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content for the edit listing screen's actions, chosen by {@code variant}.
 * The buttons of variants 1 and up are disabled while {@code state} is true.
 */
public final class EditListingComposerKtExternalSyntheticLambda5 implements Function2 {
    /**
     * The three-argument constructor fixes this at 0, and any value other than 0, 1 or 2 takes the
     * default branch.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final EditListingViewModel viewModel;
    /**
     * Read during composition, so a change in its value recomposes this content and can switch the
     * branch shown or whether the buttons are enabled.
     */
    public final State state;

    public EditListingComposerKtExternalSyntheticLambda5(MutableState mutableState, CoroutineScope coroutineScope, EditListingViewModel editListingViewModel) {
        this.variant = 0;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.viewModel = editListingViewModel;
    }

    /**
     * Used for the icon button variants: variant 1 maps to Lambda16 variant 0, variant 2 to
     * variant 1, and any other value to variant 2.
     */
    public EditListingComposerKtExternalSyntheticLambda5(CoroutineScope coroutineScope, EditListingViewModel editListingViewModel, State state, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.viewModel = editListingViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.Empty;
        switch (variant) {
            case 0:
                {
                    int changed = (Integer) o1;
                    GapComposer composer = (GapComposer) o;
                    // Runs the body unless the composer may skip it. With changed = 2, (2 & 3) ==
                    // 2 reports nothing changed, so the previous output can be kept; changed = 0
                    // or 1 forces a run.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if ((Boolean) state.getValue()) {
                            // Each branch opens its own replace group with a distinct key, so the
                            // remembered slots of the button branch and the tooltip branch never
                            // mix when state flips.
                            composer.startReplaceGroup(-429357567);
                            Object onClick = composer.rememberedValue();
                            // No inputs feed this handler, so it is created only when the slot is
                            // still empty and is then reused across recompositions.
                            if (onClick == empty) {
                                onClick = new TextKtExternalSyntheticLambda0(3);
                                composer.updateRememberedValue(onClick);
                            }
                            CardKt.FloatingActionButton_X_z6DiA((Function0) onClick, null,
                                    CardKt.toShape(TextFieldDefaults.getSquare(), composer), 0L, 0L, null,
                                    EditListingComposerKt._lambda$_23362805, composer, 12582918, 122);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-429145155);
                            // Remembered so that the tooltip's shown or hidden state survives
                            // recomposition.
                            TooltipStateImpl tooltipState = TooltipKt.rememberTooltipState(composer);
                            TooltipKt.TooltipBox(TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(composer, 0),
                                    EditListingComposerKt.lambda$717324943, tooltipState, null, false,
                                    Expect_jvmKt.rememberComposableLambda(-834425177,
                                            new ScreenComposerExternalSyntheticLambda7(8, scope, viewModel), composer),
                                    composer, 100663344, 248);
                            composer.end(false);
                        }
                    } else {
                        // Nothing changed, so the composer keeps the previous output of this
                        // group.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    int changed = (Integer) o1;
                    GapComposer composer = (GapComposer) o;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The non-short-circuit | makes both changedInstance calls run on every
                        // pass, so both instances are recorded in their slots. With ||, a change
                        // in scope would skip recording the view model.
                        boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        // A fresh handler is built only when an input instance changed or nothing
                        // is cached yet, so unchanged inputs keep the same click object.
                        if (inputsChanged || onClick == empty) {
                            onClick = new EditListingComposerKtExternalSyntheticLambda16(scope, viewModel, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        // Enabled is the negation of state, so a true state gives enabled = false
                        // and the button cannot be clicked.
                        CardKt.IconButton((Function0) onClick, null, !(Boolean) state.getValue(), null, null,
                                EditListingComposerKt._lambda$_556754013, composer, 1572864, 58);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    int changed = (Integer) o1;
                    GapComposer composer = (GapComposer) o;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            // Same as variant 1, except that Lambda16 variant 1 launches view
                            // model action code 3.
                            onClick = new EditListingComposerKtExternalSyntheticLambda16(scope, viewModel, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        CardKt.IconButton((Function0) onClick, null, !(Boolean) state.getValue(), null, null,
                                EditListingComposerKt._lambda$_1051510836, composer, 1572864, 58);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int changed = (Integer) o1;
                    GapComposer composer = (GapComposer) o;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            // Default branch, where Lambda16 variant 2 launches view model action
                            // code 4.
                            onClick = new EditListingComposerKtExternalSyntheticLambda16(scope, viewModel, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        CardKt.IconButton((Function0) onClick, null, !(Boolean) state.getValue(), null, null,
                                EditListingComposerKt.lambda$745939627, composer, 1572864, 58);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
