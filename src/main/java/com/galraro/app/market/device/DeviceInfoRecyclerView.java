/*
 * Shows a device's specifications as a horizontal strip of cards. In landscape an image card comes
 * first, followed by price history, six spec cards and a final "more" card. setDevice builds the
 * list of InfoItem entries and refreshes the strip, and setDevicePrice refreshes only the price
 * history card. A tap is mapped to a launch page: -1 opens the image viewer and any other value
 * opens product detail at that page. The intent goes to the PassThroughListener, which starts it.
 */
package com.galraro.app.market.device;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.BR;
import com.galraro.app.market.R;
import com.galraro.app.market.product.ProductImageActivity;
import com.galraro.app.market.product.detail.ProductDetailActivity;
import com.galraro.app.market.view.OutsideInsideItemDecoration;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.DevicePrice;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoRecyclerView extends RecyclerView implements OnAdapterItemClickedListener {

    public DeviceInfoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A horizontal list whose nested scrolling is turned off below, so it does not take part
        // in the parent's scroll handling.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new OutsideInsideItemDecoration(
                getContext().getResources().getDimensionPixelSize(R.dimen.dp8),
                getContext().getResources().getDimensionPixelSize(R.dimen.device_info_margin),
                0
        ));
        // Orientation is read only once, at construction, and decides whether the adapter adds the
        // image header card.
        setAdapter(new DeviceInfoAdapter(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE, this));
        setNestedScrollingEnabled(false);
    }

    @Override
    public void onAdapterItemClicked(int position) {
        // Taps are ignored until a listener has been set.
        if (listener != null && getAdapter() != null) {
            int launchPage = ((DeviceInfoAdapter) getAdapter()).getLaunchPage(position);
            if (launchPage == -1) {
                Device device = ((DeviceInfoAdapter) getAdapter()).getDevice();
                listener.onStartActivity(ProductImageActivity.Companion.createIntent(getContext(), device.getName(), device.getImageUrl()));
            } else {
                listener.onStartActivity(ProductDetailActivity.Companion.createIntent(getContext(), ((DeviceInfoAdapter) getAdapter()).getDevice().getSlug(), launchPage, true));
            }
        }
    }

    public void setPassThroughListener(PassThroughListener listener) {
        this.listener = listener;
    }

    private PassThroughListener listener;

    public void setDevice(Device device) {
        if (getAdapter() != null) {
            ((DeviceInfoAdapter) getAdapter()).setDevice(device);
        }
    }

    public void setDevicePrice(DevicePrice devicePrice) {
        if (getAdapter() != null) {
            ((DeviceInfoAdapter) getAdapter()).setDevicePrice(devicePrice);
        }
    }

    /**
     * Item order, getItemCount, getLayoutResId and createDeviceInfoList all assume the same
     * positions; for example, in landscape 0 is the image card, 1 is price history, 2–7 are spec
     * cards and 8 is "more".
     */
    private class DeviceInfoAdapter extends BoundAdapter {
        private boolean landscape;
        private Device device;
        private DevicePrice devicePrice;
        private List<InfoItem> info;

        /**
         * Instantiates a new device info adapter.
         *
         * @param listener the listener that will receive item click events
         */
        public DeviceInfoAdapter(boolean landscape, OnAdapterItemClickedListener listener) {
            super(listener);
            this.landscape = landscape;
        }

        @Override
        protected int getLayoutResId(int viewType) {
            // In portrait headerCount is 0, so the image layout maps to -1 and is never reached;
            // the history card then sits at 0 and "more" at 7.
            int headerCount = landscape ? 1 : 0;

            if (viewType == headerCount - 1) {
                return R.layout.item_device_info_image;
            } else if (viewType == headerCount) {
                return R.layout.item_device_info_history;
            } else if (viewType >= headerCount + 1 && viewType <= headerCount + 6) {
                return R.layout.item_info;
            } else if (viewType == headerCount + 7) {
                return R.layout.item_device_info_more;
            }
            // shouldn't ever hit this
            return 0;
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder holder, int position) {
            // Every card binds a title; for the image card in landscape that title is 0.
            holder.bindData(BR.title, getInfo(position).title);
            // Spec cards carry text; the history and image cards have null info and instead take
            // the price or the image URL, and "more" binds only its title.
            if (getInfo(position).info != null) {
                holder.bindData(BR.info, getInfo(position).info);
            } else if (getItemViewType(position) == R.layout.item_device_info_history) {
                holder.bindData(BR.devicePrice, devicePrice);
            } else if (getItemViewType(position) == R.layout.item_device_info_image) {
                holder.bindData(BR.imageUrl, device.getImageUrl());
            }
        }

        @Override
        public int getItemCount() {
            // Zero items until a device is set, which keeps onBindViewHolder from reading the info
            // list before it exists.
            return device == null ? 0 : 8 + (landscape ? 1 : 0);
        }

        int getLaunchPage(int position) {
            // The position is passed in as the view type, so the result follows the same layout
            // mapping; for example, landscape position 1 gives history, so launch page 1.
            int resId = getLayoutResId(position);
            switch (resId) {
                case R.layout.item_device_info_history:
                    return 1;
                case R.layout.item_device_info_image:
                    return -1;
                default:
                    return 0;
            }
        }

        public void setDevice(Device device) {
            // The device is assigned first because createDeviceInfoList sizes its list from
            // getItemCount, which depends on it.
            this.device = device;
            createDeviceInfoList(device);
            notifyDataSetChanged();
        }

        private void createDeviceInfoList(Device device) {
            // A null device keeps the old list, but the item count drops to 0, so that list is not
            // shown.
            if (device == null) return;

            info = new ArrayList<>(getItemCount());
            if (landscape) {
                info.add(new InfoItem(0, null));
            }
            info.add(new InfoItem(R.string.device_info_price_history, null));
            info.add(new InfoItem(R.string.device_info_storage, createCommaSeparatedList(device.getSizes())));
            info.add(new InfoItem(R.string.device_info_colors, createCommaSeparatedList(device.getColors())));
            // Number and unit are joined with no space, e.g. processor value 2.4 followed by the
            // GHz suffix string.
            info.add(new InfoItem(R.string.device_info_processor, String.format("%s%s", device.getProcessorGhz(), getContext().getString(R.string.device_info_ghz))));
            info.add(new InfoItem(R.string.device_info_memory, String.format("%s%s / %s%s", device.getMemoryRamGb(), getContext().getString(R.string.device_info_gb), device.getMemoryRomGb(), getContext().getString(R.string.device_info_gb))));
            info.add(new InfoItem(R.string.device_info_display, String.format("%s%s\n%s%s", device.getDisplaySizeIn(), getContext().getString(R.string.device_info_inches), device.getDisplayResolution(), getContext().getString(R.string.device_info_pixels))));
            // Without 4G the card shows the "no" string; with 4G it shows "yes - " followed by the
            // version in upper case.
            info.add(new InfoItem(R.string.device_info_4g, !device.isFourG() ? getContext().getString(R.string.no) : String.format("%s - %s", getContext().getString(R.string.yes), device.getFourGVersion().toUpperCase())));
            info.add(new InfoItem(R.string.device_info_more, null));
        }

        private String createCommaSeparatedList(List<String> list) {
            StringBuilder builder = new StringBuilder();
            // Each value is followed by ", " and the last two characters are trimmed afterwards;
            // for example, ["64", "128"] gives "64, 128".
            for (String value : list) {
                builder.append(value);
                builder.append(", ");
            }

            // An empty list gives the "none" string instead of a blank card.
            if (builder.length() == 0) {
                return getContext().getString(R.string.none);
            } else {
                builder.delete(builder.length() - 2, builder.length());
                return builder.toString();
            }
        }

        public Device getDevice() {
            return device;
        }

        private InfoItem getInfo(int position) {
            return info.get(position);
        }

        public void setDevicePrice(DevicePrice devicePrice) {
            this.devicePrice = devicePrice;
            // Only the history card is refreshed, at position 1 in landscape or 0 in portrait;
            // before the list exists the price is just stored and is bound once the list is built.
            if (info != null) {
                notifyItemChanged(landscape ? 1 : 0);
            }
        }

        /**
         * title is a string resource ID (0 for the image header); info is the display text, or
         * null for cards that bind other data.
         */
        private class InfoItem {
            int title;
            String info;

            InfoItem(int title, String info) {
                this.title = title;
                this.info = info;
            }
        }
    }
}
