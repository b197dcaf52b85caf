package com.galraro.app.market.byod;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.galraro.app.market.ExternalActivity;
import com.galraro.app.market.R;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.databinding.ActivityByodBinding;
import com.galraro.app.market.device.DeviceActivity;
import com.galraro.app.market.search.SearchActivity;
import com.galraro.app.market.util.ShareHelper;
import com.galraro.app.market.view.listener.OnOpenUrl;
import com.galraro.app.market.view.listener.OnRowSelectedListener;
import com.galraro.sdk.data.rx.ErrorDialogAction;
import com.galraro.sdk.model.Byod;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.model.TempRow;
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener;
import com.galraro.sdk.ui.listener.OnProductSelectedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.util.CustomTabUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * BYOD landing page. Deep links that point at a child page are sent on to search or device
 * screens, and this screen then closes.
 */
public class ByodActivity extends ExternalActivity implements OnDeviceSelectedListener, OnRowSelectedListener,
    PassThroughListener, OnOpenUrl, OnProductSelectedListener,
    com.galraro.app.market.sdk.ui.listener.PassThroughListener, com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener {

  public static void startActivity(Activity activity, String key) {
    Intent intent = new Intent(activity, ByodActivity.class);
    ExternalActivity.Companion.addData(intent, key);
    activity.startActivity(intent);
  }

  private ActivityByodBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The url is validated first before continuing to the rest of onCreate
    validateUrl();

    binding = DataBindingUtil.setContentView(this, R.layout.activity_byod);
    binding.setUrlListener(this);
    binding.setPassThroughListener(this);
    // The browse listener slot is given null; the other slots are all served by this activity.
    binding.recyclerview.setListeners(this, this, null, this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void retrieveData(MarketDataHelper dataHelper, String keyword) {
    getDisposable().add(dataHelper.getByodHomepage(keyword)
        .subscribe(new Consumer<Byod>() {
          @Override
          public void accept(Byod byod) {
            ByodActivity.this.setByod(byod);
          }
        }, new ErrorDialogAction(this)));
  }

  private ShareHelper shareHelper;
  private String shareUrl;

  /**
   * getName() is called before the null check on the next line, so a null response fails at that
   * point. shareHelper is only set in onCreateOptionsMenu, so data arriving before the menu exists
   * keeps its share URL until the menu is created.
   */
  private void setByod(final Byod byodResponse) {
    binding.setByod(byodResponse);
    setTitle(byodResponse.getName());
    shareUrl = byodResponse == null ? null : byodResponse.getShareUrl();
    if (shareHelper != null) {
      shareHelper.setUrl(this, shareUrl);
    }
  }

  @Override
  public void onDeviceSelected(Device device, boolean selectable) {
    // The final true flag is passed through to DeviceActivity here but not in the deep-link
    // redirect.
    DeviceActivity.startActivity(this, device.getSlug(), getKey(), true);
  }

  @Override
  public void onHomeRowSelected(TempRow row) {
    openUrl(row.getTarget());
  }

  @Override
  public void openUrl(String url) {
    // Null or empty targets are ignored, so no tab is opened for them.
    if (!TextUtils.isEmpty(url)) {
      CustomTabUtils.INSTANCE.startActivity(this, url);
    }
  }

  @Override
  public void onStartActivity(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void onViewClicked(int viewId) {
    // Only the "more" button is handled; clicks on other views are dropped.
    if (viewId == R.id.button_more) {
      SearchActivity.startByodActivity(this, getKey());
    }
  }

  /**
   * Checks whether the URL points to a child page. If so, redirect to the BYOD search list or
   * the device page and close this one.
   */
  private void validateUrl() {
    if (getIntent() == null) {
      return;
    }
    Uri data = getIntent().getData();

    // A link such as /x/key/list goes to search, while /x/key/slug goes to a device page. The key
    // is segment 1, as set by getKeySegmentIndex, and the child page is segment 2.
    if (data != null) {
      List<String> pathSegments = data.getPathSegments();

      // If the URL is for a specific child activity, redirect
      if (pathSegments.size() > 2) {
        if ("list".equals(pathSegments.get(2))) {
          SearchActivity.startByodActivity(this, getKey());
        } else {
          DeviceActivity.startActivity(this, pathSegments.get(2), getKey());
        }
        finish();
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // A new helper is built every time the menu is created, replacing any earlier one.
    shareHelper = new ShareHelper(this, menu, getMenuInflater(),
        getAnalyticsManager(), getKey(), "byod", true);
    if (shareUrl != null) {
      shareHelper.setUrl(this, shareUrl);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Assumes onCreateOptionsMenu has already run so that shareHelper is set.
    shareHelper.onPrepareOptionsMenu(menu);

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    shareHelper.onOptionsItemSelected(item);

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onProductSelected(Product product, boolean isAdditional) {
    DeviceActivity.startActivity(this, product.getSlug(), getKey(), true);
  }

  @Override
  protected int getKeySegmentIndex() {
    // Position of the key in the URL path segments; the redirect checks in validateUrl depend on
    // this value.
    return 1;
  }
}
