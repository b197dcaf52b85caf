/*
 * Builds the top app bar for each screen as a suspend effect that takes a Context and the shared
 * app state and rewrites the view model's screen options through updateScreenOptions. Every effect
 * but one sets a TopAppBarDisplay with a title read from string resources, a navigation icon and,
 * on some screens, action buttons; the remaining one hides the bar. Buttons never act directly:
 * they write a TapTarget into uiState.tapSignal or a NavAction into uiState.navigateAction, and
 * the code that reads those values does the work. Titles are resolved once when an effect runs,
 * while button descriptions are looked up each time the actions compose.
 */
package com.galraro.app.market.user

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.galraro.app.market.R
import com.galraro.app.market.catalog.catalogTopBarNavIcon
import com.galraro.app.market.esn.esnCheckTopBarNavIcon
import com.galraro.app.market.navigation.NavAction
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.TapTarget
import com.galraro.app.market.product.detail.productDetailTopBarNavIcon
import com.galraro.app.market.sell.editListingTopBarNavIcon
import com.galraro.app.market.settings.settingsTopBarNavIcon
import com.galraro.app.market.support.faq.faqListTopBarNavIcon
import com.galraro.app.market.user.edit.editProfileTopBarNavIcon
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

/**
 * Profile bar: titled from menu_profile, with the profile nav icon drawn as a back arrow and no
 * action buttons.
 */
@Suppress("SpellCheckingInspection")
private val profileTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        // Here it is the current screen options, and the lambda returns whatever update builds
        // from them; only topAppBarDisplay is named in this call.
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.menu_profile),
                navigationIcon = profileTopBarNavIcon,
                isBackArrow = true
            )
        )
    }
}

/**
 * Catalog bar, built the same way as the profile one: browse title, catalog nav icon and
 * isBackArrow set to true.
 */
@Suppress("SpellCheckingInspection")
private val catalogTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.browse),
                navigationIcon = catalogTopBarNavIcon,
                isBackArrow = true
            )
        )
    }
}

/**
 * ESN check bar, titled from check_esn and also flagged as a back arrow.
 */
@Suppress("SpellCheckingInspection")
private val esnCheckTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.check_esn),
                navigationIcon = esnCheckTopBarNavIcon,
                isBackArrow = true
            )
        )
    }
}

/**
 * Product detail bar leaves isBackArrow out, unlike the three bars above, so it takes whatever
 * default TopAppBarDisplay declares for it.
 */
@Suppress("SpellCheckingInspection")
private val productDetailTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.product_details),
                navigationIcon = productDetailTopBarNavIcon
            )
        )
    }
}

/**
 * Edit listing bar: its single Done button saves nothing itself but sets tapSignal to
 * EDIT_LISTING_SAVE for whichever code watches that signal.
 */
@Suppress("SpellCheckingInspection")
private val editListingTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        // This is the only bar-building effect here that passes showTopAppBar = true; the others
        // leave that field out of the update call.
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.title_edit_listing),
                navigationIcon = editListingTopBarNavIcon,
                actions = {
                    IconButton(onClick = {
                        appState.uiState.tapSignal.value = TapTarget.EDIT_LISTING_SAVE
                    }) {
                        // stringResource is composable, so this description is resolved when the
                        // actions lambda composes, not when the effect runs the way the title
                        // does.
                        Icon(
                            imageVector = Icons.Default.Done,
                            contentDescription = stringResource(R.string.cd_save),
                            tint = Color.White
                        )
                    }
                }
            ),
            showTopAppBar = true
        )
    }
}

/**
 * Settings bar with an Info button that asks for navigation by writing NavigateTo("faq") into
 * navigateAction; the route is a plain string, and nothing here checks it.
 */
@Suppress("SpellCheckingInspection")
private val settingsTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.title_activity_settings),
                actions = {
                    IconButton(onClick = {
                        appState.uiState.navigateAction.value = NavAction.NavigateTo("faq")
                    }) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = stringResource(R.string.cd_info),
                            tint = Color.White
                        )
                    }
                },
                navigationIcon = settingsTopBarNavIcon
            )
        )
    }
}

/**
 * Support bar builds its back button inline rather than using a shared nav icon value; tapping it
 * posts NavAction.NavigateBack.
 */
@Suppress("SpellCheckingInspection")
private val supportTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.support),
                navigationIcon = {
                    IconButton(onClick = {
                        appState.uiState.navigateAction.value = NavAction.NavigateBack
                    }) {
                        // Every icon in this file is tinted Color.White, whatever the theme.
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            )
        )
    }
}

/**
 * Hides the bar entirely by clearing topAppBarDisplay to null and setting showTopAppBar to false
 * in the same update.
 */
@Suppress("SpellCheckingInspection")
private val customTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = null,
            showTopAppBar = false
        )
    }
}

/**
 * FAQ list bar: a back-arrow nav icon plus a Send button that posts NavigateTo("faq_ask") to
 * navigateAction.
 */
@Suppress("SpellCheckingInspection")
private val faqListTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.toolbar_search_hint_faq),
                navigationIcon = faqListTopBarNavIcon,
                isBackArrow = true,
                actions = {
                    IconButton(onClick = {
                        appState.uiState.navigateAction.value = NavAction.NavigateTo("faq_ask")
                    }) {
                        // The toolbar_search_hint_faq string serves both as this bar's title and
                        // as this button's content description.
                        Icon(
                            imageVector = Icons.Filled.Send,
                            contentDescription = stringResource(R.string.toolbar_search_hint_faq),
                            tint = Color.White
                        )
                    }
                }
            )
        )
    }
}

/**
 * Subscribed listings bar: its CheckCircle button posts SUBSCRIBED_LISTINGS_FOLLOW_ALL to
 * tapSignal and acts on nothing itself.
 */
@Suppress("SpellCheckingInspection")
private val subscribedListingsTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.title_subscribed_listings),
                navigationIcon = subscribedListingsTopBarNavIcon,
                actions = {
                    IconButton(onClick = { appState.uiState.tapSignal.value = TapTarget.SUBSCRIBED_LISTINGS_FOLLOW_ALL }) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = stringResource(R.string.btn_follow_all),
                            tint = Color.White
                        )
                    }
                }
            )
        )
    }
}

/**
 * Subscribed products bar: its Add button posts SUBSCRIBED_PRODUCTS_ADD_PRODUCT to tapSignal in
 * the same way.
 */
@Suppress("SpellCheckingInspection")
private val subscribedProductsTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.title_subscribed_products),
                navigationIcon = subscribedProductsTopBarNavIcon,
                actions = {
                    IconButton(onClick = { appState.uiState.tapSignal.value = TapTarget.SUBSCRIBED_PRODUCTS_ADD_PRODUCT }) {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = stringResource(R.string.btn_add),
                            tint = Color.White
                        )
                    }
                }
            )
        )
    }
}

/**
 * Edit profile bar passes an empty actions lambda, so it shows no action buttons, and it leaves
 * isBackArrow out.
 */
@Suppress("SpellCheckingInspection")
private val editProfileTopBarEffect: suspend (Context, SharedAppState) -> Unit = lambda@{ context, appState ->
    appState.viewModel.updateScreenOptions {
        it.update(
            topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.activity_edit_profile),
                navigationIcon = editProfileTopBarNavIcon,
                actions = {}
            )
        )
    }
}
