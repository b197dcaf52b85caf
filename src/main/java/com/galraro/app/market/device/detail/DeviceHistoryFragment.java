/*
 * Shows a device's price history. It builds the screen from a data-binding layout, injects a
 * MarketDataHelper in onCreate, and in onActivityCreated subscribes to the price request for the
 * slug passed through newInstance. The result goes into the binding and sets priceLoaded, and
 * errors go to an ErrorDialogAction. onStop drops the subscription, and onStart starts it again
 * only if no price has arrived and nothing is pending.
 */
package com.galraro.app.market.device.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galraro.app.market.MarketApplication;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.databinding.FragmentDeviceHistoryBinding;
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;
import com.galraro.sdk.data.rx.ErrorDialogAction;
import com.galraro.sdk.model.DevicePrice;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class DeviceHistoryFragment extends Fragment implements ScrollableViewScrolledListener {

    @Inject
    MarketDataHelper dataHelper;
    private FragmentDeviceHistoryBinding binding;

    /**
     * Holds the one price subscription so onStop can cancel it; clear() leaves the container
     * usable, so onStart can add a new request.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private boolean priceLoaded;

    public DeviceHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * The slug travels in the arguments under "extra_slug", and both places that start a request
     * read it back from there.
     */
    public static DeviceHistoryFragment newInstance(String slug) {
        DeviceHistoryFragment fragment = new DeviceHistoryFragment();
        Bundle args = new Bundle();
        args.putString("extra_slug", slug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MarketApplication) getActivity().getApplication()).getMarketComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDeviceHistoryBinding.inflate(inflater, container, false);
        binding.setListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation this runs before onStart, so the subscription is already in the
        // container when onStart checks its size, and no second request is made.
        retrievePriceHistory(getArguments().getString("extra_slug"));
    }

    private void retrievePriceHistory(String slug) {
        disposable.add(dataHelper.deprecatedPrice(slug)
                .subscribe(
                        new Consumer<DevicePrice>() {
                            @Override
                            public void accept(DevicePrice devicePrices) {
                                binding.setDevicePrice(devicePrices);
                                priceLoaded = true;
                            }
                        },
                        new ErrorDialogAction(getContext())
                ));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Issues the request again if onStop cleared it before the price arrived.
        if (!priceLoaded && disposable.size() == 0) {
            retrievePriceHistory(getArguments().getString("extra_slug"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        disposable.clear();
    }

    @Override
    public void onScrolled(boolean isAtTop) {
        // The shadow is hidden while the list is at the top and shown once it scrolls away.
        binding.shadow.setVisibility(isAtTop ? View.GONE : View.VISIBLE);
    }
}
