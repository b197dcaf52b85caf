/*
 * Decides for each row whether the home list draws a divider. It passes home-specific margins to
 * the shared DividerItemDecoration base and answers its showDrawDivider query from the adapter's
 * view types, which here are layout resource ids.
 */
package com.galraro.app.market.view.decoration;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.R;
import com.galraro.app.market.home.HomeRowAdapter;
import com.galraro.sdk.ui.list.BoundAdapter;

public class HomeDividerItemDecoration extends DividerItemDecoration {
    public HomeDividerItemDecoration(Context context) {
        // getDimensionPixelSize rounds both dimensions to whole pixels before the base class
        // receives them.
        super(
                context,
                context.getResources().getDimensionPixelSize(
                        R.dimen.dividerLeftMargin
                ),
                context.getResources().getDimensionPixelSize(
                        R.dimen.dividerVerticalMarginHome
                )
        );
    }

    @Override
    protected boolean showDrawDivider(RecyclerView parent, View child) {
        final int index = parent.getChildAdapterPosition(child);
        // A child with no adapter position reports -1 and gets no divider.
        if (index < 0) return false;

        // Last adapter position; the item after it can't be looked up
        final int lastIndex = parent.getAdapter().getItemCount() - 1;
        HomeRowAdapter adapter = (HomeRowAdapter) parent.getAdapter();

        int residentType = adapter.getItemViewType(index);
        // Banner and survey rows never get a divider, and neither does a row just above a banner.
        // For example, rows [row, banner, row] give false, false, true, and the last row skips the
        // next-item lookup.
        return residentType != R.layout.item_home_row_banner
                && residentType != R.layout.item_home_row_survey
                && (index >= lastIndex
                || adapter.getItemViewType(index + 1) != R.layout.item_home_row_banner);
    }
}
