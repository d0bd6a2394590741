/*
 * Applied to each listener, it forwards a stored line item and hide-related-lines flag to
 * showLineAlerts.
 */
package app.lines.alerts;

import com.cytadex.home.lines.search.SearchLineFragment;
import com.cytadex.home.lines.search.SearchLineItem;

import app.util3.ItemPredicate;

public final class LineAlertInvoker implements ItemPredicate {

    /**
     * The fragment's transit type and agency are read when invoke runs, not when the invoker is
     * built, so later changes on the fragment are picked up.
     */
    public final SearchLineFragment fragment;
    public final SearchLineItem lineItem;
    public final boolean hideRelatedLines;

    public LineAlertInvoker(SearchLineFragment fragment, SearchLineItem lineItem, boolean hideRelatedLines) {
        this.fragment = fragment;
        this.lineItem = lineItem;
        this.hideRelatedLines = hideRelatedLines;
    }

    /**
     * The item must be a DordeNexListener, otherwise the cast throws ClassCastException.
     */
    @Override
    public final boolean invoke(Object listener) {
        ((DordeNexListener) listener).showLineAlerts(lineItem, fragment.transitType, fragment.transitAgency, hideRelatedLines);
        // Returns true after every call that completes without throwing.
        return true;
    }
}
