/*
 * Concrete fragment_search binding that turns three lists into the screen's visibility state. Each
 * setter stores its value, ORs in a dirty bit (listener 0x1, history 0x2, rows 0x4, trending 0x10,
 * with 0x20 for invalidateAll) and requests a rebind. executeBindings then snapshots and clears
 * the bits and derives progress, empty-view and list visibility. It pushes only values whose
 * inputs changed into the list and into the plain views at slots 1 and 3. Higher bits set during
 * that pass record which branch each derived value took.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener;
import com.galraro.app.market.search.SearchRecyclerView;
import com.galraro.app.market.view.SearchToolbar;

import java.util.List;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id. Slots 0 to 3 are located through their binding tags, which
    // the constructor clears once each view is cast.
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView1;

  @NonNull
  private final LinearLayout mboundView3;

  private long mDirtyFlags = -1L;

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SearchRecyclerView) bindings[2]
        , (SearchToolbar) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.rv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 stands for every input at once: each mask tested in executeBindings (0x36, 0x24,
        // 0x30, 0x22, 0x21) includes it, so the first pass applies all values.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Ids 63, 54, 100 and 117 match those the setters pass to notifyPropertyChanged; any id not
    // listed returns false, so the caller knows the variable was not taken.
    if (63 == variableId) {
      setListener((OnProductSelectedListener) variable);
    }
    else if (54 == variableId) {
      setHistory((List) variable);
    }
    else if (100 == variableId) {
      setRows((List) variable);
    }
    else if (19 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (117 == variableId) {
      setTrending((List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable OnProductSelectedListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  public void setHistory(@Nullable List History) {
    this.mHistory = History;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  public void setRows(@Nullable List Rows) {
    this.mRows = Rows;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }
  public void setTrending(@Nullable List Trending) {
    this.mTrending = Trending;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter running during the pass sets fresh
      // bits for the next rebind instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnProductSelectedListener listener = mListener;
    List history = mHistory;
    List rows = mRows;
    List trending = mTrending;
    boolean rowsNull;
    int rvVisibility;
    boolean rowsNotNull;

    // 0x36 covers a change to rows, history or trending, or a full invalidation: those are the
    // inputs that feed progress visibility.
    if ((dirtyFlags & 0x36L) != 0) {
      if ((dirtyFlags & 0x24L) != 0) {
        rowsNull = rows == null;
        if ((dirtyFlags & 0x24L) != 0) {
          if (rowsNull) {
            // The non-null branch sets 0x10000, which enables the size check below; 0x800 and
            // 0x400 record which way rowsNull went.
            dirtyFlags |= 0x20800L;
          }
          else {
            dirtyFlags |= 0x10400L;
          }
        }
        rvVisibility = rowsNull ? View.GONE : View.VISIBLE;
      }
      else {
        rvVisibility = 0;
        rowsNull = false;
      }
      rowsNotNull = rows != null;
      if ((dirtyFlags & 0x36L) != 0) {
        if (rowsNotNull) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
    }
    else {
      rvVisibility = 0;
      rowsNull = false;
      rowsNotNull = false;
    }

    // without results, history alone counts as content
    boolean hasContent = (dirtyFlags & 0x4000L) != 0 && history != null;

    long rowsPresentFlag = dirtyFlags & 0x10000L;
    int emptyVisibility;
    if (rowsPresentFlag != 0) {
      // A non-null empty list shows the empty view. For example, setRows with an empty list gives
      // rowsEmpty true and emptyVisibility VISIBLE, keeps the list VISIBLE, and makes hasContent
      // true below, so the progress bar hides.
      boolean rowsEmpty = (rows != null ? rows.size() : 0) == 0;
      if (rowsPresentFlag != 0) {
        dirtyFlags |= rowsEmpty ? 0x200L : 0x100L;
      }
      emptyVisibility = rowsEmpty ? View.VISIBLE : View.GONE;
    }
    else {
      emptyVisibility = 0;
    }

    long contentFlags = dirtyFlags & 0x36L;
    if (contentFlags != 0) {
      if (rowsNotNull) {
        hasContent = true;
      }
      if (contentFlags != 0) {
        if (hasContent) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    else {
      hasContent = false;
    }

    if ((dirtyFlags & 0x24L) != 0) {
      // When rows are null the empty view stays hidden even though there are no results; only a
      // zero-size, non-null list shows it.
      if (rowsNull) {
        emptyVisibility = View.GONE;
      }
    }
    else {
      emptyVisibility = 0;
    }

    // Trending only matters when neither results nor history counted as content. For example,
    // after invalidateAll with rows and history null and trending set, 0x4000 and 0x1000 are set
    // and hasContent is false. trendingLoaded is then true, so both the progress bar and the list
    // end up GONE.
    boolean trendingLoaded = (dirtyFlags & 0x1000L) != 0 && trending != null;

    // the progress bar hides once results, history or trending are available
    long progressFlags = dirtyFlags & 0x36L;
    int progressVisibility;
    if (progressFlags != 0) {
      boolean loaded = true;
      if (!hasContent) {
        loaded = trendingLoaded;
      }
      if (progressFlags != 0) {
        dirtyFlags |= loaded ? 0x80L : 0x40L;
      }
      progressVisibility = loaded ? View.GONE : View.VISIBLE;
    }
    else {
      progressVisibility = 0;
    }

    // Each view is written only when a mask covering its inputs is dirty, so unrelated setter
    // calls leave it untouched.
    if ((dirtyFlags & 0x36L) != 0) {
      this.mboundView1.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.mboundView3.setVisibility(emptyVisibility);
      this.rv.setResults(rows);
      this.rv.setVisibility(rvVisibility);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.rv.setTrending(trending);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.rv.setHistory(history);
    }
    // The listener bit 0x1 appears only in this mask, so changing the listener updates the list's
    // listener and nothing else.
    if ((dirtyFlags & 0x21L) != 0) {
      this.rv.setListener(listener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
