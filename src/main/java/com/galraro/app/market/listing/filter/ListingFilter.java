/*
 * Holds the chosen listing filters, condition, color and storage sets plus a sort value, and
 * passes between Android components as a Parcelable. The has-methods treat a null or empty set as
 * no restriction, so an unset filter matches every value. The sets are written and read through
 * Java serialization in one fixed order.
 */
package com.galraro.app.market.listing.filter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Set;

/**
 * Data for filtering listings.
 */
public class ListingFilter implements Parcelable {

    private Set<String> conditions;

    @Nullable
    private Set<String> colors;

    @Nullable
    private Set<String> storages;

    private int sort;

    public ListingFilter(Set<String> conditions, @Nullable Set<String> colors, @Nullable Set<String> storages, int sort) {
        this.conditions = conditions;
        this.colors = colors;
        this.storages = storages;
        this.sort = sort;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other assigns the sets to the wrong fields.
     */
    protected ListingFilter(Parcel in) {
        conditions = (Set<String>) in.readSerializable();
        colors = (Set<String>) in.readSerializable();
        storages = (Set<String>) in.readSerializable();
        sort = in.readInt();
    }

    public static final Creator<ListingFilter> CREATOR = new Creator<ListingFilter>() {
        @Override
        public ListingFilter createFromParcel(Parcel in) {
            return new ListingFilter(in);
        }

        @Override
        public ListingFilter[] newArray(int size) {
            return new ListingFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These casts need Set implementations that are Serializable, such as HashSet.
        parcel.writeSerializable((Serializable) conditions);
        parcel.writeSerializable((Serializable) colors);
        parcel.writeSerializable((Serializable) storages);
        parcel.writeInt(sort);
    }

    public Set<String> getConditions() {
        return conditions;
    }

    @Nullable
    public Set<String> getColors() {
        return colors;
    }

    @Nullable
    public Set<String> getStorages() {
        return storages;
    }

    public int getSort() {
        return sort;
    }

    public boolean hasCondition(String condition) {
        // E.g. conditions {"New"} give false for "Used", while a null or empty set gives true for
        // any condition.
        return conditions == null || conditions.size() <= 0 || conditions.contains(condition);
    }

    public boolean hasColor(String color) {
        return colors == null || colors.size() <= 0 || colors.contains(color);
    }

    public boolean hasStorage(String storage) {
        return storages == null || storages.size() <= 0 || storages.contains(storage);
    }
}
