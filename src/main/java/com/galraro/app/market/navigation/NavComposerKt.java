package com.galraro.app.market.navigation;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale$Companion;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.compose.AsyncImageKt;
import coil3.compose.AsyncImageModelEqualityDelegate$Companion$Default$1;
import coil3.compose.AsyncImagePainter;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.internal.AsyncImageState;
import coil3.compose.internal.UtilsKt;
import coil3.disk.DiskLruCache$$ExternalSyntheticLambda1;
import coil3.disk.DiskLruCache$launchCleanup$1;

import com.galraro.app.market.R;
import com.galraro.app.market.dagger.DaggerMarketComponent$MarketComponentImpl;
import com.galraro.app.market.login.LoginComposerKt$$ExternalSyntheticLambda51;
import com.galraro.app.market.sale.SaleComposerKt$$ExternalSyntheticLambda58;
import com.galraro.app.market.ui.theme.ThemeKt;
import com.galraro.app.market.ui.theme.ThemeKt$$ExternalSyntheticLambda1;
import com.galraro.app.market.view.ComposeScreenOptions;
import com.galraro.app.market.view.ScreenComposer$$ExternalSyntheticLambda4;
import com.galraro.app.market.view.ScreenComposer$$ExternalSyntheticLambda7;
import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.UserWrapper;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.serialization.SerializersKt;

/**
 * Composables for the navigation UI: the themed root, the adaptive scaffold around the nav host,
 * and the icon and label of each top-level item.
 */
public abstract class NavComposerKt {

    /**
     * The four top-level screens, held in this fixed order.
     */
    public static final List navItems = CollectionsKt__CollectionsKt.listOf(new Screen[]{Screen$Home.INSTANCE, Screen$Catalog.INSTANCE, Screen$Support.INSTANCE, Screen$Self.INSTANCE});

