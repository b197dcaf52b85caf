package com.galraro.sdk.model;

import kotlin.time.Instant;

/**
 * Represents the fields for a user profile.
 *
 */
public interface UserFields {

    String getCountry();
    String getDisplayName();
    Image getFlag();
    String getIdentifier();
    Image getImage();
    Instant getJoinDate();
    String getLocation();
    Ratings getRatings();
    StatsItem getStats();
    /**
     * The primitive return means every implementation must give a definite value.
     */
    boolean getTrusted();
}
