/*
 * Supplies a linear layout manager for a device list and adds spacing between items. Subclasses
 * choose the orientation by implementing createLinearLayoutManager.
 */
package com.galraro.sdk.ui.list.device;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galraro.sdk.model.Device;
import com.galraro.sdk.ui.list.divider.SpacingDividerItemDecoration;
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener;

import java.util.List;

@Deprecated
public abstract class LinearDeviceRecyclerView extends DeviceRecyclerView {
	public LinearDeviceRecyclerView(Context context) {
		super(context);
	}

	public LinearDeviceRecyclerView(Context context, List<Device> groups, OnDeviceSelectedListener listener, boolean isBeingUsed) {
		super(context, groups, listener, isBeingUsed);
	}

	public LinearDeviceRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearDeviceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@NonNull
	@Override
	protected LayoutManager createLayoutManager(Context context) {
		LinearLayoutManager layoutManager = createLinearLayoutManager(context);
		// The spacing follows the manager's orientation, so gaps fall along the scroll axis.
		addItemDecoration(new SpacingDividerItemDecoration(context, com.galraro.app.market.R.dimen.card_margin_product, layoutManager.getOrientation()));
		return layoutManager;
	}

	/**
	 * Called during superclass construction, so implementations must not depend on their own
	 * instance fields.
	 */
	protected abstract LinearLayoutManager createLinearLayoutManager(Context context);
}
