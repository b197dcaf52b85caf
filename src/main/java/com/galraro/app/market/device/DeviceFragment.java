/*
 * Shows one device's details, price and listings, and lets the user filter, share, sell or search.
 * Three independent requests fill the data binding: details, listings and price. Each request is
 * added to one CompositeDisposable, which is cleared when the view is destroyed. The applied
 * ListingFilter is kept in currentFilter, saved across recreation and reapplied whenever listings
 * arrive. On restore, onViewStateRestored refetches only the parts the binding lacks. Clicks from
 * the embedded lists come back through the listener interfaces this fragment implements.
 */
package com.galraro.app.market.device;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.galraro.app.market.ExternalActivity;
import com.galraro.app.market.R;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.databinding.FragmentDeviceBinding;
import com.galraro.app.market.listing.filter.FilterActivity;
import com.galraro.app.market.listing.filter.ListingFilter;
import com.galraro.app.market.search.SearchActivity;
import com.galraro.app.market.sell.SellActivity;
import com.galraro.app.market.util.ShareHelper;
import com.galraro.app.market.util.SubscriptionUtils;
import com.galraro.app.market.view.listener.OnListingSelectedListener;
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;
import com.galraro.sdk.data.rx.ErrorDialogAction;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.DeviceListings;
import com.galraro.sdk.model.DevicePrice;
import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.util.AnalyticsManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class DeviceFragment extends Fragment implements View.OnClickListener, OnListingSelectedListener,
        FilterActivity.OnFilterListener, ScrollableViewScrolledListener, PassThroughListener {

    private static final String ARG_DEVICE = "arg_device";
    private static final String ARG_BYOD = "arg_byod";
    private static final String ARG_FILTER = "arg_filter";

    public static DeviceFragment newInstance(String slug, String byod) {
        DeviceFragment fragment = new DeviceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE, slug);
        args.putString(ARG_BYOD, byod);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Valid only between onCreateView and onDestroyView; callbacks touch it, which is why pending
     * requests are cleared in onDestroyView.
     */
    private FragmentDeviceBinding binding;

    /**
     * Null until device details arrive, so Share does nothing before then.
     */
    private ShareHelper shareHelper;
    private String slug;
    private String byod;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The filter last chosen in FilterActivity; null means no filter is applied.
     */
    private ListingFilter currentFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            slug = getArguments().getString(ARG_DEVICE);
            byod = getArguments().getString(ARG_BYOD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceBinding.inflate(inflater, container, false);
        binding.recyclerview.setListener(this);
        binding.setListener(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) binding.container.findViewById(R.id.icon_toolbar));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setScrollListener(this);
        binding.setPassThroughListener(this);
        binding.subscribe.setVisibility(View.GONE);

        // Posted so it runs after layout, when the filter button's hit rectangle has real bounds.
        binding.listingToolbar.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || !isAdded()) return;
                Rect bounds = new Rect();

                binding.actionFilter.getHitRect(bounds);
                // Grows the tap area by dp12 on every side; for example, a 48-pixel-wide button
                // with a 24-pixel factor gets a 96-pixel-wide touch region in its parent.
                int factor = getResources().getDimensionPixelSize(R.dimen.dp12);

                bounds.right += factor;
                bounds.left -= factor;
                bounds.top -= factor;
                bounds.bottom += factor;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, binding.actionFilter);

                // A TouchDelegate has to be installed on the parent view, so it is skipped when
                // the parent is not a View.
                if (View.class.isInstance(binding.actionFilter.getParent())) {
                    ((View) binding.actionFilter.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a fresh start loads here; after recreation onViewStateRestored reloads whatever is
        // missing.
        if (savedInstanceState == null) {
            retrieveData(((ExternalActivity) getActivity()).getAnalyticsManager(), ((ExternalActivity) getActivity()).getDataHelper());
        }
    }

    private void setDevice(Device device) {
        binding.setDevice(device);
        // The share helper is rebuilt for each device, using the device's share URL.
        shareHelper = device == null ? null : new ShareHelper(getActivity(), ((ExternalActivity) getActivity()).getAnalyticsManager(), slug, "device", device.getShareUrl());
    }

    public void retrieveData(@NonNull AnalyticsManager analyticsManager, @NonNull MarketDataHelper dataHelper) {
        retrieveDevice(analyticsManager, dataHelper);
        // The three requests run independently, so the device, listings and price can arrive in
        // any order.
        retrieveListings(dataHelper);
        retrieveDevicePrice(dataHelper);
    }

    private void retrieveDevice(final AnalyticsManager analyticsManager, @NonNull MarketDataHelper dataHelper) {
        disposable.add(dataHelper.deprecatedDeviceDetails(slug).subscribe(new Consumer<Device>() {
            @Override
            public void accept(Device device) throws Exception {
                setDevice(device);
                analyticsManager.logViewEvent(device.getSlug(), device.getName(), "device");
            }
        }, new ErrorDialogAction(getContext())));
    }

    private void retrieveListings(@NonNull MarketDataHelper dataHelper) {
        disposable.add(dataHelper.deprecatedListings(slug, byod).subscribe(new Consumer<DeviceListings>() {
            @Override
            public void accept(DeviceListings listings) throws Exception {
                setDeviceListings(listings);
                //Filter listings once if there was a filter applied previously.
                if (currentFilter != null) {
                    // Flushes the new listings into the recycler view first; filtering before the
                    // binding applies would act on the old data.
                    binding.executePendingBindings();
                    onFilterListings(currentFilter);
                }
            }
        }, new ErrorDialogAction(getContext())));
    }

    private void retrieveDevicePrice(@NonNull MarketDataHelper dataHelper) {
        disposable.add(dataHelper.deprecatedPrice(slug).subscribe(new Consumer<DevicePrice>() {
            @Override
            public void accept(DevicePrice devicePrice) throws Exception {
                binding.setDevicePrice(devicePrice);
            }
        }, new ErrorDialogAction(getContext())));
    }

    @Override
    public void onListingSelected(Listing listing) {
        // Only deprecated listings reach this fragment, so this callback is treated as a
        // programming error.
        throw new IllegalStateException("Device Fragment should not contain a Listing.");
    }

    @Override
    public void onListingDeprecatedSelected(ListingDeprecated listing) {
        // The older listing page (ListingDeprecatedActivity) is the app's listing page now, opened
        // through its link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/listing/view/"
                + listing.getCode() + "?productSlug=" + Uri.encode(slug))).setPackage(getActivity().getPackageName()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_filter) {
            // Filtering needs both the device and its listings, and at least one active listing or
            // recent order; each missing piece shows its own toast.
            if (binding.getDevice() == null) {
                Toast.makeText(getActivity(), R.string.toast_device_action_filter_null, Toast.LENGTH_LONG).show();
                return;
            }
            if (binding.getListings() == null) {
                Toast.makeText(getActivity(), R.string.toast_device_action_filter_listings_null, Toast.LENGTH_LONG).show();
                return;
            }
            if (binding.getListings().getActiveListings().size() == 0 && binding.getListings().getRecentOrders().size() == 0) {
                Toast.makeText(getActivity(), "There are no listings to filter.", Toast.LENGTH_LONG).show();
                return;
            }
            // The recycler's current filter is passed in so the filter screen opens already
            // populated; the choice comes back through onActivityResult.
            FilterActivity.Companion.startActivityForResult(this, binding.getDevice(), binding.recyclerview.getFilterDeprecated());
        } else if (view.getId() == R.id.sell) {
            SellActivity.startActivity(getActivity(), slug);
        } else if (view.getId() == R.id.share) {
            if (shareHelper != null) {
                shareHelper.share();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.activity_device, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            SearchActivity.startActivity(getActivity(), null);
        }
        // Falls through to super even after starting search, so the item is not reported as
        // consumed.
        return super.onOptionsItemSelected(item);
    }

    public void onFilterListings(ListingFilter filter) {
        binding.recyclerview.filterDeviceListings(filter);
        // For example, 12 listings with an active filter gives "12 listings", with characters 0–2
        // ("12") tinted green.
        SpannableString spannableString = new SpannableString(binding.recyclerview.getListingCount() + " listings");
        // The count text is coloured only when at least one filter value is selected.
        if (binding.getFilterCount() > 0) {
            int listingCountLength = String.valueOf(binding.recyclerview.getListingCount()).length();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.galraro_green)), 0, listingCountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.listingCount.setText(spannableString);
    }

    @Override
    public void onViewClicked(int position) {
    }

    public void setDeviceListings(DeviceListings deviceListings) {
        binding.setListings(deviceListings);
        // The subscribe view's state depends on both the subscription flag from the listings and
        // whether the user is logged in.
        SubscriptionUtils.invalidateTextView(binding.subscribe, deviceListings.isSubscribed(), ((ExternalActivity) getActivity()).getAuthManager().isLoggedIn());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the filter survives recreation; a null filter is written as null and read back
        // as no filter.
        outState.putParcelable(ARG_FILTER, currentFilter);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            currentFilter = savedInstanceState.getParcelable(ARG_FILTER);
            // Restores the badge count immediately, and the filter itself is reapplied once the
            // listings reload.
            updateFilterButton(currentFilter);
        }

        // Data already bound is kept; only the parts still missing are refetched.
        if (savedInstanceState != null && binding.getListings() == null) {
            retrieveListings(((ExternalActivity) getActivity()).getDataHelper());
        }
        if (savedInstanceState != null && binding.getDevice() == null) {
            retrieveDevice(((ExternalActivity) getActivity()).getAnalyticsManager(), ((ExternalActivity) getActivity()).getDataHelper());
        }
        if (savedInstanceState != null && binding.getDevicePrice() == null) {
            retrieveDevicePrice(((ExternalActivity) getActivity()).getDataHelper());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ListingFilter filter = FilterActivity.Companion.onActivityResultDataDeprecated(requestCode, resultCode, data);
        // A null result means the result was not from the filter screen or no filter was returned,
        // and the current filter stays as it is.
        if (filter == null) {
            return;
        }

        currentFilter = filter;
        updateFilterButton(filter);
        onFilterListings(filter);
    }

    private void updateFilterButton(@Nullable ListingFilter filter) {
        if (filter == null) {
            binding.setFilterCount(0);
            return;
        }

        // The badge counts selected values, not categories; for example, 2 conditions, 1 storage
        // and no colors give 3, and null lists count as 0.
        int count = 0;
        if (filter.getConditions() != null) {
            count += filter.getConditions().size();
        }

        if (filter.getStorages() != null) {
            count += filter.getStorages().size();
        }

        if (filter.getColors() != null) {
            count += filter.getColors().size();
        }
        binding.setFilterCount(count);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests so callbacks cannot touch a destroyed view; onViewStateRestored
        // reloads missing data.
        disposable.clear();
    }

    @Override
    public void onScrolled(boolean scrollLocked) {
        // While scrolling is locked the divider is hidden; otherwise it is shown.
        binding.dividerRecyclerview.setVisibility(scrollLocked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStartActivity(Intent intent) {
        // Lets child views such as DeviceInfoRecyclerView start screens through this fragment.
        startActivity(intent);
    }
}
