/*
 * Shows one listing's details under tabs and drives the comment, photo upload and purchase flows
 * from it. Listing data arrives through retrieveData or restoreData, and both pass it to
 * setListing. The binding then holds the current listing, and getListing, the menu and the click
 * handlers all read it from there. Actions that need a login start InitialLoginActivity with
 * request code 908 (buy) or 909 (comment), and onActivityResult runs the action again on success.
 * Buying walks through quantity and tax dialogs, a warranty dialog, or no dialog, and ends in
 * buyFromPayPal, which opens the sale page once a purchase code comes back.
 */
package com.galraro.app.market.listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.work.WorkInfo;

import com.google.android.material.tabs.TabLayout;
import com.galraro.app.market.ExternalActivity;
import com.galraro.app.market.FragmentHoldingActivity;
import com.galraro.app.market.MarketApplication;
import com.galraro.app.market.R;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.databinding.ActivityListingDeprecatedBinding;
import com.galraro.app.market.listing.comment.CommentsFragment;
import com.galraro.app.market.listing.photo.PhotoGalleryActivity;
import com.galraro.app.market.login.InitialLoginActivity;
import com.galraro.app.market.sell.SellActivity;
import com.galraro.app.market.util.ShareHelper;
import com.galraro.app.market.util.SubscriptionUtils;
import com.galraro.sdk.data.network.login.PaypalManager;
import com.galraro.sdk.data.rx.ErrorDialogAction;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.model.User;
import com.galraro.sdk.ui.listener.PassThroughListener;
import com.galraro.app.market.sdk.util.ImageChoosingManager;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

