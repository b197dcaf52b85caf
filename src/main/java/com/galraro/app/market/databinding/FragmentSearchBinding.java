/*
 * Binding for the fragment_search layout, exposing a SearchRecyclerView and a SearchToolbar. It
 * also carries five bindable variables: a product-selected listener, three raw Lists (history,
 * rows, trending) and a click listener. Getters read the protected fields directly. Four setters
 * are abstract; FragmentSearchBindingImpl implements them to store the value, flag it dirty and
 * request a rebind, and it adds setClickListener itself. inflate resolves R.layout.fragment_search
 * through ViewDataBinding.inflateInternal.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener;
import com.galraro.app.market.search.SearchRecyclerView;
import com.galraro.app.market.view.SearchToolbar;

import java.util.List;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchRecyclerView rv;

  @NonNull
  public final SearchToolbar toolbar;

  @Bindable
  protected OnProductSelectedListener mListener;

  /**
   * Raw List with no element type, so callers get no compile-time check on what the history, rows
   * or trending lists contain.
   */
  @Bindable
  protected List mHistory;

  @Bindable
  protected List mRows;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected List mTrending;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchRecyclerView rv, SearchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable OnProductSelectedListener listener);

  @Nullable
  public OnProductSelectedListener getListener() { return mListener; }

  @Nullable
  public List getHistory() { return mHistory; }

  @Nullable
  public List getRows() { return mRows; }

  @Nullable
  public List getTrending() { return mTrending; }

  public abstract void setHistory(@Nullable List history);

  public abstract void setRows(@Nullable List rows);

  public abstract void setTrending(@Nullable List trending);

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and discarded; null is what reaches the four-argument
    // overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }
}
