/*
 * Applied to each listener, it passes a line item, its service-alert digest and the
 * hide-related-lines flag to showDordeNex, together with the fragment's transit type and agency.
 */
package app.lines.alerts;

import com.cytadex.home.lines.search.SearchLineFragment;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.dordenex.LineServiceAlertDigest;

import app.util3.ItemPredicate;

public final class ServiceAlertInvoker implements ItemPredicate {

    /**
     * The fragment's transit fields are read when invoke runs, so they reflect its state at that
     * moment rather than at construction.
     */
    public final SearchLineFragment fragment;
    public final SearchLineItem lineItem;
    public final LineServiceAlertDigest digest;
    public final boolean hideRelatedLines;

    public ServiceAlertInvoker(SearchLineFragment fragment, SearchLineItem lineItem, LineServiceAlertDigest digest, boolean hideRelatedLines) {
        this.fragment = fragment;
        this.lineItem = lineItem;
        this.digest = digest;
        this.hideRelatedLines = hideRelatedLines;
    }

    /**
     * A listener that keeps the default showDordeNex throws UnsupportedOperationException
     * here.
     */
    @Override
    public final boolean invoke(Object listener) {
        ((DordeNexListener) listener).showDordeNex(lineItem, digest, fragment.transitType, fragment.transitAgency, hideRelatedLines);
        // Returns true for every call that completes without throwing.
        return true;
    }
}
