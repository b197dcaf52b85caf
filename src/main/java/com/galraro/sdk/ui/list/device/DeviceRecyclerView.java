package com.galraro.sdk.ui.list.device;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.sdk.model.Device;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;

import java.util.List;

/**
 * Base class for showing {@link com.galraro.sdk.ui.list.device.DeviceAdapter} classes on a RecyclerView.
 * This class is intended to be extended by actual implementation classes to create adapters with
 * different type items.
 *
 * It provides:
 *
 * - {@link OnAdapterItemClickedListener} events on the notified row.
 *
 * - Sets its {@link RecyclerView.Adapter} as a {@link com.galraro.sdk.ui.list.device.DeviceAdapter} that implements the specified layout.
 */
@Deprecated
public abstract class DeviceRecyclerView extends RecyclerView implements OnAdapterItemClickedListener {
	private OnDeviceSelectedListener listener;
	private PassThroughListener passThroughListener;

	/**
	 * Sets whether the adapter shows a header and is passed back with every selection.
	 */
	private boolean isBeingUsed;

	public DeviceRecyclerView(Context context) {
		super(context);
		// The layout manager is created here, during construction, so subclasses must not depend
		// on their own fields in createLayoutManager.
		init(context);
	}

	public DeviceRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DeviceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Creates a new instance of {@link DeviceRecyclerView}. It will set as content a
	 * {@link DeviceAdapter}.
	 *
	 * @param context     Current context.
	 * @param groups      Devices to show; may be {@code null}.
	 * @param listener    Listener who receive items' click.
	 * @param isBeingUsed Whether the adapter adds a header; also passed to the listener on selection.
	 */
	public DeviceRecyclerView(Context context, List<Device> groups, OnDeviceSelectedListener listener, boolean isBeingUsed) {
		this(context);
		createAdapter(groups, listener, isBeingUsed);
	}

	@NonNull
	protected abstract LayoutManager createLayoutManager(Context context);

	private void init(Context context) {
		setLayoutManager(createLayoutManager(context));
		this.setHasFixedSize(true);
	}

	protected Device getDevice(int position) {
		// Assumes the adapter is a DeviceAdapter; any other adapter throws a ClassCastException.
		return ((DeviceAdapter) getAdapter()).getItemAt(position);
	}

	/**
	 * Sets a {@link DeviceAdapter} on this view, with the given parameters.
	 *
	 * @param groups      Devices to show; may be {@code null}.
	 * @param listener    Listener object that receives item click events.
	 * @param isBeingUsed Whether the adapter adds a header; also passed to the listener on selection.
	 */
	public void createAdapter(List<Device> groups, OnDeviceSelectedListener listener, boolean isBeingUsed) {
		DeviceAdapter adapter = new DeviceAdapter(groups, this, getDeviceLayout(), isBeingUsed);
		setAdapter(adapter);
		setListener(listener);
		// Copies the previously stored pass-through listener onto the new adapter so it survives
		// replacement.
		setPassThroughListener(passThroughListener);

		this.isBeingUsed = isBeingUsed;
	}

	protected abstract int getDeviceLayout();

	/**
	 * Updates or sets a listener for Device's click.
	 *
	 * @param listener Listener object that receives Device click events.
	 */
	public void setListener(OnDeviceSelectedListener listener) {
		this.listener = listener;
	}

	public void setPassThroughListener(PassThroughListener passThroughListener) {
		this.passThroughListener = passThroughListener;

		if (getAdapter() != null)
			((DeviceAdapter) getAdapter()).setPassThroughListener(passThroughListener);
	}

	/**
	 * Handles Event when item's click occurs and forwards it to current set listener.
	 *
	 * @param position Adapter's position touched.
	 */
	@Override
	public void onAdapterItemClicked(int position) {
		Device device = getDevice(position);

		// The device is null when the header is clicked, and the listener receives that null.
		if (listener != null)
			listener.onDeviceSelected(device, isBeingUsed);
	}

	/**
	 * Updates the data set on the view.
	 *
	 * @param groups Devices to show.
	 */
	public void setData(List<Device> groups) {
		DeviceAdapter deviceAdapter = (DeviceAdapter) getAdapter();
		if (deviceAdapter == null) {
			// A first setData with no adapter builds one without a header.
			createAdapter(groups, listener, false);
		} else {
			deviceAdapter.setData(groups);
		}
	}
}
