/*
 * Abstract binding for the FAQ list layout. It exposes the toolbar view and holds the
 * question-click listener and the raw question list for the implementation to push into views. Its
 * static inflate methods build the binding from R.layout.fragment_faq_list through the data
 * binding library.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.support.faq.QuestionsRecyclerView;

import java.util.List;

public abstract class FragmentFaqListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Set through setListener in the implementation and returned unchanged by getListener.
   */
  protected QuestionsRecyclerView.OnQuestionClickedListener mListener;

  /**
   * A raw List; the implementation passes it straight to the questions view without checking
   * element types.
   */
  protected List mQuestions;

  protected FragmentFaqListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setListener(
      @Nullable QuestionsRecyclerView.OnQuestionClickedListener listener);

  public abstract void setQuestions(@Nullable List questions);
  @Nullable
  public QuestionsRecyclerView.OnQuestionClickedListener getListener() {
      return mListener;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is not used, and this overload passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding registered for it, which is then
    // cast to this type.
    return (FragmentFaqListBinding)ViewDataBinding.<FragmentFaqListBinding>inflateInternal(inflater, R.layout.fragment_faq_list, root, attachToRoot, bindingComponent);
  }
}
