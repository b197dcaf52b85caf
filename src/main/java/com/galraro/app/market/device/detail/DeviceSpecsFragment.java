/*
 * Loads one device's details by the slug passed to newInstance and shows them through a
 * data-binding layout. It also sets the host activity's action bar title to the device name. The
 * MarketDataHelper is injected in onCreate, before onActivityCreated starts the first request. The
 * loaded and reloadOnStart flags make the request repeat after a stop only when no device had
 * arrived, and errors are shown by an ErrorDialogAction.
 */
package com.galraro.app.market.device.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galraro.app.market.MarketApplication;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.databinding.FragmentDeviceSpecsBinding;
import com.galraro.sdk.data.rx.ErrorDialogAction;
import com.galraro.sdk.model.Device;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Use the {@link DeviceSpecsFragment#newInstance} factory method to
 * create instances of this fragment.
 */
@Deprecated
public class DeviceSpecsFragment extends Fragment {

    @Inject
    MarketDataHelper dataHelper;
    private FragmentDeviceSpecsBinding binding;


    /**
     * Holds the single device subscription. onStop clears it, and the container stays usable for
     * the next request.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private boolean loaded;
    /**
     * Set in onStop from loaded, so the retry in onStart never repeats a request that already
     * succeeded. It is false at the first start, so onStart adds no duplicate of the request from
     * onActivityCreated.
     */
    private boolean reloadOnStart;

    public DeviceSpecsFragment() {
        // Required empty public constructor
    }

    public static DeviceSpecsFragment newInstance(String slug) {
        DeviceSpecsFragment fragment = new DeviceSpecsFragment();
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDeviceSpecsBinding.inflate(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        retrieveDevice(getArguments().getString("extra_slug"));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reloadOnStart) {
            reloadOnStart = false;
            retrieveDevice(getArguments().getString("extra_slug"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Has to be set before clear(): clearing cancels a pending request, and this flag records
        // that it must be sent again.
        reloadOnStart = !loaded;
        disposable.clear();
    }

    private void retrieveDevice(String slug) {
        disposable.add(dataHelper.deprecatedDeviceDetails(slug)
                .subscribe(
                        new Consumer<Device>() {
                            @Override
                            public void accept(Device device) {
                                binding.setDevice(device);
                                loaded = true;

                                // The host has to be an AppCompatActivity with a support action
                                // bar for this cast and call. The title is set only after a
                                // successful load.
                                AppCompatActivity activity = (AppCompatActivity) getActivity();
                                activity.getSupportActionBar().setTitle(device.getName());
                            }
                        },
                        new ErrorDialogAction(getActivity())
                ));
    }
}
