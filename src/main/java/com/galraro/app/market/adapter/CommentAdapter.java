/*
 * Lists comments and appends one footer row after them for adding a comment. The footer is always
 * the last position, so getItemCount, getLayoutResId and getItemAt all use count minus one as the
 * boundary. A comment row binds its Comment. The footer binds the number of comments, the
 * add-comment listener and the enabled flag. The two setters only replace fields, so a new
 * listener or flag reaches the footer the next time it is bound.
 */
package com.galraro.app.market.adapter;

import androidx.annotation.NonNull;

import com.galraro.app.market.R;
import com.galraro.app.market.util.BindAdapterHelperKt;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.BoundAdapterHelperKt;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;

import java.util.List;

public class CommentAdapter extends BoundAdapter {

  private List<Comment> comments;
  private boolean commentsEnabled;
  private PassThroughListener addCommentListener;

  public CommentAdapter(List<Comment> comments, PassThroughListener addCommentListener,
                        OnAdapterItemClickedListener clickListener, boolean commentsEnabled) {
    super(clickListener);
    this.comments = comments;
    this.addCommentListener = addCommentListener;
    this.commentsEnabled = commentsEnabled;
  }

  @Override
  protected int getLayoutResId(int position) {
    // With 3 comments the count is 4, so position 3 gets the footer layout and positions 0 to 2
    // get the comment layout. With a null list, position 0 is the footer.
    return  position == getItemCount() - 1 ? R.layout.item_comment_footer : R.layout.item_comment;
  }

  @Override
  public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
    if (getLayoutResId(position) == R.layout.item_comment) {
      BindAdapterHelperKt.bindData(holder, getItemAt(position));
    } else {
      // getItemCount() - 1 equals the number of comments, or zero when the list is null, and it is
      // bound as an int.
      BindAdapterHelperKt.bindData(holder, getItemCount() - 1); // last item
      BoundAdapterHelperKt.bindListener(holder, addCommentListener);
      BindAdapterHelperKt.bindData(holder, commentsEnabled);
    }
  }

  @Override
  public int getItemCount() {
    // Extra one for the ItemAddComment
    return comments != null ? comments.size() + 1 : 1;
  }

  /**
   * Returns null for the footer position and anything beyond it. Positions below count minus one
   * index directly into comments, which is non-null there because a null list gives a count of 1.
   */
  public Comment getItemAt(int position) {
    if (position < getItemCount() - 1) {
      return comments.get(position);
    } else {
      return null;
    }
  }

  public void setAddCommentListener(PassThroughListener addCommentListener) {
    this.addCommentListener = addCommentListener;
  }

  public void setCommentsEnabled(boolean commentsEnabled) {
    this.commentsEnabled = commentsEnabled;
  }
}
