/*
 * Defines the app's top-level sections, each pairing a route object with a title string, an icon
 * drawable and a builder that registers a nested navigation graph. A caller holding a
 * NavGraphBuilder runs navGraph with the SharedAppState, so each section's graph function gets the
 * same shared state. The nested graph opens on the section's start destination class.
 */
package com.galraro.app.market.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.galraro.app.market.R
import com.galraro.app.market.catalog.CatalogComposer
import com.galraro.app.market.catalog.catalogGraph
import com.galraro.app.market.home.HomeComposer
import com.galraro.app.market.home.homeGraph
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.supportGraph
import com.galraro.app.market.user.UserComposer
import com.galraro.app.market.user.userGraph

/**
 * navGraph is an extension lambda that runs with a NavGraphBuilder as receiver, so a caller adds a
 * section with builder.navGraph(state).
 */
sealed class Screen (
    val route: Any,
    @param:StringRes val title: Int,
    @param:DrawableRes val icon: Int,
    val navGraph: NavGraphBuilder.(SharedAppState) -> Unit
) {
    object Home : Screen(
        HomeComposer.HomeGraph,
        R.string.home,
        R.drawable.ic_home,
        { state ->
            navigation<HomeComposer.HomeGraph>(
                HomeComposer.Home::class
            ) { homeGraph(state) }
        }
    )

    object Catalog : Screen(
        CatalogComposer.CatalogGraph,
        R.string.browse,
        R.drawable.ic_catalog,
        { state ->
            navigation<CatalogComposer.CatalogGraph>(
                CatalogComposer.Catalog::class
            ) { catalogGraph(state) }
        }
    )

    object Support : Screen(
        SupportComposer.SupportGraph,
        R.string.support,
        R.drawable.ic_support,
        { state ->
            navigation<SupportComposer.SupportGraph>(
                SupportComposer.Support::class
            ) { supportGraph(state) }
        }
    )

    /**
     * Self passes -1 as title and icon instead of resource ids, so any code that resolves those
     * fields as resources has to handle this object separately.
     */
    object Self : Screen(
        UserComposer.SelfGraph,
        -1,
        -1,
        { state ->
            navigation<UserComposer.SelfGraph>(
                UserComposer.User::class
            ) { userGraph(state) }
        }
    )

}
