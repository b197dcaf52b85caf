/*
 * Hosts a device page whose fragment depends on a page type: "device" shows DeviceFragment and
 * "stub" shows DeviceStubFragment. The type comes from one of three places: saved state, the
 * specific flag in the launch intent, or an async lookup by the key. onStart resolves the type,
 * and setPageType stores it and swaps the fragment into R.id.container. The type survives
 * recreation through onSaveInstanceState, so the lookup runs only until a type has been set.
 */
package com.galraro.app.market.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galraro.app.market.ExternalActivity;
import com.galraro.app.market.R;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.sdk.data.rx.ErrorDialogAction;
import com.galraro.sdk.model.DevicePage;

import io.reactivex.functions.Consumer;

public class DeviceActivity extends ExternalActivity {

    private static final String STATE_PAGE_TYPE = "state_page_type";
    private static final String EXTRA_BYOD = "extra_byod";
    private static final String EXTRA_SPECIFIC = "extra_specific";

    /**
     * Convenience overload that passes a null byod value.
     */
    public static void startActivity(Activity activity, String slug, boolean specific) {
        startActivity(activity, slug, null, specific);
    }

    /**
     * Convenience overload that leaves specific false, so the page type is looked up.
     */
    public static void startActivity(Activity activity, String slug, String byod) {
        startActivity(activity, slug, byod, false);
    }

    public static void startActivity(Activity activity, String slug, String byod, boolean specific) {
        Intent intent = new Intent(activity, DeviceActivity.class);
        ExternalActivity.Companion.addData(intent, slug);
        intent.putExtra(EXTRA_BYOD, byod);
        intent.putExtra(EXTRA_SPECIFIC, specific);
        activity.startActivity(intent);
    }

    /**
     * Null until the type is known; once set, later onStart calls reuse it and make no request.
     */
    private String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        setTitle(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState != null) {
            setPageTypeSavedInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a lookup that has not yet delivered a type is simply issued
        // again.
        getPageType(getDataHelper());
    }

    private void setPageTypeSavedInstanceState(Bundle savedInstanceState) {
        pageType = savedInstanceState.getString(STATE_PAGE_TYPE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PAGE_TYPE, pageType);
    }

    /**
     * Left empty because the hosted fragments load their own data.
     */
    @Override
    protected void retrieveData(MarketDataHelper dataHelper, String slug) {
        // do nothing
    }

    private void getPageType(MarketDataHelper dataHelper) {
        if (pageType != null) {
            // After recreation the fragment manager restores the earlier fragment, so a new one is
            // attached only when none exist; replacing it would discard the restored fragment's
            // state.
            if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
                attachFragment(pageType, getKey());
            }
            return;
        }

        // A specific launch skips the lookup and goes straight to the full device page.
        if (getIntent().getBooleanExtra(EXTRA_SPECIFIC, false)) {
            setPageType("device");
            return;
        }

        // The subscription is held in the shared disposable, and a failed lookup shows an error
        // dialog instead of a page.
        getDisposable().add(dataHelper.deprecatedDevicePageType(getKey()).subscribe(new Consumer<DevicePage>() {
            @Override
            public void accept(DevicePage devicePage) throws Exception {
                setPageType(devicePage.getType());

            }
        }, new ErrorDialogAction(this)));
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
        attachFragment(pageType, getKey());
    }

    private void attachFragment(String pageType, String slug) {
        Fragment fragment;

        // Any other type leaves the container empty, but pageType is still kept, so no further
        // lookups occur.
        switch (pageType) {
            case "device":
                fragment = DeviceFragment.newInstance(slug, getIntent().getStringExtra(EXTRA_BYOD));
                break;

            case "stub":
                fragment = DeviceStubFragment.Companion.newInstance(slug);
                break;

            default:
                fragment = null;
        }

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            // The lookup callback may arrive after state has been saved, where a plain commit
            // would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected int getKeySegmentIndex() {
        // The base class reads the key from this segment index, and getKey() here is the slug
        // passed to the fragments.
        return 1;
    }
}
