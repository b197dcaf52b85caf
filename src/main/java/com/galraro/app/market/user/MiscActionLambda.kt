/*
 * Bundles several unrelated no-argument actions behind one type, with i deciding how the untyped
 * first and second are cast and what invoke does. The actions range from navigation and dropdown
 * state changes to building a FeedbackDataSource or applying HTTP/2 settings. The primary
 * constructor leaves matching types to the caller, and a mismatch throws a ClassCastException at
 * invoke.
 */
package com.galraro.app.market.user

import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sdk.data.paging.FeedbackDataSource
import com.galraro.sdk.model.Property
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.launch
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

// Shared action holder; [i] selects how [first] and [second] are used.
class MiscActionLambda(
    val first: Any?,
    val self: Boolean,
    val second: Any?,
    val i: Int,
) : () -> Any {

    /**
     * Fixes i to 5, which reaches the else branch and applies settings through the reader
     * runnable.
     */
    constructor(runnable: Http2Connection.ReaderRunnable, self: Boolean, settings: Settings) : this(runnable, self, settings, 5)

    /**
     * Fixes i to 3, so invoke passes the property's slug and the inverse of self to first.
     */
    constructor(self: Boolean, first: Function2<String, Boolean, Unit>, property: Property) : this(first, self, property, 3)

    override fun invoke(): Any {
        when(i){
            0-> (first as NavHostController).navigateToUserListings(second as String?, UserListingType.ActiveListing, self)
            // Resets the dropdown anchor state first, then reports the inverse of self to the
            // callback, so self true passes false.
            1-> {
                (first as MutableState<Any?>).value = ExposedDropdownMenuAnchorType()
                (second as Function1<Boolean, Unit>).invoke(!self)
            }
            2->{
                val state = first as SharedAppState
                val navigator = second as DefaultThreePaneScaffoldNavigator<*>
                // The back-or-navigate choice runs inside the app state's coroutine scope, so
                // invoke returns before any navigation happens.
                state.coroutineScope.launch {
                    when {
                        navigator.canNavigateBack() ->  navigator.navigateBack()
                        else ->   {
                            state.navController.navigate(
                                if (self) HomeComposer else UserComposer(null)
                            )
                        }
                    }
                }
            }
            3->(first as Function2<String, Boolean, Unit>)(
                (second as Property).slug,
                !self
            )
            4->return FeedbackDataSource(
                (first as UserRepo),second as String,self
            )

            else-> return (first as Http2Connection.ReaderRunnable).applyAndAckSettings(self , (second as Settings))
        }
        // Branches 0 to 3 fall through to here and return Unit; only 4 and the else branch return
        // a real value.
        return Unit
    }

}
