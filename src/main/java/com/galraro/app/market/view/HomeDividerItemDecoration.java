/*
 * Decides which home-list rows get dividers, reusing the base decoration's drawing with the
 * home-specific left and vertical margins. A row gets a divider only if it is neither a banner nor
 * a survey and the row after it is not a banner.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.R;
import com.galraro.app.market.home.HomeRowAdapter;

/**
 * Decorates the items in home list
 */
public class HomeDividerItemDecoration extends DividerItemDecoration {

    /**
     * Default divider will be used for Home
     *
     * @param context The application context
     */
    public HomeDividerItemDecoration(@NonNull Context context) {
        super(context, context.getResources().getDimensionPixelSize(R.dimen.dividerLeftMargin),
                context.getResources().getDimensionPixelSize(R.dimen.dividerVerticalMarginHome));
    }

    @Override
    protected boolean showDrawDivider(RecyclerView parent, View child) {
        boolean defaultResult = false;
        int index = parent.getChildAdapterPosition(child);
        // A negative adapter position means the child has no bound position, for example while it
        // is being removed, so no divider is drawn.
        if (index < 0) {
            return defaultResult;
        }
        int childCount = parent.getChildCount() - 1;

        // The adapter must be a HomeRowAdapter, or this cast throws.
        final HomeRowAdapter adapter = (HomeRowAdapter) parent.getAdapter();
        final int viewType = adapter.getItemViewType(index);
        final boolean categoryBanner = viewType == R.layout.item_home_row_banner;
        final boolean survey = viewType == R.layout.item_home_row_survey;

        // For row types [row, banner, row] with three children (childCount 2): index 0 is false
        // because the next row is a banner, index 1 is a banner, and index 2 is true because 2 >=
        // 2 skips the lookahead.
        return !categoryBanner
                && !survey
                && (index >= childCount || adapter.getItemViewType(index + 1) != R.layout.item_home_row_banner)
                || defaultResult;
    }
}
