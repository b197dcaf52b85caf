/*
 * Implements one two-argument function whose behaviour is chosen by the classId given at
 * construction. Ids 0, 22, 23 and 24 treat the arguments as a NavGraphBuilder and a
 * SharedAppState, register the same nested graphs that Screen's lambdas build, and return Unit.
 * Every other id treats the arguments as a Composer and an Int of change flags and runs a small
 * composable body through composeWith. Arguments of the wrong type for the chosen id throw a
 * ClassCastException.
 */
package com.galraro.app.market.navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
 * The Function2<Any, Any, Any> type lets one class stand for both graph builders, since
 * NavGraphBuilder.(SharedAppState) -> Unit is a two-argument function, and composable bodies, so
 * each caller must pair the classId with matching arguments.
 */
class ScreenLambda(private val classId: Int) : Function2<Any, Any, Any> {
    override fun invoke(arg1: Any, arg2: Any): Any {
        when (classId) {
            0 -> {
                // The bare cast smart-casts arg2 to SharedAppState for the rest of the branch, and
                // it throws before any graph is added if arg2 has another type.
                arg2 as SharedAppState
                (arg1 as NavGraphBuilder).navigation<HomeComposer.HomeGraph>(
                    HomeComposer.Home::class
                ) { homeGraph(arg2) }
                // The branch returns Unit, as a graph-builder lambda declared to return Unit
                // would.
                return Unit
            }

            // Branches 0, 22, 23 and 24 build the same graphs as the navGraph lambdas of
            // Screen.Home, Catalog, Self and Support, in that order.
            22 -> {
                arg2 as SharedAppState
                (arg1 as NavGraphBuilder).navigation<CatalogComposer.CatalogGraph>(
                    CatalogComposer.Catalog::class
                ) { catalogGraph(arg2) }
                return Unit
            }

            23 -> {
                arg2 as SharedAppState
                (arg1 as NavGraphBuilder).navigation<UserComposer.SelfGraph>(
                    UserComposer.User::class
                ) { userGraph(arg2) }
                return Unit
            }

            24 -> {
                arg2 as SharedAppState
                (arg1 as NavGraphBuilder).navigation<SupportComposer.SupportGraph>(
                    SupportComposer.Support::class
                ) { supportGraph(arg2) }
                return Unit
            }

            // composeWith passes arg1 as the Composer and arg2 as the changed flags, then returns
            // the value of the body's last expression.
            1 -> return composeWith(arg1, arg2) { Text("Choose your IMEI") }

            10 -> return composeWith(arg1, arg2) { Text("Filter") }

            3 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.MoreVert, "More actions") }

            4 -> return composeWith(arg1, arg2) { Text("Settings") }

            // Nothing is drawn in this branch. It returns the WindowInsets.safeDrawing value, so
            // the caller gets insets rather than Unit.
            9 -> return composeWith(arg1, arg2) { WindowInsets.safeDrawing }

            2 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Search, "Search") }

            11 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Close, "Close") }

            25 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Done, "Done") }

            12 -> return composeWith(arg1, arg2) { Icon(painterResource(R.drawable.ic_revert), "Revert") }

            13 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Check, "Save") }

            26 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Add, "Add") }

            // Ids 11 and 28 draw the same Close icon, and ids 14 and 19 show the same email label,
            // so both ids of each pair give the same output.
            28 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Close, "Close") }

            // Ids 21, 7 and 15 run an empty body, which emits nothing and returns Unit.
            21 -> return composeWith(arg1, arg2) { }

            20 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.ArrowBack, "Back") }

            27 -> return composeWith(arg1, arg2) { Text(stringResource(R.string.filter)) }

            8 -> return composeWith(arg1, arg2) { Text(stringResource(R.string.share)) }

            5 -> return composeWith(arg1, arg2) { Icon(Icons.Filled.Share, "Share") }

            14 -> return composeWith(arg1, arg2) { Text(stringResource(R.string.email)) }

            19 -> return composeWith(arg1, arg2) { Text(stringResource(R.string.email)) }

            17 -> return composeWith(arg1, arg2) {
                Text(stringResource(R.string.login_registration_first_name))
            }

            7 -> return composeWith(arg1, arg2) { }

            15 -> return composeWith(arg1, arg2) { }

            18 -> return composeWith(arg1, arg2) {
                Text(stringResource(R.string.login_registration_last_name))
            }

            16 -> return composeWith(arg1, arg2) { Text(stringResource(R.string.security_code)) }

            // Any id that is not listed, including a negative one, falls to the else branch and
            // draws the RestartAlt icon rather than failing.
            6 -> return composeWith(arg1, arg2) { Text(stringResource(R.string.comment)) }

            else -> return composeWith(arg1, arg2) { Icon(Icons.Filled.RestartAlt, "Revert") }
        }
    }

    // A composable lambda compiles to (Composer, Int) -> T; run it with the caller's composer and flags.
    @Suppress("UNCHECKED_CAST")
    private fun <T> composeWith(composer: Any, changed: Any, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, changed as Int)
}
