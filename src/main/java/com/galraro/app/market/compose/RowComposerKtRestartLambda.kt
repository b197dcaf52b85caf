/*
 * Restart lambdas for three composables (ErrorBanner, FormGroupLayout and CreateListingFormFields)
 * that keep the arguments of a call and, when invoked with a Composer, call the same composable
 * again with those values. Each public constructor fixes the variant and spreads its parameters
 * over shared generic slots. invoke reads the variant and casts the slots back in exactly the
 * order that constructor wrote them. Changing a constructor's slot mapping without changing the
 * matching branch breaks the casts at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galraro.app.market.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.sell.CreateFormViewModel
import com.galraro.app.market.sell.CreateListingFormFields
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.network.error.LoadingState

/**
 * Re-invokes one of three composables with the arguments it captured;
 * [variant] selects which one.
 */
class RowComposerKtRestartLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
    @JvmField val flag: Boolean,
    @JvmField val thirdValue: Any?,
    @JvmField val fourthValue: Any?,
    @JvmField val firstInt: Int,
    @JvmField val secondInt: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Here state goes to the first slot and form to the second, index becomes firstInt and changed
     * becomes secondInt, the reverse of the other two constructors, where firstInt holds the
     * changed flags.
     */
    constructor(
        form: Form,
        index: Int,
        state: LoadingState,
        enabled: Boolean,
        model: CreateFormViewModel,
        controller: NavHostController,
        changed: Int,
    ) : this(2, state, form, enabled, model, controller, index, changed)

    /**
     * The list and decimal take the third and fourth slots, so invoke reads the map from
     * secondValue and the list from thirdValue.
     */
    constructor(
        group: FormGroup,
        map: Map<*, *>,
        list: List<*>,
        decimal: BigDecimal,
        enabled: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(1, group, map, enabled, list, decimal, changed, defaults)

    /**
     * Title and message fill the third and fourth slots; defaults is kept in secondInt and passed
     * back unchanged.
     */
    constructor(
        state: LoadingState,
        modifier: Modifier,
        enabled: Boolean,
        title: String,
        message: String,
        changed: Int,
        defaults: Int,
    ) : this(0, state, modifier, enabled, title, message, changed, defaults)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Or-ing 1 into the stored changed flags sets the lowest bit, which Compose treats as
            // a forced recomposition, so stored flags of 6 become 7 before updateChangedFlags
            // adjusts them.
            0 -> ErrorBanner(
                firstValue as LoadingState,
                secondValue as Modifier,
                flag,
                thirdValue as String,
                fourthValue as String,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            1 -> FormGroupLayout(
                firstValue as FormGroup,
                secondValue as Map<*, *>,
                thirdValue as List<*>,
                fourthValue as BigDecimal,
                flag,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            else -> CreateListingFormFields(
                secondValue as Form,
                firstInt,
                firstValue as LoadingState,
                flag,
                thirdValue as CreateFormViewModel,
                fourthValue as NavHostController,
                composer,
                updateChangedFlags(secondInt or 1),
            )
        }
    }
}