    /**
     * Draws the profile item's picture. It is a 24dp circle loaded from the profile image url, or
     * the plain ic_profile icon while no profile is known.
     */
    public static final void LoadProfileImageInMenuItem(final SharedAppState sharedAppState, Composer composer, final int $changed) {
        sharedAppState.getClass();
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(-1371010795);
        int $dirty = $changed;
        // Each parameter owns three bits of $changed, starting at bit 1. A 0 there means the
        // caller gave no flag, so the instance is compared here; 4 then means changed and 2
        // unchanged.
        if ((6 & $changed) == 0) {
            $dirty |= gapComposerStartRestartGroup.changedInstance(sharedAppState) ? 4 : 2;
        }
        // The body is skipped only when the force bit (bit 0) is clear and the single slot reads
        // 2, i.e. ($dirty & 3) == 2.
        if (gapComposerStartRestartGroup.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // The initial value is null, so the first frame always takes the icon branch until the
            // profile flow emits.
            State user$delegate = androidx.compose.runtime.Updater.collectAsState(sharedAppState.viewModel.profile, null, null, gapComposerStartRestartGroup, 48, 2);
            UserWrapper userWrapperLoadProfileImageInMenuItem$lambda$0 = loadProfileImageInMenuItem$lambda$0(user$delegate);
            if (userWrapperLoadProfileImageInMenuItem$lambda$0 != null) {
                // Each branch has its own replace group key. Switching between image and icon then
                // drops the other branch's slots instead of misreading them.
                gapComposerStartRestartGroup.startReplaceGroup(1356560036);
                UserWrapper userWrapperLoadProfileImageInMenuItem$lambda$02 = loadProfileImageInMenuItem$lambda$0(user$delegate);
                userWrapperLoadProfileImageInMenuItem$lambda$02.getClass();
                Image image = userWrapperLoadProfileImageInMenuItem$lambda$02.getProfile().getImage();
                // A profile without an image yields a null url but still takes the image branch.
                // Only a null profile falls back to the icon.
                String url = image != null ? image.getUrl() : null;
                Modifier modifier = SizeKt.size_3ABfNKs(ClipKt.clip(Modifier$Companion.$$INSTANCE, RoundedCornerShapeKt.CircleShape), 24.0F);
                Painter painterPainterResource = PainterResources_androidKt.painterResource(gapComposerStartRestartGroup, R.drawable.ic_profile);
                BiasAlignment alignment = Alignment$Companion.Center;
                // SingletonImageLoader hands out one loader per application, so every profile
                // image shares its caches.
                Context context = (Context) gapComposerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.LocalContext);
                RealImageLoader imageLoader = SingletonImageLoader.get(context);
                AsyncImageModelEqualityDelegate$Companion$Default$1 equalityDelegate = (AsyncImageModelEqualityDelegate$Companion$Default$1) gapComposerStartRestartGroup.consume(LocalAsyncImageModelEqualityDelegateKt.LocalAsyncImageModelEqualityDelegate);
                AsyncImageState asyncImageState = new AsyncImageState(url, equalityDelegate, imageLoader);
                int utilsClinit = UtilsKt.$r8$clinit;
                Function1 function1 = (painterPainterResource == null) ? AsyncImagePainter.DefaultTransform : new DiskLruCache$$ExternalSyntheticLambda1(20, painterPainterResource);
                AsyncImageKt.AsyncImage_76YX9Dk(asyncImageState, "Your profile image", modifier, function1, null, alignment, ContentScale$Companion.Fit, null, gapComposerStartRestartGroup, 48, 0);
                gapComposerStartRestartGroup.end(false);
            } else {
                gapComposerStartRestartGroup.startReplaceGroup(1356854257);
                IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(gapComposerStartRestartGroup, R.drawable.ic_profile), null, null, 0L, gapComposerStartRestartGroup, 56, 12);
                gapComposerStartRestartGroup.end(false);
            }
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can invalidate the group. Otherwise
        // the block set below reruns this function with the same sharedAppState and $changed.
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ScreenComposer$$ExternalSyntheticLambda4($changed, 8, sharedAppState);
        }
    }

    /**
     * Root composable that wraps the shared app content in MonoTheme. windowSizeClass, viewModel
     * and marketComponent are only compared for skipping; the body reads sharedAppState alone.
     */
    public static final void NavContainer(final WindowSizeClass windowSizeClass, final SharedViewModel viewModel, final DaggerMarketComponent$MarketComponentImpl marketComponent, final SharedAppState sharedAppState, Composer composer, final int $changed) {
        viewModel.getClass();
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(506734243);
        int $dirty = (gapComposerStartRestartGroup.changed(windowSizeClass) ? 4 : 2) | $changed
                | (gapComposerStartRestartGroup.changedInstance(viewModel) ? 32 : 16)
                | (gapComposerStartRestartGroup.changed(marketComponent) ? 256 : 128)
                | (gapComposerStartRestartGroup.changedInstance(sharedAppState) ? 2048 : 1024);
        // 1171 = 1 + 2 + 16 + 128 + 1024: the force bit plus the "unchanged" bit of each of the
        // four slots. The body is skipped only when this equals 1170, meaning all four are
        // unchanged and nothing is forced.
        if (gapComposerStartRestartGroup.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            gapComposerStartRestartGroup.startDefaults();
            // A forced call with valid defaults has nothing to recompute, since this function has
            // no default arguments.
            if (($changed & 1) != 0 && !gapComposerStartRestartGroup.getDefaultsInvalid()) {
                gapComposerStartRestartGroup.skipToGroupEnd();
            }
            gapComposerStartRestartGroup.endDefaults();
            ThemeKt.MonoTheme(false, Expect_jvmKt.rememberComposableLambda(1501893501, new LoginComposerKt$$ExternalSyntheticLambda51(sharedAppState, 5), gapComposerStartRestartGroup), gapComposerStartRestartGroup, 48);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ThemeKt$$ExternalSyntheticLambda1(windowSizeClass, viewModel, marketComponent, sharedAppState, $changed, 11);
        }
    }

    /**
     * Picks a rail, a bottom bar or no navigation from the width class and the screen options, and
     * hosts the shared content inside NavigationSuiteScaffold.
     */
    public static final void NavSuiteScaffold(final SharedAppState sharedAppState, final Function1 function1, Composer composer, final int $changed) {
        sharedAppState.getClass();
        WindowSizeClass windowSizeClass = sharedAppState.windowSizeClass;
        SharedViewModel sharedViewModel = sharedAppState.viewModel;
        function1.getClass();
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(1547256294);
        int $dirty = (gapComposerStartRestartGroup.changedInstance(sharedAppState) ? 4 : 2) | $changed
                | (gapComposerStartRestartGroup.changedInstance(function1) ? 32 : 16);
        if (gapComposerStartRestartGroup.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            NavDestination sharedNavDestination$currentTopLevelDestination = sharedAppState.getCurrentTopLevelDestination(gapComposerStartRestartGroup);
            String route = sharedNavDestination$currentTopLevelDestination != null ? sharedNavDestination$currentTopLevelDestination.impl.route : null;
            // With no current top-level destination, Home's route name stands in, so route is
            // never null below.
            if (route == null) {
                Screen screen = Screen$Home.INSTANCE;
                screen.getClass();
                // The serial name of Home's route class is the name it carries as a type-safe
                // route.
                route = SerializersKt.serializer(Reflection.getOrCreateKotlinClass(screen.route.getClass())).getDescriptor().getSerialName();
            }
            SharedFlowImpl back_stack_entry_flow = sharedAppState.navController.impl._currentBackStackEntryFlow;
            // Until the controller emits a back-stack entry the value is null, and route2 is null
            // with it.
            State backStackEntryState = androidx.compose.runtime.Updater.collectAsState(new ReadonlySharedFlow(back_stack_entry_flow), null, null, gapComposerStartRestartGroup, 48, 2);
            NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryState.getValue();
            NavDestination destination = backStackEntry != null ? backStackEntry.destination : null;
            String route2 = destination != null ? destination.impl.route : null;
            // The effect block is re-created when route2 changes so it captures the current route.
            // LaunchedEffect keyed on route2 cancels the running block and starts the new one.
            boolean changedInstance = gapComposerStartRestartGroup.changed(route2);
            Object objRememberedValue = gapComposerStartRestartGroup.rememberedValue();
            // Empty marks a slot never written, i.e. the first composition.
            NeverEqualPolicy empty = Composer$Companion.Empty;
            if (changedInstance || objRememberedValue == empty) {
                objRememberedValue = new DiskLruCache$launchCleanup$1(route2, null, 4);
                gapComposerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Updater.LaunchedEffect(gapComposerStartRestartGroup, route2, (Function2) objRememberedValue);
            // 112 masks the function1 slot (bits 4–6), and 32 there means changed. The handler is
            // rebuilt when route, function1 or sharedAppState changes, so it never holds a stale
            // route.
            boolean changed = gapComposerStartRestartGroup.changed(route) | ($dirty & 112) == 32 | gapComposerStartRestartGroup.changedInstance(sharedAppState);
            Object objRememberedValue2 = gapComposerStartRestartGroup.rememberedValue();
            if (changed || objRememberedValue2 == empty) {
                objRememberedValue2 = new SaleComposerKt$$ExternalSyntheticLambda58(route, function1, sharedAppState, 2);
                gapComposerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 function12 = (Function1) objRememberedValue2;
            gapComposerStartRestartGroup.startReplaceGroup(854651208);
            int widthSizeClass = windowSizeClass.widthSizeClass;
            Set defaultSizeClasses = WindowWidthSizeClass.DefaultSizeClasses;
            // Non-compact widths get a navigation rail and compact widths a bottom bar, unless the screen hides navigation.
            boolean z = false;
            // Width class 0 is Compact, where z stays false. At other widths z is true only while
            // the screen options do not hide navigation.
            if (widthSizeClass == 0) {
                gapComposerStartRestartGroup.startReplaceGroup(-848149906);
                gapComposerStartRestartGroup.end(false);
            } else {
                gapComposerStartRestartGroup.startReplaceGroup(1358113607);
                State screenOptions$delegate = androidx.compose.runtime.Updater.collectAsState(sharedViewModel.screenOptions, gapComposerStartRestartGroup);
                z = !((ComposeScreenOptions) screenOptions$delegate.getValue()).getHideNavigation();
                gapComposerStartRestartGroup.end(false);
            }
            String navigationSuiteType;
            // Shown and non-compact gives a rail, shown and compact gives a bar, and hidden at any
            // width gives "None".
            if (z) {
                navigationSuiteType = "NavigationRail";
            } else {
                boolean showBar;
                if (windowSizeClass.widthSizeClass == 0) {
                    gapComposerStartRestartGroup.startReplaceGroup(-1549693165);
                    // Screen options are collected in a separate group from the one above. Each
                    // group keeps its own state slot, and the width class decides which one is
                    // live.
                    showBar = !((ComposeScreenOptions) androidx.compose.runtime.Updater.collectAsState(sharedViewModel.screenOptions, gapComposerStartRestartGroup).getValue()).getHideNavigation();
                    gapComposerStartRestartGroup.end(false);
                } else {
                    gapComposerStartRestartGroup.startReplaceGroup(-795846622);
                    gapComposerStartRestartGroup.end(false);
                    showBar = false;
                }
                navigationSuiteType = showBar ? "NavigationBar" : "None";
            }
            gapComposerStartRestartGroup.end(false);
            NavigationSuiteScaffoldKt.NavigationSuiteScaffold_oDdo8iI(function12, null, navigationSuiteType, null, 0L, 0L, null, Expect_jvmKt.rememberComposableLambda(-758016658, new LoginComposerKt$$ExternalSyntheticLambda51(sharedAppState, 6), gapComposerStartRestartGroup), gapComposerStartRestartGroup, 12582912);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ScreenComposer$$ExternalSyntheticLambda7(sharedAppState, function1, $changed, 2);
        }
    }

    /**
     * A title of -1 marks the profile item: signed in shows the profile picture, signed out a
     * placeholder. Other items show their own icon, with the title as content description.
     */
    public static final void NavigationIcon(final Screen item, final SharedAppState sharedAppState, Composer composer, final int $changed) {
        int title = item.title;
        sharedAppState.getClass();
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(-1806797059);
        int $dirty = (gapComposerStartRestartGroup.changedInstance(item) ? 4 : 2) | $changed
                | (gapComposerStartRestartGroup.changedInstance(sharedAppState) ? 32 : 16);
        if (gapComposerStartRestartGroup.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            if (title == -1) {
                gapComposerStartRestartGroup.startReplaceGroup(-1760935312);
                // authBroadcast starts as FALSE, so the placeholder shows until the first auth
                // value arrives.
                State stateCollectAsState = androidx.compose.runtime.Updater.collectAsState(sharedAppState.viewModel.authBroadcast, Boolean.FALSE, null, gapComposerStartRestartGroup, 48, 2);
                if (((Boolean) stateCollectAsState.getValue()).booleanValue()) {
                    gapComposerStartRestartGroup.startReplaceGroup(-1760834903);
                    // ($dirty >> 3) & 14 moves sharedAppState's slot (bits 4–6) down to bits 1–3,
                    // where LoadProfileImageInMenuItem keeps its only parameter. 14 = 0b1110 drops
                    // the force bit.
                    LoadProfileImageInMenuItem(sharedAppState, gapComposerStartRestartGroup, ($dirty >> 3) & 14);
                    gapComposerStartRestartGroup.end(false);
                } else {
                    gapComposerStartRestartGroup.startReplaceGroup(-1760767323);
                    Painter painterPainterResource = PainterResources_androidKt.painterResource(gapComposerStartRestartGroup, R.drawable.ic_profile_navigation);
                    IconKt.Icon_ww6aTOc(painterPainterResource, "Profile placeholder", null, 0L, gapComposerStartRestartGroup, 56, 12);
                    gapComposerStartRestartGroup.end(false);
                }
                gapComposerStartRestartGroup.end(false);
            } else {
                gapComposerStartRestartGroup.startReplaceGroup(-1760629094);
                // title is never -1 in this branch, so it must be a real string resource.
                IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(gapComposerStartRestartGroup, item.icon), StringResources_androidKt.stringResource(gapComposerStartRestartGroup, title), null, 0L, gapComposerStartRestartGroup, 8, 12);
                gapComposerStartRestartGroup.end(false);
            }
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new NavItemComposable(item, sharedAppState, $changed, 2);
        }
    }

    /**
     * Same -1 rule as the icon: the profile item reads menu_profile when signed in and login
     * otherwise.
     */
    public static final void NavigationLabel(final Screen item, final SharedAppState sharedAppState, Composer composer, final int $changed) {
        int title = item.title;
        sharedAppState.getClass();
        GapComposer gapComposerStartRestartGroup = (GapComposer) composer;
        gapComposerStartRestartGroup.startRestartGroup(628148084);
        int $dirty = (gapComposerStartRestartGroup.changedInstance(item) ? 4 : 2) | $changed
                | (gapComposerStartRestartGroup.changedInstance(sharedAppState) ? 32 : 16);
        if (gapComposerStartRestartGroup.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            if (title == -1) {
                gapComposerStartRestartGroup.startReplaceGroup(-12845257);
                State stateCollectAsState = androidx.compose.runtime.Updater.collectAsState(sharedAppState.viewModel.authBroadcast, Boolean.FALSE, null, gapComposerStartRestartGroup, 48, 2);
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(gapComposerStartRestartGroup, ((Boolean) stateCollectAsState.getValue()).booleanValue() ? R.string.menu_profile : R.string.login), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup, 0, 0, 262142);
                gapComposerStartRestartGroup.end(false);
            } else {
                gapComposerStartRestartGroup.startReplaceGroup(-12661799);
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(gapComposerStartRestartGroup, title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup, 0, 0, 262142);
                gapComposerStartRestartGroup.end(false);
            }
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new NavItemComposable(item, sharedAppState, $changed, 3);
        }
    }

    private static final UserWrapper loadProfileImageInMenuItem$lambda$0(State state) {
        return (UserWrapper) state.getValue();
    }
}
