/*
 * Shows devices as tall cards in a grid whose column count fits the screen width. The layout
 * manager and the spacing decoration are set up from the superclass constructor.
 */
package com.galraro.sdk.ui.list.device;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galraro.app.market.R;
import com.galraro.sdk.ui.list.divider.SpacingDividerItemDecoration;

/**
 * A {@link DeviceRecyclerView} with grid layout and showing {@link DeviceAdapter#VIEW_TYPE_DEVICE_TALL} as children items.
 */
@Deprecated
public class GridDeviceRecyclerView extends DeviceRecyclerView {
	public GridDeviceRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridDeviceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@NonNull
	@Override
	protected LayoutManager createLayoutManager(Context context) {
		// Spacing uses the same card margin that is counted into each column's width below.
		SpacingDividerItemDecoration dividerItemDecoration = new SpacingDividerItemDecoration(context, R.dimen.card_margin_product, VERTICAL);
		addItemDecoration(dividerItemDecoration);
		int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.card_margin_product) +
				context.getResources().getDimensionPixelSize(R.dimen.card_width_device_tall);
		// One column's width is margin plus card width, floored at one column. For example, a 1080
		// px screen with a 16 px margin and a 160 px card gives 1080 / 176 = 6 columns.
		int spanCount = (itemWidth <= 0) ? 1 : Math.max(1, context.getResources().getDisplayMetrics().widthPixels / itemWidth );
		return new GridLayoutManager(context, spanCount);
	}

	@Override
	protected int getDeviceLayout() {
		return DeviceAdapter.VIEW_TYPE_DEVICE_TALL;
	}
}
