/*
 * Exposes the views of the user-info layout, twelve in all counting labels and the
 * ConstraintLayout, together with the user name, section and StatsItem variables that a concrete
 * subclass binds. Callers set those values only through the three abstract setters, so this base
 * type does not fix how they reach the views.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.StatsItem;

public abstract class MergeUserInfoBinding extends ViewDataBinding {

    /**
     * Backing fields for the three bound variables; nothing in this type reads or writes them, so
     * that is left to the subclass's setters.
     */
    protected String mSection;
    protected StatsItem mStats;
    protected String mUserName;
    @NonNull
    public final TextView active;
    @NonNull
    public final TextView bought;
    @NonNull
    public final TextView comments;
    @NonNull
    public final TextView completed;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView labelActive;
    @NonNull
    public final TextView labelBought;
    @NonNull
    public final TextView labelComments;
    @NonNull
    public final TextView labelCompleted;
    @NonNull
    public final TextView labelSold;
    @NonNull
    public final TextView sold;

    /**
     * Stores all twelve views it is given; the parameter order must match what the subclass passes
     * in.
     */
    protected MergeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull TextView active, @NonNull TextView bought,
                                   @NonNull TextView comments, @NonNull TextView completed,
                                   @NonNull ConstraintLayout constraintLayout,
                                   @NonNull TextView label, @NonNull TextView labelActive,
                                   @NonNull TextView labelBought, @NonNull TextView labelComments,
                                   @NonNull TextView labelCompleted, @NonNull TextView labelSold,
                                   @NonNull TextView sold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.bought = bought;
        this.comments = comments;
        this.completed = completed;
        this.constraintLayout = constraintLayout;
        this.label = label;
        this.labelActive = labelActive;
        this.labelBought = labelBought;
        this.labelComments = labelComments;
        this.labelCompleted = labelCompleted;
        this.labelSold = labelSold;
        this.sold = sold;
    }

    /**
     * Abstract, so any binding of this layout must supply how the user name is bound; the
     * annotation allows null.
     */
    public abstract void setUserName(@Nullable String userName);

    public abstract void setSection(@Nullable String section);

    public abstract void setStats(@Nullable StatsItem stats);

}
