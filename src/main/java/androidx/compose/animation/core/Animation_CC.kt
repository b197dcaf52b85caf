/*
 * Small top-level helpers used across the program: they fill in fixed arguments before delegating
 * (finish checks, drag calls, column weight, slide transitions), build strings by chaining
 * StringBuilder appends, fold values into running hash codes, and pair composer calls that must
 * run in a set order. None of the functions keeps state between calls. The two slide builders turn
 * a direction code into a horizontal or vertical slide. For codes 4 and 5 they pick the side from
 * the scope's layout direction. Any other code falls back to a no-op transition.
 */
@file:JvmName("Animation\$_CC")

package androidx.compose.animation.core

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.`AnimatedContentTransitionScopeImpl$slideIntoContainer$1`
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.`EnterExitTransitionKt$slideInVertically$2`
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.`CacheDrawScope$onDrawBehind$1`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion$SetModifier$1`
import androidx.compose.ui.node.`OwnerSnapshotObserver$onCommitAffectingLayout$1`
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.MenuHostHelper
import java.util.ArrayList

/**
 * An animation counts as finished once the play time reaches its duration, so a play time exactly
 * equal to durationNanos already returns true.
 */
fun `$default$isFinishedFromNanos`(animation: Animation, playTimeNanos: Long): Boolean {
    return playTimeNanos >= animation.durationNanos
}

fun `dragTo$default`(dragScope: `AnchoredDraggableState$anchoredDragScope$1`, f: Float) {
    // Passes a fixed second argument of 0 so callers supply only the first value.
    dragScope.dragTo(f, 0.0f)
}

fun m(s: String, i: Int, s2: String, i2: Int, s3: String): StringBuilder {
    // Returns the builder rather than a String so the caller can keep appending; ("a", 1, "b", 2,
    // "c") yields a builder holding a1b2c.
    return StringBuilder(s).append(i).append(s2).append(i2).append(s3)
}

// Directions 4 and 5 are resolved against the layout direction.
fun `slideIntoContainer_mOhB8PU$default`(impl: AnimatedContentTransitionScopeImpl, i: Int, spec: TweenSpec): EnterTransitionImpl {
    // Codes 0 and 1 are fixed sides; 4 takes 0's branch under Ltr and 1's under Rtl, while 5 does
    // the reverse, so 4 and 5 swap sides when the layout is mirrored.
    return if (i == 0 || (i == 4 && impl.layoutDirection === LayoutDirection.Ltr) || (i == 5 && impl.layoutDirection === LayoutDirection.Rtl)) {
        EnterExitTransitionKt.slideInHorizontally(spec, `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 0))
    } else if (i == 1 || (i == 4 && impl.layoutDirection === LayoutDirection.Rtl) || (i == 5 && impl.layoutDirection === LayoutDirection.Ltr)) {
        EnterExitTransitionKt.slideInHorizontally(spec, `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 1))
    } else if (i == 2) {
        val offset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 2)
        val converter = EnterExitTransitionKt.TransformOriginVectorConverter
        val slideOffset = `EnterExitTransitionKt$slideInVertically$2`(offset, 0)
        // Vertical slides are built directly as TransitionData; the branches for codes 2 and 3
        // differ only in the tag given to the offset lambda.
        EnterTransitionImpl(TransitionData(null, Slide(spec, slideOffset), null, null, null, 125))
    } else if (i == 3) {
        val offset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 3)
        val converter = EnterExitTransitionKt.TransformOriginVectorConverter
        val slideOffset = `EnterExitTransitionKt$slideInVertically$2`(offset, 0)
        EnterTransitionImpl(TransitionData(null, Slide(spec, slideOffset), null, null, null, 125))
    } else {
        // Any code outside 0 to 5, negatives included, yields the shared None transition instead
        // of throwing.
        EnterTransitionImpl.None
    }
}

// Directions 4 and 5 are resolved against the layout direction.
fun `slideOutOfContainer_mOhB8PU$default`(impl: AnimatedContentTransitionScopeImpl, i: Int, spec: TweenSpec): ExitTransitionImpl {
    // Mirrors the enter builder branch for branch, but uses offset tags 4 to 7, and every matched
    // branch builds its Slide directly; horizontal offsets use a different wrapper class from
    // vertical ones.
    return if (i == 0 || (i == 4 && impl.layoutDirection === LayoutDirection.Ltr) || (i == 5 && impl.layoutDirection === LayoutDirection.Rtl)) {
        val offset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 4)
        val converter = EnterExitTransitionKt.TransformOriginVectorConverter
        val slideOffset = `CacheDrawScope$onDrawBehind$1`(offset, 2)
        ExitTransitionImpl(TransitionData(null, Slide(spec, slideOffset), null, null, null, 125))
    } else if (i == 1 || (i == 4 && impl.layoutDirection === LayoutDirection.Rtl) || (i == 5 && impl.layoutDirection === LayoutDirection.Ltr)) {
        val offset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 5)
        val converter = EnterExitTransitionKt.TransformOriginVectorConverter
        val slideOffset = `CacheDrawScope$onDrawBehind$1`(offset, 2)
        ExitTransitionImpl(TransitionData(null, Slide(spec, slideOffset), null, null, null, 125))
    } else if (i == 2) {
        val offset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 6)
        val converter = EnterExitTransitionKt.TransformOriginVectorConverter
        val slideOffset = `EnterExitTransitionKt$slideInVertically$2`(offset, 1)
        ExitTransitionImpl(TransitionData(null, Slide(spec, slideOffset), null, null, null, 125))
    } else if (i == 3) {
        val offset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(impl, 7)
        val converter = EnterExitTransitionKt.TransformOriginVectorConverter
        val slideOffset = `EnterExitTransitionKt$slideInVertically$2`(offset, 1)
        ExitTransitionImpl(TransitionData(null, Slide(spec, slideOffset), null, null, null, 125))
    } else {
        // Unmatched codes fall back to ExitTransitionImpl.None.
        ExitTransitionImpl.None
    }
}

fun `weight$default`(instance: ColumnScopeInstance): Modifier {
    // Ignores the scope instance and always returns a weight of 1 with the boolean flag set to
    // true.
    return LayoutWeightElement(1.0f, true)
}

fun m(f: Float, i2: Int, i3: Int): Int {
    // One step of a running hash: the float's raw bit pattern is added to the accumulator i2, then
    // multiplied by i3; 0f has bits 0, so i2 = 5, i3 = 31 gives 155.
    return (java.lang.Float.floatToIntBits(f) + i2) * i3
}

fun m(i2: Int, l: Long, i3: Int): Int {
    // Same hash step for a Long read as unsigned, whose hash XORs its high and low 32-bit halves;
    // l = 1, i2 = 0, i3 = 31 gives 31.
    return (l.toULong().hashCode() + i2) * i3
}

fun m(composer: GapComposer): MutableInteractionSourceImpl {
    // The new source is stored in the composer's remembered slot before it is returned, so the
    // caller holds the same object the composer now keeps.
    val impl = MutableInteractionSourceImpl()
    composer.updateRememberedValue(impl)
    return impl
}

fun m(obj: Any): ClassCastException {
    // Only builds an exception with no message; the argument is not inspected and nothing is
    // thrown here.
    return ClassCastException()
}

fun m(i: Int, list: ArrayList<Any>): Any {
    // Indexes from the end: i = 1 gives the last element, while i of 0 or larger than the size
    // throws IndexOutOfBoundsException.
    return list[list.size - i]
}

fun m(i: Int, s: String): String {
    return StringBuilder(s).append(i).toString()
}

fun m(i: Int, s: String, s2: String): String {
    return StringBuilder(s).append(i).append(s2).toString()
}

fun m(l: Long, s: String): String {
    return StringBuilder(s).append(l).toString()
}

/**
 * From here on, most helpers append to a builder the caller passes in, so that builder keeps the
 * added text after the call returns.
 */
fun m(l: Long, s: String, builder: StringBuilder): String {
    builder.append(l)
    builder.append(s)
    return builder.toString()
}

fun m(s: String, s2: String, s3: String): String {
    return StringBuilder(s).append(s2).append(s3).toString()
}

fun m(builder: StringBuilder, f: Float, s: Char): String {
    builder.append(f)
    builder.append(s)
    return builder.toString()
}

fun m(builder: StringBuilder, i: Int, s: Char): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

fun m(builder: StringBuilder, i: Int, s: String): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

fun m(builder: StringBuilder, s: String, s2: String): String {
    builder.append(s)
    builder.append(s2)
    return builder.toString()
}

fun m(builder: StringBuilder, value: Boolean, s: Char): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

fun m(builder: StringBuilder, value: Boolean, s: String): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

/**
 * Like the three-argument string form, but returns the builder for further appends.
 */
fun m_2(i: Int, s: String, s2: String): StringBuilder {
    return StringBuilder(s).append(i).append(s2)
}

fun m(f: Float, f2: Float, f3: Float, f4: Float): Float {
    // Shifts f by f2, scales by f3, then offsets by f4; f = 3, f2 = 1, f3 = 2, f4 = 10 gives (3 -
    // 1) * 2 + 10 = 14.
    return ((f - f2) * f3) + f4
}

fun m_3(s: String, s2: String, s3: String): StringBuilder {
    return StringBuilder(s).append(s2).append(s3)
}

fun m(i: Int, composer: GapComposer, setModifier: `ComposeUiNode$Companion$SetModifier$1`, composer2: GapComposer, onCommit: `OwnerSnapshotObserver$onCommitAffectingLayout$1`) {
    // The init step with i and setModifier runs on composer before onCommit is reconciled on
    // composer2.
    Updater.init_impl(composer, i, setModifier)
    Updater.reconcile_impl(composer2, onCommit)
}

fun m(i: Int, impl: ComposableLambdaImpl, composer: GapComposer, flag: Boolean) {
    // The lambda runs with i before the composer's end call, so its output is emitted before
    // end(flag) takes effect.
    impl.invoke(composer, i)
    composer.end(flag)
}

fun m_4(l: Long, s: String, builder: StringBuilder) {
    // Appends the colour's text form rather than the raw Long, then the suffix; unlike the other
    // builder helpers this returns nothing.
    builder.append(Color.toString_impl(l) as Any)
    builder.append(s)
}

fun m(helper: MenuHostHelper, l: Long) {
    // Restores the canvas before the new size l is applied.
    helper.getCanvas().restore()
    helper.setSize_uvyYCjk(l)
}

fun m_5(obj: Any?): Boolean {
    // True for any non-null value, false only for null.
    return obj != null
}
