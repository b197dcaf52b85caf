/*
 * Routes calls on one three-argument composable lambda type to one of 29 bodies, plus a fallback,
 * chosen by classId. Each call casts p1 to the receiver scope its branch expects, p2 to the
 * Composer and p3 to the Int change flags. Most branches first check whether the composer may skip
 * them, and call skipToGroupEnd if so. Branches that run emit Text, a PlainTooltip, a
 * constraint-layout based MultiMeasureLayout, or a Column holding text and a TextButton. They read
 * typography, colors, density and Context from composition locals. The instance keeps no state
 * besides classId, and every remembered object lives in the composer's slot table for the current
 * group.
 */
package com.galraro.app.market.login

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardKt
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.`LayoutKt$MultiMeasureLayout$2`
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.google.accompanist.flowlayout.`FlowKt$Flow$1$1`
import com.galraro.app.market.R
import com.galraro.app.market.buy.`BuyComposerKt$ListingCheckoutReview$lambda$3$$inlined$ConstraintLayout$5`
import com.galraro.app.market.esn.`EsnCheckComposerKt$$ExternalSyntheticLambda8`
import com.galraro.app.market.listing.ListingComposerKt
import com.galraro.app.market.summary.`BrowseSummaryComposerKt$BrowseLayoutTall$$inlined$ConstraintLayout$3`

