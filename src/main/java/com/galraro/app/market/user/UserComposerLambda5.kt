/*
 * A two-argument callback that ignores its arguments and calls one of eleven UI functions chosen
 * by classId, feeding them three captured values. Each case casts first, second and third to the
 * types its function needs. The constructor used and the classId must therefore agree, or a cast
 * throws when the case runs. The secondary constructors only drop the unused Int or reorder values
 * before delegating to the primary one.
 */
package com.galraro.app.market.user

import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.`PreviewActivity$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController
import coil3.svg.`SvgDecoder$$ExternalSyntheticLambda0`
import com.galraro.app.market.login.LoginComposerLambda51
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sell.EditListingBottomBar
import com.galraro.app.market.sell.EditListingViewModel
import com.galraro.app.market.sell.tradein.OfferCard
import com.galraro.app.market.sell.tradein.TradeinScreen
import com.galraro.app.market.sell.tradein.TradeinViewModel
import com.galraro.app.market.summary.SaleLayout
import com.galraro.app.market.support.faq.AnswerViewModel
import com.galraro.app.market.support.faq.FaqDetailScreen
import com.galraro.app.market.util.AsyncImage
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.ScreenComposerLambda7
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Offer
import com.galraro.sdk.model.UserFields
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda1`

@Suppress("LambdaName", "NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
class UserComposerLambda5(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int,
) : (Any?, Any?) -> Unit {

    /**
     * The Int is discarded, and the other values keep their order.
     */
    constructor(first: Any?, unused: Int, second: Any?, third: Any?, classId: Int) : this(
        first,
        second,
        third,
        classId
    )

    /**
     * The modifier is stored as second and the name as third, which matches case 6 and the else
     * case: they read the string from third and the modifier from second.
     */
    constructor(first: Any?, name: String, modifier: Modifier, unused: Int, classId: Int) : this(
        first,
        modifier,
        name,
        classId
    )

    /**
     * p1 and p2 are never read; every input comes from the captured fields.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val first = first as UserFields
                val second = second as Modifier
                // third is cast unchecked to () -> Unit and handed to UserSummaryLong as its
                // callback.
                UserSummaryLong(first, second, third as () -> Unit)
            }

            1 -> {
                val first = first as String
                val second = second as String
                // The remembered callbacks below keep the same instances across recompositions at
                // this call site.
                val state = third as SharedAppState
                // Read-only, collapsed search field showing "<query> in <scope>"
                SearchBarDefaults.InputField(
                    "$first in $second",
                    remember { `HttpClient$$ExternalSyntheticLambda1`(8) },
                    remember { `HttpClient$$ExternalSyntheticLambda1`(9) },
                    false,
                    remember { `SvgDecoder$$ExternalSyntheticLambda0`(18) },
                    enabled = false,
                    placeholder = rememberComposableLambda(
                        1453623575,
                        true,
                        `PreviewActivity$$ExternalSyntheticLambda0`(first, second, 1)
                    ),
                    leadingIcon = rememberComposableLambda(-702503848, true, LoginComposerLambda51(state, 11)),
                    trailingIcon = rememberComposableLambda(1436336025, true, ScreenComposerLambda7(6, first, state)),
                )
            }

            2 -> {
                val p1 = first as EditListingViewModel
                val second = second as NavHostController
                // This reads the listing from a State during composition, so the bar recomposes
                // when that state changes; case 3 takes a plain Listing instead.
                EditListingBottomBar(p1, (third as State<*>).value as Listing, second)
            }

            3 -> {
                val p1 = first as EditListingViewModel
                EditListingBottomBar(p1, second as Listing, third as NavHostController)
            }

            4 -> {
                val p1 = first as ComposeScreenOptions
                val p2 = second as TradeinViewModel
                OfferCard(p1, p2, third as Offer)
            }

            5 -> {
                TradeinScreen(first as SharedAppState, second as String, third as TradeinViewModel)
            }

            6 -> {
                // The string comes from third and the modifier from second, which is the order the
                // second secondary constructor stores them in.
                SaleLayout(first as Listing, third as String, second as Modifier)
            }

            7 -> {
                val p1 = first as SharedAppState
                FaqDetailScreen(p1, second as String, third as AnswerViewModel)
            }

            8 -> {
                // Cases 8 and 9 pass the same label and callback to UserItemLink and differ only
                // in the icon, either an ImageVector or a composable lambda.
                UserItemLink(first as String, second as ImageVector, third as () -> Unit)
            }

            9 -> {
                UserItemLink(first as String, second as ComposableLambdaImpl, third as () -> Unit)
            }

            else -> {
                // Every classId outside 0 to 9 falls through to this image case.
                AsyncImage(first as Image, third as String, second as Modifier)
            }
        }
    }

}
