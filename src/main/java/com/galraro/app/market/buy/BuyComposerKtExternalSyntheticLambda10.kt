/*
 * Bundles one of 27 composable calls into a single (Composer, Int) -> Unit object. Each
 * constructor stores up to three arguments, an integer and a classId, possibly in a different
 * parameter order. When Compose runs the object, invoke uses classId to pick a call and casts
 * first, second and third back to the types that call expects. Most branches fold number into the
 * changed flags with the low bit set. A few instead pass it as an ordinary argument and build the
 * flags from a constant.
 */
package com.galraro.app.market.buy

import android.view.View
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavHostController
import com.google.android.gms.internal.mlkit_vision_barcode.zzgi
import com.galraro.app.market.compose.FormComposerKt
import com.galraro.app.market.listing.ListingComposerKt
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.photo.VideoGalleryModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.VideoPlayerComposerKt
import com.galraro.app.market.product.ProductComposerKt
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.sale.SaleComposerKt
import com.galraro.app.market.sale.SaleViewModel
import com.galraro.app.market.user.UserComposerKt
import com.galraro.app.market.user.address.AddressListComposerKt
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.address.EditAddressViewModel
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.UserFields

/**
 * Every field is fixed at construction. classId selects the branch. first, second and third are
 * the call's arguments in the order that branch reads them. number is either merged into the
 * changed flags or passed through as a plain Int, depending on the branch.
 */