// Composable lambda: login composer helpers.
class ComposableSingletonsLoginComposerExternalSyntheticLambda1(val classId: Int) : Function3<Any, Any, Any, Unit> {
    /**
     * Each call must come from a composition. p2 must be a Composer, p3 an Int, and p1 the scope
     * type that the classId branch casts to, or the cast throws ClassCastException. classId is
     * fixed when the instance is built, so one instance renders the same content every time it is
     * invoked.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (classId) {
            0 -> {
                // The scope is cast but never read. The cast still requires the caller to pass a
                // RowScope.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // The masked value equals 16 only when bit 4 is set and bit 0 is clear. For
                // example, changed = 16 gives 16, so false is passed and skipping is left to the
                // composer. changed = 17 gives 17, so true is passed and the body runs. When
                // shouldExecute returns false, skipToGroupEnd keeps the content emitted last time.
                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The text is a literal, not a string resource, so it does not follow the
                    // device locale the way the stringResource labels below do.
                    TextKt.Text_Nvy7gAk("login", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Typography is read through the LocalTypography composition local inside the
                    // running branch, so a theme change reaches this heading on the next
                    // recomposition.
                    val headlineSmall = composer.consume(LocalTypography).headlineSmall
                    TextKt.Text_Nvy7gAk(
                        "Likely product match",
                        Modifier.padding(top = 16.dp),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        headlineSmall,
                        composer, 54, 0, 131068
                    )
                }
            }

            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    val headlineSmall = composer.consume(LocalTypography).headlineSmall
                    // Matches the heading in branch 1 except for the text. The 16.dp top padding
                    // sits above the text inside the lazy item.
                    TextKt.Text_Nvy7gAk(
                        "Related deals",
                        Modifier.padding(top = 16.dp),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        headlineSmall,
                        composer, 54, 0, 131068
                    )
                }
            }

            // Branches 3 to 7, 9 to 13, 18 and 28 only perform the skip check. When they run, they
            // emit no UI.
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // width is applied before padding, so the 8.dp sits inside the fixed 124.dp.
                    // That leaves 124 - 2 × 8 = 108.dp of width for the text itself, wherever this
                    // label is placed in the row.
                    TextKt.Text_Nvy7gAk(
                        "IMEI",
                        Modifier
                            .width(124.dp)
                            .padding(8.dp),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer.consume(LocalTypography).labelLargeEmphasized,
                        composer, 54, 0, 131068
                    )
                }
            }

            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                val scope = p1 as TooltipScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // There is no skip check, so PlainTooltip is called on every invocation with the
                // tooltip scope as its receiver. Masking with 14 (binary 1110) keeps only bits 1
                // to 3 of the caller's flags; for example, changed = 7 passes on 6. A fixed
                // constant is then ORed in before the flags are handed over.
                TooltipKt.PlainTooltip_gv3ox5I(
                    scope, null, 0.0f, null, 0L, 0L,
                    ListingComposerKt.`lambda$414902193`,
                    composer,
                    (0 or (changed and 14) or 0x30000000)
                )
            }

            15 -> {
                val scope = p1 as TooltipScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // Same call as branch 14. Only the content lambda taken from ListingComposerKt
                // differs.
                TooltipKt.PlainTooltip_gv3ox5I(
                    scope, null, 0.0f, null, 0L, 0L,
                    ListingComposerKt.`_lambda$_477928741`,
                    composer,
                    (0 or (changed and 14) or 0x30000000)
                )
            }

            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The color comes from the color scheme's onPrimary entry read through
                    // LocalColorScheme. stringResource resolves R.string.submit against the
                    // current configuration on each execution.
                    TextKt.Text_Nvy7gAk(
                        stringResource(composer, R.string.submit),
                        null,
                        composer.consume(LocalColorScheme).onPrimary,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262138
                    )
                }
            }

            17 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a MultiMeasureLayout from constraintlayout pieces. Six objects are
                    // remembered only on first composition: the measurer, scope, a Boolean state,
                    // the constraint set, a Unit state and the helpers callback. The measure
                    // policy and semantics block are remembered with their own invalidation
                    // checks. The fillMaxWidth(1.0f) modifier spans the row's full width.
                    val rowContent = Modifier.fillMaxWidth(1.0f)
                    // The outer replace group is closed by the endReplaceGroup after
                    // MultiMeasureLayout. The inner group is opened and closed with nothing in it.
                    // Both pairs must stay balanced, or the slot table's group structure is
                    // corrupted.
                    composer.startReplaceGroup(-1003410150)
                    composer.startReplaceGroup(212064437)
                    composer.endReplaceGroup()
                    val density = composer.consume(LocalDensity)
                    // Each rememberedValue call reads the next slot in this group, so these
                    // remember steps must keep the same order on every pass. Swapping two of them
                    // would hand one step the other's stored object. Composer.Empty marks a slot
                    // that was never filled, and only then is the object created and stored.
                    var measureBlock = composer.rememberedValue()

                    if (measureBlock == Composer.Empty) {
                        // The measurer captures the density read during this pass. Because the
                        // slot is filled only when it is empty, a later density change does not
                        // create a new measurer.
                        measureBlock = Measurer2(density)
                        composer.updateRememberedValue(measureBlock)
                    }

                    val measurer = measureBlock as Measurer2
                    var constraintBlock = composer.rememberedValue()

                    if (constraintBlock == Composer.Empty) {
                        constraintBlock = ConstraintLayoutScope()
                        composer.updateRememberedValue(constraintBlock)
                    }

                    val constraintScope = constraintBlock as ConstraintLayoutScope
                    var remeasureRequesterState = composer.rememberedValue()

                    if (remeasureRequesterState == Composer.Empty) {
                        // Starts false. The same state object is passed to both the measure policy
                        // and the helpers callback built below.
                        remeasureRequesterState = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureRequesterState)
                    }

                    val remeasureRequester = remeasureRequesterState as MutableState<Boolean>
                    var constraintSetValue = composer.rememberedValue()

                    if (constraintSetValue == Composer.Empty) {
                        constraintSetValue = ConstraintSetForInlineDsl(constraintScope)
                        composer.updateRememberedValue(constraintSetValue)
                    }

                    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
                    var optimizationLevelState = composer.rememberedValue()

                    if (optimizationLevelState == Composer.Empty) {
                        // neverEqualPolicy makes every write count as a change even though the
                        // value is always Unit, so each write invalidates whatever reads it. The
                        // state is shared by the measure policy and the content lambda.
                        optimizationLevelState = mutableStateOf(Unit, neverEqualPolicy())
                        composer.updateRememberedValue(optimizationLevelState)
                    }

                    val optimizationLevel = optimizationLevelState as MutableState<Unit>
                    // The non-short-circuit or evaluates both checks on every pass. changed must
                    // consume its slot each time, or later slot reads would shift. The policy is
                    // rebuilt when a different measurer instance is seen, or when changed reports
                    // its argument as new.
                    val policyInvalid = composer.changedInstance(measurer) or composer.changed(0x101)
                    var measurePolicy = composer.rememberedValue()

                    if (policyInvalid || measurePolicy == Composer.Empty) {
                        // The measure policy receives the Unit state, the measurer, the constraint
                        // set and the Boolean state. Because those are remembered once, the
                        // rebuilt policy still shares the same objects as the helpers callback and
                        // the content lambda.
                        measurePolicy = `FlowKt$Flow$1$1`(
                            optimizationLevel,
                            measurer,
                            constraintSet,
                            remeasureRequester,
                            2
                        )
                        composer.updateRememberedValue(measurePolicy)
                    }

                    val layoutPolicy = measurePolicy as MeasurePolicy
                    var onHelpersChanged = composer.rememberedValue()

                    if (onHelpersChanged == Composer.Empty) {
                        // Remembered with no key, so it keeps the first Boolean state and
                        // constraint set it was given. Those objects are themselves remembered
                        // once, so the references never go stale.
                        onHelpersChanged = `BrowseSummaryComposerKt$BrowseLayoutTall$$inlined$ConstraintLayout$3`(
                            remeasureRequester,
                            constraintSet,
                            2
                        )
                        composer.updateRememberedValue(onHelpersChanged)
                    }

                    val helpersChanged = onHelpersChanged as Function0<Unit>
                    val measurerChanged = composer.changedInstance(measurer)
                    var semanticsBlock = composer.rememberedValue()

                    // The semantics block depends only on the measurer. It is rebuilt when
                    // changedInstance sees a different measurer object.
                    if (measurerChanged || semanticsBlock == Composer.Empty) {
                        semanticsBlock = `BuyComposerKt$ListingCheckoutReview$lambda$3$$inlined$ConstraintLayout$5`(measurer, 3)
                        composer.updateRememberedValue(semanticsBlock)
                    }

                    // semantics with mergeDescendants = false adds the remembered properties
                    // without merging the children into a single node. rememberComposableLambda
                    // keeps one content lambda under its fixed key across recompositions. That
                    // lambda holds the Unit state, the constraint scope and the helpers callback.
                    RulerKt.MultiMeasureLayout(
                        rowContent.semantics(
                            mergeDescendants = false,
                            properties = semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            1200550679,
                            `LayoutKt$MultiMeasureLayout$2`(optimizationLevel, constraintScope, helpersChanged, 4),
                            composer
                        ),
                        layoutPolicy,
                        composer,
                        48
                    )
                    composer.endReplaceGroup()
                }
            }

            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Resolves R.string.login_button_register through stringResource. No style or
                    // modifier is passed, so default text styling applies.
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login_button_register), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            20 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Same shape as branches 19, 21 and 23 to 27. Only the string resource
                    // differs.
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login_label_account), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            21 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 21 and 24 render the same login_lost_password string, so either
                    // classId produces identical text.
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login_lost_password), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            22 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // There is no skip check here, so the column is rebuilt on every invocation. The
                // measure policy stacks children from the top and centers them horizontally.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode is paired with the endNode after the TextButton. While the
                // composer is inserting, a new ComposeUiNode is created from the constructor;
                // otherwise the existing node is reused with useNode.
                composer.startReusableNode()

                if (!composer.inserting) {
                    composer.useNode()
                } else {
                    composer.createNode(factory)
                }

                val compositeKeyHash = composer.currentCompositeKeyHash
                // set writes a value only when the node is new or the value differs from the last
                // one. init writes the composite key hash only while the node is being inserted.
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // The Context is read before the click handler is built, so the handler can be
                // keyed on it.
                val context: Context = composer.consume(LocalContext)
                val deprecatedText = stringResource(composer, R.string.login_deprecated_social)
                val typography = composer.consume(LocalTypography)
                // The deprecated-social notice uses bodySmall with FontWeight.Light and a 20.sp
                // value. It is resolved through stringResource like the other labels.
                TextKt.Text_Nvy7gAk(deprecatedText, null, 0L, 0L, FontWeight.Light, null, 0L, null, 20.sp, 0, false, 0, 0, null, typography.bodySmall, composer, 1572864, 48, 128958)
                val contextChanged = composer.changedInstance(context)
                var onClick = composer.rememberedValue()

                // A new handler is built whenever changedInstance sees a different Context object.
                // Otherwise the stored handler is reused.
                if (contextChanged || onClick == Composer.Empty) {
                    onClick = `EsnCheckComposerKt$$ExternalSyntheticLambda8`(context, 2)
                    composer.updateRememberedValue(onClick)
                }

                // TextButton gets the remembered handler and a content lambda from
                // LoginComposerKt. The node stays open until endNode, so both the text and the
                // button become children of this column.
                CardKt.TextButton(onClick as Function0<Unit>, null, false, null, null, null, null, LoginComposerKt.`_lambda$_1851836469`, composer, 805306368, 510)
                composer.endNode()
            }

            23 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            24 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login_lost_password), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            25 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 25 and 27 render the same login_register_verify_resend string.
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login_register_verify_resend), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            26 -> {
                val scope = p1 as TextFieldLabelScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Runs in a TextFieldLabelScope, so this text fills a text field's label slot.
                    // It uses the password string resource.
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.password), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            27 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text_Nvy7gAk(stringResource(composer, R.string.login_register_verify_resend), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            28 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any classId outside 0 to 28 lands here and behaves like the empty RowScope
                // branches. p1 must still be a RowScope, or the cast throws.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
