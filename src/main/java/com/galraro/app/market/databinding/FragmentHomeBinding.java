/*
 * Abstract binding for the home layout. It exposes the container, the empty-state text, the
 * included progress binding, the HomeRecyclerView and the toolbar, and holds the row list and
 * loading state for an implementation to bind.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.home.HomeRecyclerView;
import com.galraro.app.market.view.EmptyStateTextView;
import com.galraro.sdk.network.error.LoadingState;

import java.util.List;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyStateTextView empty;

  /**
   * A nested binding for the included progress layout rather than a plain view, so it has its own
   * bindings and dirty flags.
   */
  @NonNull
  public final IncludeProgressBinding progress;

  @NonNull
  public final HomeRecyclerView recyclerview;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A raw List of rows, assigned only by subclasses in this package or by subclasses.
   */
  protected List mRows;

  protected LoadingState mLoadingState;

  /**
   * Stores the views that a subclass has already cast from its mapped bindings array; the local
   * field count is passed straight to ViewDataBinding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, EmptyStateTextView empty, IncludeProgressBinding progress,
      HomeRecyclerView recyclerview, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.empty = empty;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }
}