class BuyComposerKtExternalSyntheticLambda10 private constructor(
    val classId : Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val number: Int
) : (Composer, Int) -> Unit {

    /**
     * Always stores classId 21: state becomes first, model second and map third. The last Int
     * parameter is not stored. Here number reaches ProductScrolledHeader as a plain argument, not
     * as flags.
     */
    constructor(state: SheetState, number: Int, model: ProductViewModel, map: HashMap<*, *>, unused: Int) : this(
        21,
        state,
        model,
        map,
        number
    )

    // classId selects the composable call this lambda forwards to
    override fun invoke(composer: Composer, changed: Int) {
        // Each cast throws ClassCastException if the stored object does not match the type the
        // chosen branch expects. Any classId outside 0 to 25 falls through to EditAddressScreen.
        when (classId) {
            // The low bit is OR-ed in before updateChangedFlags, so number 0 yields
            // updateChangedFlags(1) and number 6 yields updateChangedFlags(7). Most branches below
            // follow the same pattern.
            0 -> BuyComposerKt.ShippingCheckout(
                this.first as NavHostController,
                this.second as BuyViewModel,
                this.third as AddressViewModel,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            // Unlike most branches, number is passed separately as the last argument, and the
            // flags come from the constant 1 alone.
            1 -> ContextMenuUiKt.ContextMenuColumnBuilder(
                first as Modifier,
                second as ContextMenuColors,
                third as Function1<*, *>,
                composer,
                Updater.updateChangedFlags(1),
                number
            )
            2 -> ContextMenuUiKt.ContextMenuColumn(
                first as ContextMenuColors,
                second as Modifier,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            // number is an ordinary argument placed between second and third, and the flags are
            // built from 1 only. second and third are passed uncast, as Any?.
            3 -> LazyLayoutKt.SkippableItem_JVlU9Rs(
                first as LazyLayoutItemProvider,
                second,
                number,
                third,
                composer,
                Updater.updateChangedFlags(1)
            )
            4 -> (first as LazySaveableStateHolder).SaveableStateProvider(
                second,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            5 -> (first as TextLinkScope).StyleAnnotation(
                second as Array<Any?>,
                third as Function1<*, *>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            6 -> DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(
                first as TextContextMenuSession,
                second as TextContextMenuDataProvider,
                third as Function0<*>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            7 -> zzgi.ProvideBasicTextContextMenu(
                first as Modifier,
                second as ProvidableCompositionLocal<*>,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            8 -> SimpleLayoutKt.HandlePopup(
                first as OffsetProvider,
                second as Alignment,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            9 -> CardKt.SoftKeyboardListener(
                first as View,
                second as Density,
                third as Function0<*>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            // Here the low bit is OR-ed onto the value updateChangedFlags returns rather than into
            // its input, so a result of 4 becomes 5. second and third go to the lambda uncast.
            10 -> (first as ComposableLambdaImpl).invoke(
                second,
                third,
                composer,
                Updater.updateChangedFlags(number) or 1
            )
            11 -> (first as SaveableStateHolderImpl).SaveableStateProvider(
                second,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            12 -> LifecycleEffectKt.LifecycleStartEffectImpl(
                first as LifecycleOwner,
                second as LifecycleStartStopEffectScope,
                third as Function1<*, *>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            13 -> LifecycleEffectKt.LifecycleResumeEffectImpl(
                first as LifecycleOwner,
                second as LifecycleResumePauseEffectScope,
                third as Function1<*, *>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            14 -> BuyComposerKt.BoughtScreen(
                first as String,
                second as BoughtViewModel,
                third as Function0<*>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            15 -> FormComposerKt.FormErrorComponent(
                first as FormComponent,
                second as String,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            16 -> ListingComposerKt.ExpandableText(
                first as ColumnScopeInstance,
                second as String,
                third as Modifier,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            // This branch and the next call the same function name with a different cast on first:
            // a String here, a ComposableLambdaImpl in branch 18. The cast type decides which
            // overload runs.
            17 -> ListingComposerKt.PropertyRow(
                first as String,
                second as Function3<*, *, *>,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            18 -> ListingComposerKt.PropertyRow(
                first as ComposableLambdaImpl,
                second as Function3<*, *, *>,
                third as ComposableLambdaImpl,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            19 -> ListingComposerKt.ListingDisplay(
                first as Listing,
                second as SharedAppState,
                third as ListingViewModel,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            // number is passed as a plain argument after the list, and the flags come from the
            // constant 1.
            20 -> VideoPlayerComposerKt.PlayVideoScreen(
                first as SharedAppState,
                second as List<*>,
                number,
                third as VideoGalleryModel,
                composer,
                Updater.updateChangedFlags(1)
            )
            // The flags come from the fixed constant 385, whatever was stored. number is the plain
            // second argument, so the order differs from how the constructor at the top lists its
            // parameters.
            21 -> ProductComposerKt.ProductScrolledHeader(
                first as SheetState,
                number,
                second as ProductViewModel,
                third as HashMap<*, *>,
                composer,
                Updater.updateChangedFlags(385)
            )
            22 -> SaleComposerKt.CompleteSaleDialog(
                first as Function0<*>,
                second as SaleViewModel,
                third as Function1<*, *>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            23 -> SaleComposerKt.OrderStatusBox(
                first as String,
                second as IconButtonColors,
                third as Function0<*>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            24 -> UserComposerKt.UserSummary(
                first as UserFields,
                second as Modifier,
                third as Function0<*>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            25 -> AddressListComposerKt.AddressListScreen(
                first as NavHostController,
                second as ComposeScreenOptions,
                third as AddressViewModel,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
            else -> AddressListComposerKt.EditAddressScreen(
                first as ComposeScreenOptions,
                second as EditAddressViewModel,
                third as Function1<*, *>,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
        }
    }

    /**
     * Always stores classId 1. Unlike the constructor at the top, number comes last here and the
     * fourth parameter is not stored. Branch 1 then passes that number as its trailing argument.
     */
    constructor(modifier: Modifier, colors: ContextMenuColors, function: Function1<*, *>, unused: Int, number: Int) : this(
        1,
        modifier,
        colors,
        function,
        number
    )

    /**
     * classId is taken as the last parameter and number as the second, so callers of this overload
     * must keep that order.
     */
    constructor(first: Any?, number: Int, second: Any?, third: Any?, classId : Int) : this(
        classId,
        first,
        second,
        third,
        number
    )

    /**
     * classId is the last parameter and number the third. The fifth parameter is not stored.
     */
    constructor(first: Any?, second: Any?, number: Int, third: Any?, unused: Int, classId : Int) : this(
        classId,
        first,
        second,
        third,
        number
    )

}
