/*
 * Renders the profile edit form as a constraint-based layout, centered horizontally inside the
 * caller's column, and hands the profile state, the EditProfileComposer and the uploading-image
 * state to the inner content. On each call, invoke either skips when nothing changed or builds the
 * layout from objects remembered across recompositions. These objects are a Measurer, a
 * ConstraintLayoutScope, a boolean state, a ConstraintSetForInlineDsl and a never-equal Unit
 * state. They are shared between the measure policy, the content lambda and the semantics
 * modifier, so one measurer and one constraint set serve measuring and drawing.
 */
package com.galraro.app.market.user.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Captures the three values the inner content needs; they are only read and forwarded, never
 * changed here.
 */
internal class ProfileFormLayoutContent(
    private val profileDelegate: State<*>,
    private val editProfileComposer: EditProfileComposer,
    private val uploadingImageDelegate: State<*>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(standaloneFormLayout: ColumnScope, composer: Composer, i: Int) {
        var changed = i
        // If the low bits selected by 0xe are clear, the caller gave no change information for the
        // scope, so the composer is asked and 0x4 or 0x2 is recorded.
        if (i and 0xe == 0) {
            changed = changed or (if (composer.changed(standaloneFormLayout)) 0x4 else 0x2)
        }
        // The body is skipped only when the masked flags equal 0x12 and the composer allows
        // skipping; otherwise the whole layout is emitted again.
        if (changed and 0x5b != 0x12 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1122387979, changed, -1, "com.galraro.app.market.user.edit.EditProfileComposer.createContent.<anonymous> (EditProfileComposer.kt:77)")
            }
            // Centers the layout horizontally within the column scope passed in by the caller.
            val composeScreenModifier = standaloneFormLayout.align(Modifier.Companion, Alignment.Companion.CenterHorizontally)
            val profileState = this.profileDelegate
            val profileComposer = this.editProfileComposer
            val uploadingImageState = this.uploadingImageDelegate
            composer.startReplaceableGroup(475845883)
            // The density is read before the remember groups, but it only reaches the Measurer
            // when that Measurer is first created.
            val localDensity = composer.consume(CompositionLocalsKt.getLocalDensity()) as Density
            // Remembered objects backing the inlined ConstraintLayout
            composer.startReplaceableGroup(-492369756)
            // A slot is filled only on first composition. Later calls get the same instance, so
            // these groups must keep their order and keys.
            var el = composer.rememberedValue()
            if (el == Composer.Empty) {
                el = Measurer(localDensity)
                composer.updateRememberedValue(el)
            }
            composer.endReplaceableGroup()
            val constraintMeasurer = el as Measurer
            composer.startReplaceableGroup(-492369756)
            var el2 = composer.rememberedValue()
            if (el2 == Composer.Empty) {
                el2 = ConstraintLayoutScope()
                composer.updateRememberedValue(el2)
            }
            composer.endReplaceableGroup()
            val constraintWidgetScope = el2 as ConstraintLayoutScope
            composer.startReplaceableGroup(-492369756)
            var el3 = composer.rememberedValue()
            if (el3 == Composer.Empty) {
                // Boolean state shared by the measure policy and the content lambda, so both read
                // and write the same flag.
                el3 = mutableStateOf(false)
                composer.updateRememberedValue(el3)
            }
            composer.endReplaceableGroup()
            val constraintLayoutTagsState = el3 as MutableState<*>
            composer.startReplaceableGroup(-492369756)
            var el4 = composer.rememberedValue()
            if (el4 == Composer.Empty) {
                el4 = ConstraintSetForInlineDsl(constraintWidgetScope)
                composer.updateRememberedValue(el4)
            }
            composer.endReplaceableGroup()
            val constraintSetForInline = el4 as ConstraintSetForInlineDsl
            composer.startReplaceableGroup(-492369756)
            var el5 = composer.rememberedValue()
            if (el5 == Composer.Empty) {
                // With neverEqualPolicy, every write of Unit counts as a change, so this state can
                // signal remeasurement. It also serves as the content key below.
                el5 = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(el5)
            }
            composer.endReplaceableGroup()
            val recompositionState = el5 as MutableState<*>
            val contentKey = recompositionState
            val measurePolicy = EditProfileComposerCreateContentInlined1(recompositionState, constraintMeasurer, constraintSetForInline, 257, constraintLayoutTagsState)
            val content = EditProfileComposerCreateContentInlined2(constraintLayoutTagsState, constraintSetForInline)
            // The semantics block gets the same measurer as the measure policy. The content lambda
            // receives the scope, key and form states, so children are laid out by the remembered
            // constraint set.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(composeScreenModifier, false, EditProfileComposerCreateContentInlined3(constraintMeasurer)), ComposableLambdaKt.composableLambda(composer, -1488813576, true, EditProfileComposerCreateContentInlined4(contentKey, constraintWidgetScope, 0, content, profileState, profileComposer, uploadingImageState)), measurePolicy, composer, 0x30, 0)
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Nothing relevant changed, so the existing output of this group is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
