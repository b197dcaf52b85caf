/*
 * Serves as a composable body whose data code, fixed at construction, picks what to draw for a
 * SharedAppState. Codes 0, 2 and 19 hand off to LoginNavigator, CatalogScreen and SupportScreen,
 * code 5 builds NavSuiteScaffold, code 6 builds a Scaffold with a snackbar host, code 14 draws an
 * action IconButton, and every other code draws UpIcon for the state's navController. Compose
 * calls invoke with the current composer and changed flags. Most branches gate their work on
 * shouldExecute, and several keep objects in remembered slots across recompositions.
 */
package com.galraro.app.market.login

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.datastore.core.`DataStoreImpl$data$1$3`
import com.galraro.app.market.buy.BuyComposerLambda2
import com.galraro.app.market.catalog.CatalogScreen
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.ComposeNavigation
import com.galraro.app.market.navigation.NavComposerLambda2
import com.galraro.app.market.navigation.NavComposerLambda8
import com.galraro.app.market.navigation.NavSuiteScaffold
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sale.SaleComposerLambda40
import com.galraro.app.market.sell.actionIconContent
import com.galraro.app.market.support.SupportScreen

/**
 * Holds the SharedAppState used by every branch together with the data code; neither is
 * reassigned, so one instance always renders the same branch.
 */
