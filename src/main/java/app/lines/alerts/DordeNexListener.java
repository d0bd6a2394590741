/*
 * Receives requests to show alerts for a line. Only showLineAlerts must be implemented. The
 * service-alert digest and Twitter feed entries throw UnsupportedOperationException unless an
 * implementer overrides them, so callers may use them only with listeners that do.
 */
package app.lines.alerts;

import androidx.annotation.NonNull;

import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitType;

public interface DordeNexListener {

    void showLineAlerts(@NonNull SearchLineItem lineItem, TransitType transitType, TransitAgency transitAgency, boolean hideRelatedLines);

    default void showDordeNex(@NonNull SearchLineItem srcLineItem, @NonNull LineServiceAlertDigest digest, TransitType transitType, TransitAgency transitAgency, boolean hideRelatedLines) {
        throw new UnsupportedOperationException("service alerts does not supported");
    }

    default void showTwitterAlerts() {
        throw new UnsupportedOperationException("twitter feeds service alerts does not supported");
    }
}
