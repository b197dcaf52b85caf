/*
 * Read-only model of a BYOD page: its name, slug, two about texts, banner and SIM images, share
 * URL and rows. The fields have only getters, so nothing in this class assigns them, and any
 * getter returns null until a value is assigned.
 */
package com.galraro.sdk.model;

import java.util.List;

/**
 * Representing the Model for BYOD.
 */
public final class Byod {

    private String about;

    private Image banner;

    private String name;

    /**
     * Rows stay in TempRow form; RowKt.toRow can turn each into a Row.
     */
    private List<TempRow> rows;

    private String shareUrl;

    private Image sim;

    private String slug;

    private String galraroAbout;

    public final String getAbout() {
        return this.about;
    }

    public final Image getBanner() {
        return this.banner;
    }

    public final String getName() {
        return this.name;
    }

    public final List<TempRow> getRows() {
        return this.rows;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final Image getSim() {
        return this.sim;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getGalraroAbout() {
        return this.galraroAbout;
    }
}