class LoginComposerLambda51(
    val classIdNewAction: com.galraro.app.market.navigation.SharedAppState,
    val data: Int
) : Function2<Composer, Int, Unit> {
    // The middle argument is not used
    constructor(classIdNewAction: com.galraro.app.market.navigation.SharedAppState, ignored: Int, classId: Int) : this(
        classIdNewAction,
        classId
    ) {
    }
    /**
     * Returns Unit, and its effect is the composition it emits. Every branch except 0, 2 and 19
     * casts composer to GapComposer, so only those three accept another Composer implementation.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        when (data) {
            0 -> {
                // Codes 0, 2 and 19 make no skip check here and pass Updater.updateChangedFlags(1)
                // instead of the incoming changed value.
                LoginNavigator(classIdNewAction, composer, Updater.updateChangedFlags(1));
            }
            // Codes 1, 3, 4, 7 to 13, 15 to 18, 20 to 28 and the else branch all share this same
            // UpIcon body.
            1 -> {
                val gapComposer = composer as GapComposer;
                // The first argument is false only when the two low bits of changed equal 2:
                // changed 2 or 6 gives false, while 0, 1 or 3 gives true. When shouldExecute
                // returns false, skipToGroupEnd moves the composer past this group's slots.
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    UpIcon(classIdNewAction.navController, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            2 -> {
                CatalogScreen(classIdNewAction, composer, Updater.updateChangedFlags(1));
            }
            3, 4 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    UpIcon(classIdNewAction.navController, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            5 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val state: SharedAppState = classIdNewAction;
                    val navController = state.navController;
                    // rememberedValue reads the next slot in order, so the navigation slot and
                    // then the callback slot must be read in this order on every pass. Empty marks
                    // a slot never filled, so ComposeNavigation is built once from the first
                    // navController seen and is kept even if that navController later differs.
                    var rememberedNavigation = gapComposer.rememberedValue();
                    val policy = Composer.Companion.Empty;
                    if (rememberedNavigation === policy) {
                        rememberedNavigation = ComposeNavigation(navController);
                        gapComposer.updateRememberedValue(rememberedNavigation);
                    }
                    val navigation = rememberedNavigation as ComposeNavigation;
                    // The callback is rebuilt on first composition or whenever changedInstance
                    // reports a different navigation instance; otherwise the stored
                    // NavComposerLambda2 is reused, so NavSuiteScaffold gets the same function
                    // object.
                    val changedInstance = gapComposer.changedInstance(navigation);
                    var rememberedCallback = gapComposer.rememberedValue();
                    if (changedInstance || rememberedCallback === policy) {
                        rememberedCallback = NavComposerLambda2(
                            navigation,
                            0
                        );
                        gapComposer.updateRememberedValue(rememberedCallback);
                    }
                    NavSuiteScaffold(state, rememberedCallback as Function1<Object, Unit>, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            6 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val state: SharedAppState = classIdNewAction;
                    // screenOptions is read as Compose state from the view model and handed to the
                    // SaleComposerLambda40 content below.
                    val screenOptions = Updater.collectAsState(state.viewModel.screenOptions, gapComposer);
                    var rememberedSnackbar = gapComposer.rememberedValue();
                    val policy = Composer.Companion.Empty;
                    // SnackbarHostState is created only on the first pass, so the effect and the
                    // LoginComposerLambda26 content share one host across recompositions.
                    if (rememberedSnackbar === policy) {
                        rememberedSnackbar = SnackbarHostState();
                        gapComposer.updateRememberedValue(rememberedSnackbar);
                    }
                    val snackbarHostState = rememberedSnackbar as SnackbarHostState;
                    val changedInstance = gapComposer.changedInstance(state);
                    var rememberedEffect = gapComposer.rememberedValue();
                    // The effect object is rebuilt when a different SharedAppState instance
                    // arrives; it captures both state and the remembered host, so the host must be
                    // set up before this point.
                    if (changedInstance || rememberedEffect === policy) {
                        rememberedEffect = `DataStoreImpl$data$1$3`(
                            state,
                            snackbarHostState,
                            null,
                            12
                        );
                        gapComposer.updateRememberedValue(rememberedEffect);
                    }
                    Updater.LaunchedEffect(gapComposer, snackbarHostState, rememberedEffect as Function2<*, *, *>);
                    // Scaffold content comes from three rememberComposableLambda calls, each with
                    // its own fixed key: SaleComposerLambda40 over screenOptions,
                    // LoginComposerLambda26 over the snackbar host and NavComposerLambda8 over the
                    // state.
                    CardKt.Scaffold_TvnljyQ(
                        OffsetKt.windowInsetsPadding(Modifier, OffsetKt.imeLambda),
                        Expect_jvmKt.rememberComposableLambda(1917708842, SaleComposerLambda40(screenOptions, 5), gapComposer),
                        null,
                        Expect_jvmKt.rememberComposableLambda(-1904918808, LoginComposerLambda26(snackbarHostState, 1), gapComposer),
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        Expect_jvmKt.rememberComposableLambda(1384644479, NavComposerLambda8(state, 0), gapComposer),
                        gapComposer,
                        805309488,
                        500
                    );
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            7, 8, 9, 10, 11, 12, 13 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    UpIcon(classIdNewAction.navController, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            14 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val state: SharedAppState = classIdNewAction;
                    val changedInstance = gapComposer.changedInstance(state);
                    var rememberedClick = gapComposer.rememberedValue();
                    // BuyComposerLambda2(state, 10) is rebuilt only when the state instance
                    // changes or the slot is empty, so IconButton keeps one handler while the
                    // state stays the same.
                    if (changedInstance || rememberedClick === Composer.Companion.Empty) {
                        rememberedClick = BuyComposerLambda2(state, 10);
                        gapComposer.updateRememberedValue(rememberedClick);
                    }
                    CardKt.IconButton(rememberedClick as Function0<*>, null, false, null, null, actionIconContent, gapComposer, 1572864, 62);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            15, 16, 17, 18 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    UpIcon(classIdNewAction.navController, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            19 -> {
                SupportScreen(classIdNewAction, composer, Updater.updateChangedFlags(1));
            }
            20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    UpIcon(classIdNewAction.navController, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
            else -> {
                // Any data value outside the listed codes, negative or above 28, still renders
                // UpIcon rather than nothing.
                val gapComposer = composer as GapComposer;
                if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    UpIcon(classIdNewAction.navController, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
            }
        }
    }
}
