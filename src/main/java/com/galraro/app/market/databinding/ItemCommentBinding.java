/*
 * Declares the views a comment list item exposes (date, name, tag and user image) and the Comment
 * being shown. The constructor passes the root and local field count to ViewDataBinding, then
 * stores each view reference.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.user.CircleImageView;
import com.galraro.app.market.view.CommentTag;
import com.galraro.sdk.model.Comment;

public abstract class ItemCommentBinding extends ViewDataBinding {

  /**
   * Holds the comment last given to the binding, which the implementing class reads when it
   * rebinds the views.
   */
  protected Comment mComment;

  public final TextView date;

  public final TextView name;

  public final CommentTag tag;

  public final CircleImageView userImage;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView name, CommentTag tag, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.name = name;
    this.tag = tag;
    this.userImage = userImage;
  }
}
