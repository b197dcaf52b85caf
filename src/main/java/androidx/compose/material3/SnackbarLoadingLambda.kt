/*
 * One composable lambda class serves two unrelated call sites, chosen by kind: kind 0 wraps
 * snackbar content in the supporting text style and hands the action label style and two colors to
 * an inner lambda, while kind 1 replays a contained loading indicator call. Each constructor fixes
 * the kind and fills the shared slots, and invoke casts the slots back according to that kind.
 */
package androidx.compose.material3

import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

class SnackbarLoadingLambda : Function2<Composer, Int, Unit> {
    // reused slots:
    //   kind 0: firstCapture = content (Function2), secondCapture = actionContent (ComposableLambdaImpl),
    //           thirdCapture = dismissActionContent (Function2), firstColor and secondColor are passed on
    //           together with the action label text style
    //   kind 1: firstCapture = modifier (Modifier), secondCapture = colors (List), thirdCapture = shape (Shape),
    //           firstColor and secondColor are passed to the loading indicator
    @JvmField val kind: Int
    /**
     * Slots are typed Any? so both kinds fit; invoke casts them back, so a slot holding the wrong
     * type for its kind would throw ClassCastException.
     */
    @JvmField val firstCapture: Any?
    @JvmField val secondCapture: Any?
    @JvmField val thirdCapture: Any?
    @JvmField val firstColor: Long
    @JvmField val secondColor: Long

    // kind 0: provides the supporting text style around the snackbar content
    constructor(
        content: Function2<Composer, Int, Unit>,
        actionContent: ComposableLambdaImpl,
        dismissActionContent: Function2<Composer, Int, Unit>,
        actionColor: Long,
        dismissActionContentColor: Long
    ) {
        this.kind = 0
        this.firstCapture = content
        this.secondCapture = actionContent
        this.thirdCapture = dismissActionContent
        this.firstColor = actionColor
        this.secondColor = dismissActionContentColor
    }

    // kind 1: restarts the contained loading indicator; the trailing flags are not used
    constructor(
        modifier: Modifier,
        containerColor: Long,
        contentColor: Long,
        shape: Shape,
        colors: List<*>,
        changed: Int
    ) {
        // Fields are assigned in a different order than in the kind 0 constructor, but each val is
        // set exactly once, as Kotlin requires in every constructor.
        this.kind = 1
        this.firstCapture = modifier
        this.firstColor = containerColor
        this.secondColor = contentColor
        this.thirdCapture = shape
        this.secondCapture = colors
    }

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            val content = firstCapture as Function2<*, *, *>
            val actionContent = secondCapture as ComposableLambdaImpl
            val dismissActionContent = thirdCapture as Function2<*, *, *>
            // Example: changed = 2 gives parametersChanged false and forceFlag 0, so the composer
            // may skip; changed = 3 sets the force bit.
            val parametersChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(parametersChanged, forceFlag)) {
                // The supporting style becomes LocalTextStyle for everything below; the action
                // label style is handed only to the inner lambda.
                val value: TextStyle = TypographyKt.getValue(ScrimTokens.SupportingTextFont, gapComposer)
                val value2: TextStyle = TypographyKt.getValue(ScrimTokens.ActionLabelTextFont, gapComposer)
                Updater.CompositionLocalProvider(
                    TextKt.LocalTextStyle.`defaultProvidedValue$runtime`(value),
                    Expect_jvmKt.rememberComposableLambda(
                        969655473,
                        AppBarContentLambda(content, actionContent, dismissActionContent, value2, firstColor, secondColor),
                        gapComposer
                    ),
                    gapComposer,
                    56
                )
            } else {
                // When skipping, the composer must still move past this group before returning.
                gapComposer.skipToGroupEnd()
            }
        } else {
            val modifier = firstCapture as Modifier
            val shape = thirdCapture as Shape
            val colors = secondCapture as List<*>
            // Flags are built from 1 alone, so the indicator call gets the force bit regardless of
            // the composer's incoming changed value.
            val updateChangedFlags = Updater.updateChangedFlags(1)
            CardKt.ContainedLoadingIndicator_DTcfvLk(modifier, firstColor, secondColor, shape, colors, composer,
                updateChangedFlags)
        }
    }
}
