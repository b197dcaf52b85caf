package com.galraro.app.market.view;

public interface BottomNavShowIndicator {

    boolean showBottomNav();

    final class DefaultImpls {
        // the bottom navigation is shown by default
        @Deprecated
        public static boolean showBottomNav(BottomNavShowIndicator indicator) {
            // Always true, whatever indicator is passed.
            return true;
        }
    }
}
