/*
 * Maps an integer id fixed at construction to one action on the shared app state: navigating to a
 * destination, popping or moving up the back stack, or launching a coroutine on the state's scope.
 * Each invoke runs exactly one branch, and every id outside 0 to 20 takes the else branch.
 */
package com.galraro.app.market.buy

import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.search.SearchComposer
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.navigateToQuestion
import com.galraro.app.market.user.`UserComposerKt$SelfScreen$5$1$9$1$1`
import kotlinx.coroutines.launch

/**
 * No-argument callback shared by several screens; [classId] selects the navigation
 * step or background job that runs against [state].
 */
class BuyComposerLambda2(val state: SharedAppState, val classId: Int) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> navigateToQuestion(state.navController, "taxes")
            1 -> state.navController.navigate(SearchComposer.Search(null))
            2 -> state.navController.navigate(LoginComposer.AuthGraph)
            3 -> state.navController.navigate(SupportComposer.Question("how_to_find_esn"))
            4 -> state.navController.navigate(LoginComposer.Auth(true))
            // Ids 5 to 7 do the same thing: with the inclusive flag true, the auth graph entry
            // itself is popped along with everything above it.
            5 -> state.navController.popBackStack(LoginComposer.AuthGraph, true)
            6 -> state.navController.popBackStack(LoginComposer.AuthGraph, true)
            7 -> state.navController.popBackStack(LoginComposer.AuthGraph, true)
            8 -> state.navController.navigateUp()
            9 -> state.navController.navigateUp()
            10 -> state.navController.navigateUp()
            11 -> state.navController.navigate(SupportComposer.Search)
            12 -> state.navController.navigate(SupportComposer.Search)
            13 -> state.navController.navigate(SupportComposer.Search)
            // Ids 14 to 17 launch the same block type with trailing ids 11 to 14, and the else
            // branch uses 17; launch returns without waiting for the job to finish.
            14 -> state.coroutineScope.launch(block = `BuyComposerKt$BuyScreen$3$1`(state, null, 11))
            15 -> state.coroutineScope.launch(block = `BuyComposerKt$BuyScreen$3$1`(state, null, 12))
            16 -> state.coroutineScope.launch(block = `BuyComposerKt$BuyScreen$3$1`(state, null, 13))
            17 -> state.coroutineScope.launch(block = `BuyComposerKt$BuyScreen$3$1`(state, null, 14))
            // Ids 18 and 20 launch a user-screen block with 0 and 1, while id 19 between them only
            // pops the top back stack entry.
            18 -> state.coroutineScope.launch(block = `UserComposerKt$SelfScreen$5$1$9$1$1`(state, null, 0))
            19 -> state.navController.popBackStack()
            20 -> state.coroutineScope.launch(block = `UserComposerKt$SelfScreen$5$1$9$1$1`(state, null, 1))
            else -> state.coroutineScope.launch(block = `BuyComposerKt$BuyScreen$3$1`(state, null, 17))
        }
    }
}
