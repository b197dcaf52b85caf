package com.galraro.app.market.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraph$Companion;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * classId 0 navigates to a screen's route. Any other classId fills in the NavOptions for that
 * navigation.
 */
public final class NavNavigateAction implements Function1 {
    public final int classId;
    public final ComposeNavigation navigation;

    public NavNavigateAction(ComposeNavigation composeNavigation, int i) {
        this.classId = i;
        this.navigation = composeNavigation;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        ComposeNavigation navigation = this.navigation;
        switch (i) {
            case 0:
                Screen screen = (Screen) obj;
                screen.getClass();
                navigation.getClass();
                // Options come from a classId-1 instance of this class, so every tab switch
                // follows the same back-stack rules.
                navigation.navController.navigate(new NavNavigateAction(navigation, 1), screen.route);
                break;
            default:
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                navigate.getClass();
                int graphClinit = NavGraph.$r8$clinit;
                NavGraph graph$navigation_runtime_release = navigation.navController.impl.getGraph$navigation_runtime_release();
                // Pops back to the graph's start destination and keeps it, so switching tabs does
                // not pile up entries. findStartDestination follows nested start destinations down
                // to a leaf.
                navigate.setPopUpToId$navigation_common_release(((NavDestination) NavGraph$Companion.findStartDestination(graph$navigation_runtime_release)).impl.id);
                navigate.inclusive = false;
                // saveState with restoreState keeps each tab's own stack across switches.
                // launchSingleTop avoids a second copy when the current tab is chosen again.
                navigate.saveState = true;
                navigate.launchSingleTop = true;
                navigate.restoreState = true;
                break;
        }
        return unit;
    }
}
