/*
 * Binding for fragment_search_faq with a single SearchToolbar view field and two bindable
 * variables: a question-click listener and a raw List of questions. The setters are abstract and
 * left to the concrete binding, while the getters return the protected fields as last stored.
 * inflate passes R.layout.fragment_search_faq to ViewDataBinding.inflateInternal.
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
import com.galraro.app.market.support.faq.QuestionsRecyclerView;
import com.galraro.app.market.view.SearchToolbar;

import java.util.List;

public abstract class FragmentSearchFaqBinding extends ViewDataBinding {
  @NonNull
  public final SearchToolbar toolbar;

  @Bindable
  protected QuestionsRecyclerView.OnQuestionClickedListener mListener;

  /**
   * Raw List, so nothing here checks what element type the questions are.
   */
  @Bindable
  protected List mQuestions;

  protected FragmentSearchFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable QuestionsRecyclerView.OnQuestionClickedListener listener);
  @Nullable
  public QuestionsRecyclerView.OnQuestionClickedListener getListener() {
      return mListener;
  }

  public abstract void setQuestions(@Nullable List questions);
  @Nullable
  public List getQuestions() {
      return mQuestions;
  }

  @NonNull
  public static FragmentSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The fetched default component goes unused; the overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_faq, root, attachToRoot, component);
  }
}
