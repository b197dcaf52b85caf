/*
 * Holds one Listing and renders one of five listing pieces, chosen by classId. Cases 0 and 1
 * delegate to ListingDescription and ListingDates. Case 2 writes the action label: the edit title
 * when the current user is the seller, otherwise a buy label with the price rounded up. Case 3
 * draws the matching icon, either the edit vector, built once and cached in EditKt._edit, or the
 * cart drawable. The default case shows an icon button whose click lambda captures the Context and
 * the listing. Cases 2 to 4 read the changed flags and can skip their body.
 */
package com.galraro.app.market.listing

import android.content.Context

import androidx.compose.material.icons.filled.EditKt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.R
import com.galraro.sdk.model.Listing

import io.sentry.SentryValues

import coil3.`ComponentRegistry$Builder$$ExternalSyntheticLambda2`

// classId picks which of the merged lambda bodies runs
class ListingComposerLambda9(private val listing: Listing, private val classId: Int) :
    (Any?, Any?) -> Any {

    // The middle argument is ignored
    constructor(listing: Listing, unused: Int, classId: Int) : this(listing, classId)

    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = Unit
        val listing: Listing = listing
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                ListingDescription(listing, composer, Updater.updateChangedFlags(7))
                return unit
            }
            1 -> {
                val composer = p1 as Composer
                ListingDates(listing, composer, Updater.updateChangedFlags(1))
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The low two bits equal to 2 set z1 false, which lets shouldExecute skip the
                // body; for example, 2 and 3 = 2 gives false, while 0 and 3 = 0 gives true.
                val z1 = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(z1, i1)) {
                    val string: String
                    if (listing.currentSeller) {
                        // Each seller branch opens its own replace group with a distinct key. When
                        // currentSeller flips, the composer then swaps the group's contents
                        // instead of matching slots from the other branch.
                        composer1.startReplaceGroup(1079341824)
                        string = stringResource(composer1, R.string.title_edit_listing)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(1079462569)
                        // Rounding to zero digits with CEILING makes the price a whole number
                        // rounded up: 12.01 becomes 13, 12.00 stays 12, and -12.5 becomes -12.
                        // longValue then supplies that number as the format argument of the buy
                        // string.
                        val totalPrice: BigDecimal = listing.totalPrice
                        string = stringResource(
                            R.string.listing_buy,
                            arrayOf<Any>(
                                totalPrice.roundToDigitPositionAfterDecimalPoint(
                                    0L,
                                    RoundingMode.CEILING
                                ).longValue()
                            ), composer1
                        )
                        // This closes the replace group opened just above; each start must be
                        // matched by an end before Text is emitted.
                        composer1.end(false)
                    }
                    Text(
                        string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer1, 0, 0, 262142
                    )
                } else {
                    // When skipped, the previously emitted label is left unchanged.
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                val z1 = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(z1, i1)) {
                    if (listing.currentSeller) {
                        // The seller and buyer icon branches use separate group keys, for the same
                        // reason as the label branches.
                        composer1.startReplaceGroup(242536372)
                        // EditKt._edit is shared by every caller, so the vector is built only on
                        // the first read that finds it null.
                        var vector: ImageVector? = EditKt._edit
                        // Lazily builds and caches the filled edit icon
                        if (vector == null) {
                            // The canvas is 24 by 24 units, with a viewport of the same size.
                            val builder: ImageVector.Builder = ImageVector.Builder(
                                "Filled.Edit", 24.0f, 24.0f,
                                24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val vectorInit: Int = VectorKt.`$r8$clinit`
                            val color = SolidColor(Color.Black)
                            val values = SentryValues(1, false)
                            // The first subpath runs from (3, 17.25) down to (3, 21), right by
                            // 3.75, up to (17.81, 9.94), back by 3.75 on both axes, and then
                            // closes.
                            values.moveTo(3.0f, 17.25f)
                            values.verticalLineTo(21.0f)
                            values.horizontalLineToRelative(3.75f)
                            values.lineTo(17.81f, 9.94f)
                            values.lineToRelative(-3.75f, -3.75f)
                            values.lineTo(3.0f, 17.25f)
                            values.close()
                            // The second subpath starts at (20.71, 7.04) and uses two relative
                            // curves of radius about 0.39 to round its corners before closing.
                            values.moveTo(20.71f, 7.04f)
                            values.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            values.lineToRelative(-2.34f, -2.34f)
                            values.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                            values.lineToRelative(-1.83f, 1.83f)
                            values.lineToRelative(3.75f, 3.75f)
                            values.lineToRelative(1.83f, -1.83f)
                            values.close()
                            builder.addPath(values.values, fill = color)
                            vector = builder.build()
                            // Storing the built vector here means later compositions, and any
                            // other reader of EditKt._edit, skip the path building above.
                            EditKt._edit = vector
                        }
                        Icon(vector, "Edit", null, 0L, composer1, 48, 12)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(242638331)
                        // Both icon branches use a fixed content description, "Edit" or "Buy", and
                        // neither one depends on the listing's data.
                        Icon(
                            painterResource(composer1, R.drawable.cart_with_dollar), "Buy", null, 0L,
                            composer1, 56, 12
                        )
                        composer1.end(false)
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                val z1 = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(z1, i1)) {
                    // The Context is read from the composition locals, so it follows whichever
                    // context is in place at this point in the tree.
                    val context: Context = composer1.consume(LocalContext)
                    // The plain or keeps both changedInstance calls running every time. Each call
                    // reads and updates its own slot, and short-circuiting would skip one and
                    // shift the slots that follow.
                    val z2 =
                        composer1.changedInstance(context) or composer1.changedInstance(listing)
                    var obj = composer1.rememberedValue()
                    if (z2 || obj == Composer.Empty) {
                        // A new click lambda is made whenever the context or the listing instance
                        // differs from the last composition; otherwise the remembered one is
                        // passed again.
                        obj = `ComponentRegistry$Builder$$ExternalSyntheticLambda2`(10, context, listing)
                        composer1.updateRememberedValue(obj)
                    }
                    IconButton(
                        obj as Function0<Unit>, Modifier, false, null, null,
                        listingActionIconContent, composer1, 1572864, 60
                    )
                } else {
                    // When skipped, the existing button is kept as it is.
                    composer1.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