@Deprecated
public class ListingDeprecatedActivity extends ExternalActivity
        implements View.OnClickListener, PassThroughListener {

    public static void startActivity(Activity context, String listingCode) {
        startActivity(context, listingCode, false);
    }

    /**
     * createIntent is called with no comment tab and no saved comment. The dialog flag is added
     * here because the shared builder does not set it.
     */
    public static void startActivity(Activity context, String listingCode, boolean showDialog) {
        Intent intent = createIntent(context, listingCode, false, null);
        intent.putExtra(EXTRA_SHOW_DIALOG, showDialog);

        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, String listingCode, boolean showComment, String savedComment) {
        Intent intent = new Intent(context, ListingDeprecatedActivity.class);

        return createIntent(intent, listingCode, showComment, savedComment);
    }

    /**
     * Stores the listing code through ExternalActivity and adds the two extras that onCreate and
     * onClickComment read back. It is protected and takes an existing intent, so other intents can
     * be filled the same way.
     */
    protected static Intent createIntent(Intent intent, String listingCode, boolean showComment, String savedComment) {
        ExternalActivity.Companion.addData(intent, listingCode);

        intent.putExtra(EXTRA_SHOW_COMMENT, showComment);
        intent.putExtra(EXTRA_SAVED_COMMENT, savedComment);

        return intent;
    }

    private static final String EXTRA_SHOW_DIALOG = "extra_show_dialog";
    private static final String EXTRA_SHOW_COMMENT = "extra_show_comments";
    private static final String EXTRA_SAVED_COMMENT = "extra_saved_comment";

    /**
     * Both managers are Lazy, so they are only created when a buy or an upload first calls get().
     */
    @Inject
    Lazy<PaypalManager> paypalManager;
    @Inject
    Lazy<ImageChoosingManager> imageChoosingManager;

    private ActivityListingDeprecatedBinding binding;
    private ShareHelper shareHelper;
    private ListingViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MarketApplication) getApplication()).getMarketComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_listing_deprecated);
        binding.setListener(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(pager);

        if (getIntent() != null) {
            if (getIntent().getBooleanExtra(EXTRA_SHOW_COMMENT, false)) {
                // When the activity is opened to show comments, it jumps to page index 1 without
                // animation.
                pager.setCurrentItem(1, false);
            }

            // showNextStepDialog clears this extra once the dialog is answered. After that,
            // recreating the activity from the same intent does not show the dialog again.
            if (getIntent().getBooleanExtra(EXTRA_SHOW_DIALOG, false)) {
                showNextStepDialog();
            }
        }
    }

    @Override
    protected void retrieveData(MarketDataHelper dataHelper, String key) {
        // Each successful load also logs a view event with the listing code and device name.
        // Errors are shown through ErrorDialogAction.
        getDisposable().add(dataHelper.deprecatedListingDetails(key)
                .subscribe(new Consumer<ListingDeprecated>() {
            @Override
            public void accept(ListingDeprecated listing) throws Exception {
                setListing(listing);
                getAnalyticsManager().logViewEvent(listing.getCode(), listing.getDevice().getName(), "listing");
            }
        }, new ErrorDialogAction(this)));
    }

    @Override
    protected void restoreData(ArrayList<? extends Parcelable> list, Parcelable data) {
        // Restored data that is not a ListingDeprecated is ignored, and the binding is left as it
        // was.
        if (data instanceof ListingDeprecated) {
            setListing((ListingDeprecated) data);
        }
    }

    @Override
    protected ArrayList<? extends Parcelable> getListToSave() {
        return null;
    }

    public void setListing(ListingDeprecated listing) {
        if (listing != null) {
            // The listing is tagged with the logged-in user before binding, so isCurrentUser,
            // which onPrepareOptionsMenu reads, can reflect the viewer.
            listing.setCurrentUser(getAuthManager().getCurrentUser());
        }

        binding.setListing(listing);
        // shareHelper only exists once onCreateOptionsMenu has run. If the listing arrives first,
        // the share URL is set there instead.
        if (shareHelper != null) {
            shareHelper.setUrl(this, listing == null ? null : listing.getShareUrl());
        }
    }

    private ListingDeprecated getListing() {
        return binding.getListing();
    }

    public void onClickComment() {
        getAnalyticsManager().logClickEvent(getKey(), "comment");

        if (getAuthManager().isLoggedIn()) {
            // A saved comment draft from the intent goes to the sheet once and is then cleared
            // from the intent, so later opens start empty.
            CommentsFragment sheet = CommentsFragment.Companion.newInstance(getListing().getCode(),
                    getIntent().getStringExtra(EXTRA_SAVED_COMMENT));
            // When the sheet reports an update, the listing is reloaded so the page shows the
            // change.
            sheet.setUpdateListener(() -> {
                refreshListing();
                return Unit.INSTANCE;
            });
            sheet.show(getSupportFragmentManager(), "comments");
            getIntent().putExtra(EXTRA_SAVED_COMMENT, (String) null);
        } else {
            // Without a login, the comment sheet waits for the 909 result in onActivityResult.
            InitialLoginActivity.Companion.startActivityForResult(this, 909);
        }
    }

    @Override
    public void onClick(View v) {
        // A view whose tag holds an Intent launches that intent directly, even before any listing
        // has loaded.
        if (v.getTag() instanceof Intent) {
            startActivity((Intent) v.getTag());
            return;
        }

        // Every other click needs a loaded listing.
        if (getListing() == null) {
            return;
        }

        switch (v.getId()) {
            // All seller-related views open the seller's user page.
            case R.id.profileImage:
            case R.id.name:
            case R.id.ratingBar:
            case R.id.numRatings:
            case R.id.label_rating:
            case R.id.label_name:
            case R.id.shipLocation:
                onUserClicked(v, getListing().getSeller());
                break;
            case R.id.gallery:
                PhotoGalleryActivity.startActivity(this, getListing().getCode());
                break;
        }
    }

    private void onUserClicked(View v, User user) {
        FragmentHoldingActivity.Companion.startUserFragment(this, getListing().getSeller().getCode());
    }

    public void onBuyClicked(View view) {
        getAnalyticsManager().logClickEvent(getKey(), "buy");

        if (getAuthManager().isLoggedIn()) {
            buyListing();
        } else {
            InitialLoginActivity.Companion.startActivityForResult(this, 908);
        }
    }

    private void showNextStepDialog() {
        // The listing key is the code shown in the dialog. The stream emits true from the positive
        // button and false on cancel.
        getDisposable().add(AddVerificationPhotoDialog.showNewDialog(this, getKey())
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean shouldTakePhoto) {
                // The extra is cleared for either answer, so a recreated activity does not ask
                // again.
                getIntent().putExtra(EXTRA_SHOW_DIALOG, false);

                if (shouldTakePhoto) {
                    takePhotos();
                }
            }
        }));
    }

    public void takePhotos() {
        getAnalyticsManager().logClickEvent(getKey(), "take_photos");
        // Asks for a camera app in still-image mode. If no app can handle that, it goes straight
        // to addPhotos. A camera result comes back as request 915, which also leads to addPhotos.
        Intent intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 915);
        } else {
            addPhotos(null);
        }
    }

    public void addPhotos(View view) {
        getAnalyticsManager().logClickEvent(getKey(), "add_photos");

        // uploadImages emits WorkInfo updates. Only a finished state (succeeded, failed or
        // cancelled) shows the toast and reloads the listing.
        getDisposable().add(imageChoosingManager.get().uploadImages(this, getKey())
                .subscribe(new Consumer<WorkInfo>() {
            @Override
            public void accept(WorkInfo workInfo) {

                if (workInfo.getState().isFinished()) {
                    Toast.makeText(ListingDeprecatedActivity.this, R.string.toast_photo_upload, Toast.LENGTH_SHORT).show();
                    refreshListing();
                }
            }
        }, new ErrorDialogAction(this)));
    }

    /**
     * Reloads by key like retrieveData, but without logging a view event.
     */
    protected void refreshListing() {
        getDisposable().add(getDataHelper().deprecatedListingDetails(getKey())
                .subscribe(new Consumer<ListingDeprecated>() {
            @Override
            public void accept(ListingDeprecated listing) {
                setListing(listing);
            }
        }, new ErrorDialogAction(this)));
    }

    private void buyListing() {
        // There are three cases. A stock listing asks for a quantity and perhaps tax. A non-stock
        // listing with a warranty price above zero asks about the warranty. Any other listing buys
        // at once with quantity 0, no tax and no warranty.
        if (getListing().isStock()) {
            getDisposable().add(QuantityPickerDialog.showNewDialog(this,
                    BigDecimal.valueOf(getListing().getPrice()), getListing().getQuantity())
                    .flatMap(new Function<Integer, Observable<StockArguments>>() {
                        @Override
                        public Observable<StockArguments> apply(final Integer quantity) {
                            // The tax dialog is skipped when there is no tax state or the percent
                            // is zero. For example, an empty state gives StockArguments(quantity,
                            // false).
                            if (TextUtils.isEmpty(getListing().getTaxState())
                                    || getListing().getTaxPercent() == 0f) {
                                return Observable.just(new StockArguments(quantity, false));
                            }

                            return TaxDialog.showNewDialog(ListingDeprecatedActivity.this,
                                    getListing().getTaxState(), getListing().getTaxPercent())
                                    .map(new Function<Boolean, StockArguments>() {
                                        @Override
                                        public StockArguments apply(Boolean appliedTax) {
                                            return new StockArguments(quantity, appliedTax);
                                        }
                                    });
                        }
                    }).subscribe(new Consumer<StockArguments>() {
                        @Override
                        public void accept(StockArguments stockArguments) {
                            buyFromPayPal(stockArguments.getQuantity(), stockArguments.isApplySalesTax(), false);
                        }
                    }, new ErrorDialogAction(this)));
        } else if (getListing().getWarrantyPrice() > 0) {
            // The answer from the warranty dialog becomes addWarranty. Quantity stays 0 because
            // only stock listings pick a quantity.
            getDisposable().add(WarrantyDialog.showNewDialog(this,
                    getListing().getWarrantyPrice(), getListing().getPrice())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean addWarranty) {
                            buyFromPayPal(0, false, addWarranty);
                        }
                    }));
        } else {
            buyFromPayPal(0, false, false);
        }
    }

    private void buyFromPayPal(final int quantity, boolean applySalesTax, final boolean addWarranty) {
        getDisposable().add(paypalManager.get().deprecatedBuyListing(this, getListing().getCode(),
                quantity, applySalesTax, addWarranty)
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String purchaseCode) {
                // An empty or null purchase code ends the flow, with no logging and no navigation.
                if (!TextUtils.isEmpty(purchaseCode)) {
                    // A quantity of 0 or below counts as one item for analytics. For example, a
                    // fee of 4.5 logs 4.5 for quantity 0 and 13.5 for quantity 3.
                    int absQuantity = quantity <= 0 ? 1 : quantity;
                    double total = getListing().getFee() * absQuantity;

                    getAnalyticsManager().logPurchaseEvent(getListing().getCode(), total);

                    if (addWarranty) {
                        getAnalyticsManager().logPurchaseEvent("warranty", getListing().getWarrantyPrice());
                    }

                    // The sale's page of the fragment shell.
                    Bundle args = new Bundle();
                    args.putString("code", purchaseCode);
                    // Opens NavActivity on saleFragment, passing the purchase code under the
                    // "code" key.
                    com.galraro.app.market.NavActivity.Companion.start(ListingDeprecatedActivity.this, R.id.saleFragment, args);

                }
            }
        }, new ErrorDialogAction(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 89 is handled on its own: a success reloads the listing, and neither manager
        // sees the result.
        if (requestCode == 89) {
            if (resultCode == Activity.RESULT_OK) {
                retrieveData(getDataHelper(), getKey());
            }
            return;
        }

        // Every other result goes to both managers before the login and camera checks below.
        imageChoosingManager.get().onActivityResult(requestCode, resultCode, data);
        paypalManager.get().onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 908 and 909 are the login request codes from onBuyClicked and onClickComment. After
            // a successful login, the action that was interrupted runs again.
            if (908 == requestCode) {
                //buy
                if (binding.getListing().getSeller().getCode() == null
                        || !binding.getListing().getSeller().getCode().equals(getAuthManager().toString())) {
                    buyListing();
                }
            } else if (909 == requestCode) {
                //comment
                onClickComment();
            }
        } else if (908 == requestCode || 909 == requestCode) {
            // If the login for either action fails or is cancelled, an error toast is shown
            // instead.
            Toast.makeText(this, R.string.error_login, Toast.LENGTH_LONG).show();
        }

        // 915 is the camera request from takePhotos. Whatever the result code, the upload picker
        // opens next.
        if (915 == requestCode) {
            Toast.makeText(this, R.string.toast_upload_choice, Toast.LENGTH_LONG).show();
            addPhotos(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_listing, menu);

        // The share helper is rebuilt each time the menu is created. If the listing is already
        // loaded, its URL is set now; otherwise setListing sets it later.
        shareHelper = new ShareHelper(this, menu, getMenuInflater(),
                getAnalyticsManager(), getKey(), "listing", true);
        if (getListing() != null) {
            shareHelper.setUrl(this, getListing().getShareUrl());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        SubscriptionUtils.hideSubscription(menu, true);
        // The edit item is shown only for a loaded listing that belongs to the current user.
        menu.findItem(R.id.action_edit).setVisible(getListing() != null && getListing().isCurrentUser());
        shareHelper.onPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Edit returns at once, and the item is not offered to shareHelper or the superclass.
        if (item.getItemId() == R.id.action_edit) {
            SellActivity.startEditActivity(this, getListing().getCode());
            return true;
        }

        if (item.getItemId() == R.id.action_refresh) {
            // The binding is cleared first, so no old listing shows while the reload runs. Until
            // the new listing arrives, getListing returns null and clicks that need a listing are
            // ignored.
            binding.setListing(null);

            refreshListing();
        }

        // Every item except edit, including refresh, is still offered to shareHelper and then the
        // superclass. The earlier true value is overwritten on both paths.
        if (shareHelper.onOptionsItemSelected(item)) {
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onStartActivity(Intent intent) {
        // Intents passed up from child views are started, and null ones are ignored.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onViewClicked(@IdRes int viewId) {
        switch (viewId) {
            // The message-seller and comment buttons both open the comment sheet.
            case R.id.button_message_seller:
            case R.id.button_comment:
                onClickComment();
                break;
            case R.id.buy:
                onBuyClicked(null);
                break;
        }
    }

    public ActivityListingDeprecatedBinding getBinding() {
        return binding;
    }

    @Nullable
    @Override
    protected String getParentActivityData() {
        // The parent data is the device slug, or null before a listing has loaded.
        return getListing() == null ? null : getListing().getDevice().getSlug();
    }

    @Override
    protected int getKeySegmentIndex() {
        return 1;
    }
}
