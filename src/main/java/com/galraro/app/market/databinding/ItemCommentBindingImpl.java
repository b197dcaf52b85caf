/*
 * Binds one Comment to the views of a comment item. The constructor takes six views out of the
 * layout by index, clears their tags and marks everything dirty. setComment or setVariable then
 * marks the comment dirty and requests a rebind. executeBindings later copies the comment's date,
 * text, author name, image URL and staff and seller flags into the views. mDirtyFlags is set and
 * cleared only inside synchronized blocks on this.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.user.CircleImageView;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.app.market.view.CommentTag;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.model.User;

public class ItemCommentBindingImpl extends ItemCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView5;
  private long mDirtyFlags = -1L;

  public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views are mapped, and the indices match the casts below: 0 root layout, 1 user image, 2
    // name, 3 tag, 4 date and 5 the comment text.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (CommentTag) bindings[3]
        , (CircleImageView) bindings[1]
    );
    // Every bound view has its tag cleared and the root gets its own tag. invalidateAll runs last,
    // so the first binding pass covers every view.
    this.date.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.name.setTag(null);
    this.tag.setTag(null);
    this.userImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the "all" flag in the mapping at the end of the class. executeBindings tests
      // 0x3, so this bit alone triggers a full update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 is the id this binding uses for the comment variable, the same id sent to
    // notifyPropertyChanged. Any other id returns false, telling the caller the variable is not
    // handled here.
    if (22 == variableId) {
      setComment((Comment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(@Nullable Comment comment) {
    this.mComment = comment;
    synchronized (this) {
      // Setting bit 0x1 and then requesting a rebind defers the view updates. A null comment is
      // accepted, and every view is then bound with null or false values.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset inside the lock. A setComment that arrives during binding
    // therefore sets a fresh bit and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // date_created is read as an Instant now, shown as the other bindings show dates
    kotlin.time.Instant commentDate = null;
    String commentImg = null;
    String commentName = null;
    String commentComment = null;
    boolean commentSeller = false;
    boolean commentStaff = false;
    Comment comment = mComment;
    User commentUser = null;

    // Example: after setComment alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are
    // read. After invalidateAll it is 0x2, and 0x2 & 0x3 = 2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      // if variable comment != null
      if (comment != null) {
        // read comment.date
        commentDate = comment.getDate();
        // read comment.isSeller()
        commentSeller = comment.isSeller();
        // read comment.comment
        commentComment = comment.getComment();
        // read comment.user
        commentUser = comment.getUser();
        // read comment.isStaff()
        commentStaff = comment.isStaff();
      }


      // The user and the user's image are each checked for null. A comment without a user, or a
      // user without an image, gives a null name or image URL instead of an exception.
      if (commentUser != null) {
        // read comment.user.profileImage
        commentImg = (commentUser.getImage() != null ? commentUser.getImage().getUrl() : null);
        // read comment.user.displayName
        commentName = commentUser.getDisplayName();
      }
    }
    // All views are written in one block under the same mask, so they always update together from
    // the values read above.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingUtils.setText(this.date, commentDate);
      TextViewBindingAdapter.setText(this.mboundView5, commentComment);
      TextViewBindingAdapter.setText(this.name, commentName);
      this.tag.setStaff(commentStaff);
      this.tag.setSeller(commentSeller);
      BindingUtils.loadCroppedImage(this.userImage, commentImg);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with a local field count of 0, so no observable fields are tracked and
    // a field change never triggers a rebind.
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): comment
      flag 1 (0x2L): null
    flag mapping end*/
}
