/*
 * Runs short screen effects as a two-argument suspend lambda over one SharedAppState and one
 * MutableState whose value type depends on classId. create makes a copy bound to a new
 * continuation, and invoke creates that copy and runs its body. Case 0 pushes screen options
 * through the view model. Case 1 starts a buy coroutine when the flag is true and the current
 * route contains the register route's serial name. Case 2 shows a snackbar for finished or failed
 * loading. Case 3 sets the top app bar from the product. The default case, on Completed, starts a
 * self-screen coroutine and pops the back stack.
 */
package com.galraro.app.market.listing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavDestination

import com.galraro.app.market.buy.BuyScreenCoroutine
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.login.LoginComposerLambda51
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.SharedViewModel
import com.galraro.app.market.navigation.showSnackbar
import com.galraro.app.market.product.ProductComposerKt
import com.galraro.app.market.support.faq.FaqSearchLambda5
import com.galraro.app.market.user.SelfScreenCoroutine
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.ScreenComposerKt
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.LoadingState.Completed
import com.galraro.sdk.network.error.LoadingState.Error

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.text.contains

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.serializer

// classId picks which of the merged effect bodies runs; the state's value type depends on it
class ListingScreenSuspendLambda(
    private val appState: SharedAppState,
    private val listingDelegate: MutableState<*>,
    completion: Continuation<Any?>?,
    private val classId: Int
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * The value argument is ignored. The copy keeps the same appState, state and classId and
     * differs only in its continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val state: MutableState<*> = listingDelegate
        return ListingScreenSuspendLambda(
            appState, state, completion as Continuation<Any?>,
            classId
        )
    }

    override fun invoke(p0: CoroutineScope, p1: Continuation<Unit>): Any? {
        val o2 = create(p0, p1) as ListingScreenSuspendLambda
        // The copy's result is not passed on; Unit is always returned.
        o2.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (classId) {
            0 -> {
                val state: SharedAppState = appState
                val viewModel: SharedViewModel = state.viewModel
                val state1: MutableState<*> = listingDelegate
                viewModel.updateScreenOptions(FaqSearchLambda5(state1, state))
                return Unit
            }
            1 -> {
                // This cast requires the state to hold a Boolean; any other value throws
                // ClassCastException.
                if (listingDelegate.value as Boolean) {
                    val state: SharedAppState = appState
                    val destination: NavDestination? = state.navController.impl.currentDestination
                    if (destination != null) {
                        val route: String? = destination.impl.route
                        // The route test is a case-sensitive substring match, so any route string
                        // that contains the register serial name qualifies.
                        if (route != null && route.contains(
                                LoginComposer.Register::class.serializer().descriptor.serialName, false
                            )
                        ) {
                            // The launch is scheduled on the shared app scope, so it outlives this
                            // effect and is not awaited here.
                            state.coroutineScope.launch(block = BuyScreenCoroutine(state, null, 4))
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val state: State<LoadingState> = listingDelegate as State<LoadingState>
                val string: String
                // Loading states other than Completed and Error show no snackbar.
                if (state.value is Completed) {
                    string = "Success"
                    showSnackbar(appState, string)
                } else if (state.value is Error) {
                    val value: LoadingState = state.value
                    // When the error has no displayString, a fixed message is shown instead.
                    string = (value as Error).displayString ?: "Error managing images"
                    showSnackbar(appState, string)
                }
                return Unit
            }
            3 -> {
                val state: SharedAppState = appState
                val impl: MutableStateFlow<ComposeScreenOptions> = state.viewModel._screenOptions
                var o1: ComposeScreenOptions
                var options: ComposeScreenOptions
                var s: String?
                var impl1: ComposableLambdaImpl
                var impl2: ComposableLambdaImpl
                // Retries until the top app bar update is applied atomically
                do {
                    val value: ComposeScreenOptions
                    // This loop reads the current options, builds the updated bar from them, and
                    // commits with compareAndSet. If another writer changed the flow in between,
                    // the loop reads again and rebuilds, so no concurrent change is lost. A null
                    // product gives a null title.
                    o1 = impl.value
                    value = o1
                    options = value
                    val value1: Product? = listingDelegate.value as Product?
                    s = value1?.name
                    // A fresh actions lambda is built on every attempt, including retries.
                    val lambda = LoginComposerLambda51(state, 7)
                    impl1 = ComposableLambdaImpl(-373767553, true, lambda)
                    impl2 = ProductComposerKt.productTopBarIcon
                } while (!impl.compareAndSet(
                        o1,
                        ScreenComposerKt.update(
                            options,
                            topAppBarDisplay = TopAppBarDisplay(s, impl2, actions = impl1)
                        )
                    )
                )
                return Unit
            }
            else -> {
                // The value is compared with Completed by equality here, unlike the type check
                // used in case 2.
                if (listingDelegate.value == Completed) {
                    val state: SharedAppState = appState
                    state.coroutineScope.launch(block = SelfScreenCoroutine(state, null, 2))
                    // The back stack is popped right after the launch is scheduled, without
                    // waiting for that coroutine.
                    state.navController.popBackStack()
                }
                return Unit
            }
        }
    }
}
