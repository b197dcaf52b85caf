/*
 * Turns a tapped browse entry or row into one RowNavigationEvent and publishes it through a single
 * state flow, where the screen reads it. Each event carries either a destination link or a typed
 * route, and the mask passed to the event chooses which one.
 */
package com.galraro.app.market.home;

import androidx.lifecycle.ViewModel;

import com.galraro.app.market.compose.RowNavigationEvent;
import com.galraro.app.market.search.BrowseCarrierComposer;
import com.galraro.app.market.search.SearchComposer;
import com.galraro.app.market.section.FilterParameters;
import com.galraro.app.market.section.SectionFilters;
import com.galraro.app.market.section.SectionHomeComposer;
import com.galraro.sdk.model.Browse;
import com.galraro.sdk.model.Link;
import com.galraro.sdk.model.Row;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HomeViewModel extends ViewModel {
    /**
     * Starts as null and holds the latest event; an input that yields no destination leaves the
     * previous value in place.
     */
    public final MutableStateFlow<RowNavigationEvent> navigationEvent = StateFlowKt.MutableStateFlow(null);

    /**
     * The checks run in a fixed order of link, provider, section and then query, so an entry with
     * several of these set uses the first one found.
     */
    public final void navigateToBrowse(Browse browse) {
        browse.getClass();
        RowNavigationEvent rowNavigationEvent;
        if (browse.getLink() != null) {
            Link link = browse.getLink();
            link.getClass();
            String name = browse.getName();
            // Mask 15 sets bit 4, so the url falls back to null, and leaves bit 0x10 clear, so the
            // route is kept.
            rowNavigationEvent = new RowNavigationEvent(null, new SectionFilters(new FilterParameters(name, link.getFilters())), 15);
        } else if (browse.getProvider() != null) {
            String provider = browse.getProvider();
            provider.getClass();
            String name = browse.getName();
            rowNavigationEvent = new RowNavigationEvent(null, new BrowseCarrierComposer.Carrier(provider, name), 15);
        } else if (browse.getSection() != null) {
            String section = browse.getSection();
            section.getClass();
            String name = browse.getName();
            rowNavigationEvent = new RowNavigationEvent(null, new SectionHomeComposer.Section(section, name), 15);
        } else {
            String query = browse.getQuery();
            rowNavigationEvent = new RowNavigationEvent(null, new SearchComposer.Search(query), 15);
        }
        this.navigationEvent.setValue(rowNavigationEvent);
    }

    public final void navigateToRowLink(Row row) {
        row.getClass();
        String target = row.getTarget();
        // A non-blank target wins over any link the row also has.
        if (target != null && !StringsKt.isBlank(target)) {
            // Mask 27 is 16+8+2+1, so the route becomes null and the url is kept.
            RowNavigationEvent rowNavigationEvent = new RowNavigationEvent(Objects.requireNonNull(row.getTarget()), null, 27);
            this.navigationEvent.setValue(rowNavigationEvent);
            return;
        }
        Link link = row.getLink();
        SectionFilters sectionFilters = null;
        if (link != null) {
            String text = row.getText();
            sectionFilters = new SectionFilters(new FilterParameters(text, link.getFilters()));
        }
        // A row with neither a target nor a link publishes nothing.
        if (sectionFilters == null) {
            return;
        }
        RowNavigationEvent rowNavigationEvent = new RowNavigationEvent(null, sectionFilters, 15);
        this.navigationEvent.setValue(rowNavigationEvent);
    }
}
