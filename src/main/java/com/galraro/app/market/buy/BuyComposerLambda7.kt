/*
 * Packs a Compose restart callback for one of thirteen composables into a single Function2 class.
 * A constructor stores a branch number in classId, up to four captured values in arg0 to arg3 and
 * an int of flags. When the runtime later calls invoke with a composer, the when on classId casts
 * those values back to the target's parameter types and calls that composable again. Each branch
 * fixes which slot feeds which parameter, so a constructor must put its values in the slots that
 * its branch reads.
 */
package com.galraro.app.market.buy

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.compose.FormComposerKt
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.login.LoginComposerKt
import com.galraro.app.market.login.LoginViewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.SharedViewModel
import com.galraro.app.market.sell.EditListingComposerKt
import com.galraro.app.market.sell.EditListingViewModel
import com.galraro.app.market.user.UserComposerKt
import com.galraro.app.market.user.UserViewModel
import com.galraro.app.market.user.edit.DeleteAccountViewModel
import com.galraro.app.market.user.edit.EditProfileComposerKt
import com.galraro.app.market.user.edit.EditProfileViewModel
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.UserFields
import io.ktor.events.Events
import androidx.navigation.NavHostController

// Shared restart lambda; classId selects which composable is re-invoked with the captured arguments.
class BuyComposerLambda7 private constructor(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val flags: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Builds a LoginScreen restart (branch 8). updateFlags is not stored, and changedFlags becomes
     * flags, which branch 8 passes on unchanged as its last argument.
     */
    constructor(
        state: SharedAppState,
        loginViewModel: LoginViewModel,
        events: Events,
        onLogout: Function0<Unit>,
        updateFlags: Int,
        changedFlags: Int
    ) : this(8, state, loginViewModel, events, onLogout, changedFlags)

    /**
     * Branch 1 reads the selection from arg0, the callback from arg1, the modifier from arg2 and
     * the content from arg3, so the parameters are reordered here before they reach the primary
     * constructor.
     */
    constructor(
        modifier: Modifier,
        selection: Selection?,
        function: Function1<Selection?, Unit>?,
        content: ComposableLambdaImpl,
        changedFlags: Int
    ) : this(1, selection, function, modifier, content, changedFlags)

    /**
     * Stores onDeleteAccount in arg2 and onNavigateToEditEmail in arg3. The else branch reads arg3
     * before arg2, so EditProfileScreen gets them in the order this constructor declares. Any
     * classId of 12 or above lands in that else branch.
     */
    constructor(
        options: ComposeScreenOptions,
        viewModel: EditProfileViewModel,
        onNavigateToEditEmail: Function0<Unit>,
        onDeleteAccount: Function0<Unit>,
        updateFlags: Int
    ) : this(12, options, viewModel, onDeleteAccount, onNavigateToEditEmail, updateFlags)

    /**
     * General form: the last int becomes classId and updateFlags becomes flags. For example, (a,
     * b, c, d, 6, 5) replays branch 5, FormComponentPrice, with flags 6.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        updateFlags: Int,
        changedFlags: Int
    ) : this(changedFlags, value0, value1, value2, value3, updateFlags)

    /**
     * Called with the composer as the first argument, and changed is ignored. The casts on the
     * stored values are made only here, so a slot holding the wrong type fails when this runs, not
     * when the object is built.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (classId) {
            0 -> {
                // Most branches OR bit 0 into flags before passing them through
                // Updater.updateChangedFlags, so flags 6 becomes 7 before the conversion.
                BuyComposerKt.ListingCheckoutReview(
                    arg0 as BuyViewModel,
                    arg1 as BuyForm,
                    arg2 as Modifier,
                    arg3 as Function0<Unit>,
                    composer as Composer?,
                    Updater.updateChangedFlags(flags or 1)
                )
            }

            1 -> SimpleLayoutKt.SelectionContainer(
                arg2 as Modifier,
                arg0 as Selection?,
                arg1 as Function1<Selection?, Unit>,
                arg3 as ComposableLambdaImpl,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            2 -> ShapeUtilKt.WrappedAnchor(
                arg0 as TooltipStateImpl?,
                arg1 as MutableState<Modifier?>?,
                arg2 as Modifier,
                arg3 as ComposableLambdaImpl,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            // Here the stored lambda itself is called again with three captured arguments, and bit
            // 0 is set after the conversion rather than before it.
            3 -> (arg0 as ComposableLambdaImpl).invoke(
                arg1,
                arg2,
                arg3,
                composer as Composer,
                Updater.updateChangedFlags(flags) or 1
            )

            // arg0 is cast to a non-null Boolean, so this slot must hold true or false.
            4 -> LifecycleEffectKt.LifecycleStartEffect(
                arg0 as Boolean,
                arg1 as Any?,
                arg2 as LifecycleOwner,
                arg3 as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            5 -> FormComposerKt.FormComponentPrice(
                arg0 as FormComponent,
                arg1 as List<Currency>,
                arg2 as BigDecimal,
                arg3 as String?,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            // The list and the single-component layouts take the same kinds of values in different
            // slots. Here the currencies sit in arg2 and the price in arg3, while branch 7 reads
            // them from arg1 and arg2 and reads the input map from arg3.
            6 -> FormComposerKt.FormComponentsLayout(
                arg0 as List<FormComponent>,
                arg1 as Map<String?, ListingInput>?,
                arg2 as List<Currency>?,
                arg3 as BigDecimal,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            7 -> FormComposerKt.FormComponentLayout(
                arg0 as FormComponent,
                arg1 as List<Currency>?,
                arg2 as BigDecimal,
                arg3 as Map<String?, ListingInput>?,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            // LoginScreen takes two int arguments: a fixed updateChangedFlags(1) and the raw
            // flags, which came from the changedFlags of the first constructor.
            8 -> LoginComposerKt.LoginScreen(
                arg0 as SharedAppState,
                arg1 as LoginViewModel,
                arg2 as Events,
                arg3 as Function0<Unit>,
                composer as Composer?,
                Updater.updateChangedFlags(1),
                flags
            )

            9 -> EditListingComposerKt.EditListingScreen(
                arg0 as ComposeScreenOptions,
                arg1 as NavHostController,
                arg2 as EditListingViewModel,
                arg3 as ListingViewModel,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            10 -> UserComposerKt.CommonProfile(
                arg0 as SharedAppState,
                arg1 as UserViewModel,
                arg2 as UserFields,
                arg3 as Function2<Int, Double, Unit>,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            11 -> EditProfileComposerKt.DeleteAccountScreen(
                arg0 as ComposeScreenOptions,
                arg1 as SharedViewModel,
                arg2 as DeleteAccountViewModel,
                arg3 as Function0<Unit>,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )

            else -> EditProfileComposerKt.EditProfileScreen(
                arg0 as ComposeScreenOptions,
                arg1 as EditProfileViewModel,
                arg3 as Function0<Unit>,
                arg2 as Function0<Unit>,
                composer as Composer?,
                Updater.updateChangedFlags(flags or 1)
            )
        }
    }
}
