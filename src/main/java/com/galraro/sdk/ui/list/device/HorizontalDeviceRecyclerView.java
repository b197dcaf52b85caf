/*
 * Lays tall device cards out in a single horizontal row, reusing the spacing and adapter setup
 * from its parent classes.
 */
package com.galraro.sdk.ui.list.device;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.sdk.model.Device;
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener;

import java.util.List;

@Deprecated
public class HorizontalDeviceRecyclerView extends LinearDeviceRecyclerView {
	public HorizontalDeviceRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalDeviceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public HorizontalDeviceRecyclerView(Context context, List<Device> groups, OnDeviceSelectedListener listener, boolean isBeingUsed) {
		super(context, groups, listener, isBeingUsed);
	}

	@Override
	protected LinearLayoutManager createLinearLayoutManager(Context context) {
		// Turns off nested scrolling, so this row does not pass scrolls to an enclosing scrolling
		// parent. This runs from the superclass constructor, before any field of this class is
		// initialized.
		setNestedScrollingEnabled(false);
		return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
	}

	@Override
	protected int getDeviceLayout() {
		return DeviceAdapter.VIEW_TYPE_DEVICE_TALL;
	}
}
