/*
 * Declares a binding that holds a list of questions and a question-click listener. It exposes no
 * view fields and no getters, and leaves both setters to a subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.support.faq.QuestionsRecyclerView;
import com.galraro.sdk.model.Question;

import java.util.List;

public abstract class ActivitySearchFaqBinding extends ViewDataBinding {
  @Bindable
  protected QuestionsRecyclerView.OnQuestionClickedListener mListener;

  /**
   * Null until a subclass setter assigns it.
   */
  @Bindable
  protected List<Question> mQuestions;

  protected ActivitySearchFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable QuestionsRecyclerView.OnQuestionClickedListener listener);

  public abstract void setQuestions(@Nullable List<Question> questions);
}
