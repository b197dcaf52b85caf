package com.galraro.sdk.ui.list.device;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.galraro.sdk.model.Device;
import com.galraro.app.market.R;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.BoundAdapterHelperKt;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;

import java.util.List;

/**
 * This adapter lists {@link Device}s into a view type.
 *
 * It may show or not a header as the first item.
 */
@Deprecated
public class DeviceAdapter extends BoundAdapter {
	/**
	 * Layout resource ids double as view types, so each layout gets its own view type.
	 */
	public static final int VIEW_TYPE_DEVICE_TALL = R.layout.item_device_tall;
	private static final int VIEW_TYPE_HEADER = R.layout.item_list_header;

	private List<Device> objectList;
	private int deviceViewType;
	private boolean addHeader;

	private PassThroughListener passThroughListener;

	/**
	 * Creates a new instance of {@link DeviceAdapter}.
	 *
	 * @param list       Items to show on the list; may be {@code null}.
	 * @param listener   Listener who receive items' click.
	 * @param layout     Item layout view type.
	 * @param addHeader  If a header item should be added as the first item on the list.
	 */
	public DeviceAdapter(List<Device> list, OnAdapterItemClickedListener listener, @LayoutRes int layout, boolean addHeader) {
		super(listener);
		// The list is kept by reference, not copied; outside changes show only after a notify.
		this.objectList = list;
		this.deviceViewType = layout;
		this.addHeader = addHeader;
	}

	@Override
	public void onBindViewHolder(@NonNull final AdapterViewHolder holder, final int position) {
		Device device = getItemAt(position);
		if (device == null)
			return;
		BoundAdapterHelperKt.bindData(holder, device);
		BoundAdapterHelperKt.bindListener(holder, passThroughListener);
	}

	@Override
	public int getItemCount() {
		// A null list shows nothing, not even the header.
		return objectList == null ? 0 : objectList.size() + getHeaderCount();
	}

	public Device getItemAt(int position) {
		// Header positions yield null; any other position assumes a non-null list.
		return position < getHeaderCount() ? null : objectList.get(position - getHeaderCount());
	}

	public void setData(List<Device> list) {
		// Passing the same list instance skips the refresh, so in-place edits need their own
		// notify.
		if (objectList == list) return;
		objectList = list;
		notifyDataSetChanged();
	}

	public void setPassThroughListener(PassThroughListener passThroughListener) {
		this.passThroughListener = passThroughListener;
	}

	private int getHeaderCount() {
		return addHeader ? 1 : 0;
	}

	@Override
	protected int getLayoutResId(int position) {
		// With no header, getHeaderCount() - 1 is -1, which matches no position, so every row uses
		// the device layout.
		return position == getHeaderCount() - 1 ? VIEW_TYPE_HEADER : deviceViewType;
	}
}
