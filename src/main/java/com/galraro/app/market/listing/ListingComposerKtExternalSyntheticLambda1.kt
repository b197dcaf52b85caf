/*
 * Lays out a box node that shows a comment icon and, when the captured count in f$0 is above zero,
 * a counter tag after it. invoke first asks the composer whether it may skip the whole body.
 * Otherwise it opens a reusable layout node, writes the measure policy, composition locals, key
 * hash and modifier into it, and emits the children. It then closes the node. The icon vector is
 * built once and kept in the static field zzgu._comment, so later calls reuse the same instance.
 */
package com.galraro.app.market.listing

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.google.android.gms.internal.mlkit_vision_barcode.zzgu
import com.galraro.app.market.product.ProductComposerKt
import io.sentry.SentryValues

/**
 * f$0 is the count shown by CounterTag, and any value of zero or below shows only the icon.
 */
class `ListingComposerKt$$ExternalSyntheticLambda1`(@JvmField val `f$0`: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = flagsArg as Int
        val gapComposer = composer as GapComposer
        // shouldExecute gets true unless the two low flag bits equal exactly 2. For example, flags
        // 2 gives false, so the composer may skip, while flags 3 gives true and forces the body to
        // run. skipToGroupEnd then leaves the earlier output in place.
        if (!gapComposer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            gapComposer.skipToGroupEnd()
        } else {
            val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash: Long = gapComposer.compositeKeyHashCode
            // Folds the 64-bit hash into an Int by xoring its high half onto its low half. For
            // example, 0x0000000100000002 becomes 1 xor 2 = 3.
            val keyHash = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
            val currentCompositionLocalScope: PersistentCompositionLocalHashMap = gapComposer.currentCompositionLocalScope()
            val companion = Modifier.Companion
            val modifier: Modifier = AbsoluteAlignment.materializeModifier(gapComposer, companion)
            val constructor = ComposeUiNode.Constructor
            // startReusableNode must be matched by end(true) at the close of this branch. While
            // inserting, a new node is created; on recomposition, the node already in this slot is
            // reused.
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor)
            } else {
                gapComposer.useNode()
            }
            // These updaters push values into the current node, and init_impl applies its value
            // only when the node is first set up. The measure policy is a top-start box policy
            // that is not propagated to children.
            Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init_impl(gapComposer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(gapComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(gapComposer, modifier, ComposeUiNode.SetModifier)
            // The comment icon is built once and cached for later compositions
            var icon: ImageVector? = zzgu._comment
            if (icon == null) {
                // Width, height and both viewport sizes are 24, and the path is filled solid
                // black. The outline and the three 12-unit-wide, 2-unit-tall bars are each closed
                // as separate subpaths.
                val value = ImageVector.Builder("AutoMirrored.Filled.Comment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = SolidColor(Color.Black)
                val pathNode: SentryValues = `Modifier$_CC`.m(21.99f, 4.0f)
                pathNode.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -1.99f, -2.0f)
                pathNode.lineTo(4.0f, 2.0f)
                pathNode.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                pathNode.verticalLineToRelative(12.0f)
                pathNode.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                pathNode.horizontalLineToRelative(14.0f)
                pathNode.lineToRelative(4.0f, 4.0f)
                pathNode.lineToRelative(-0.01f, -18.0f)
                pathNode.close()
                pathNode.moveTo(18.0f, 14.0f)
                pathNode.lineTo(6.0f, 14.0f)
                pathNode.verticalLineToRelative(-2.0f)
                pathNode.horizontalLineToRelative(12.0f)
                pathNode.verticalLineToRelative(2.0f)
                pathNode.close()
                pathNode.moveTo(18.0f, 11.0f)
                pathNode.lineTo(6.0f, 11.0f)
                pathNode.lineTo(6.0f, 9.0f)
                pathNode.horizontalLineToRelative(12.0f)
                pathNode.verticalLineToRelative(2.0f)
                pathNode.close()
                pathNode.moveTo(18.0f, 8.0f)
                pathNode.lineTo(6.0f, 8.0f)
                pathNode.lineTo(6.0f, 6.0f)
                pathNode.horizontalLineToRelative(12.0f)
                pathNode.verticalLineToRelative(2.0f)
                pathNode.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(value, pathNode.values, fill)
                icon = value.build()
                // Storing the built vector here makes every later call take the cached branch and
                // skip the path building above.
                zzgu._comment = icon
            }
            // The icon gets 4 units of padding on every side, and "Comment" is passed as its
            // content description.
            IconKt.Icon_ww6aTOc_2(icon, "Comment", OffsetKt.padding_3ABfNKs(companion, 4.0f), 0L, gapComposer, 432, 8)
            // Both branches open a replace group with a different key, so a change between a zero
            // and a positive count swaps the group instead of leaving stale slots. The empty group
            // keeps the group structure the same.
            if (`f$0` > 0) {
                gapComposer.startReplaceGroup(-1754339285)
                ProductComposerKt.CounterTag(`f$0`, 6, gapComposer, null)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(-1754277781)
                gapComposer.end(false)
            }
            // Closes the layout node opened by startReusableNode, so the box's children must all
            // be emitted before this call.
            gapComposer.end(true)
        }
        return Unit
    }
}
