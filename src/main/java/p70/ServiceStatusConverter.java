/*
 * Converts protocol structs into the older alert model. decode maps an MVServiceStatus to a
 * ServiceStatus. toServiceAlert and toLineDigests both call decode for their statuses, so every
 * category is mapped the same way. The class has only static methods.
 */
package p70;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.dordenex.ServiceAlert;
import com.cytadex.dordenex.ServiceAlertAffectedLine;
import com.cytadex.dordenex.ServiceStatus;
import com.cytadex.dordenex.ServiceStatusCategory;
import com.cytadex.image.ImageUtils;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.dordeNex.MVAffectedLine;
import com.telmezo.cytadex.protocol.dordeNex.MVLineAlertDigest;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the server's service status, alert and line digest structs into the older alert model.
 */
public final class ServiceStatusConverter {

    /**
     * Private, so the class is only used through its static methods.
     */
    private ServiceStatusConverter() {
    }

    /** A status without a category is UNKNOWN. */
    @NonNull
    public static ServiceStatus decode(@Nullable MVServiceStatus status) {
        // A null status and a status with a null category both become UNKNOWN; the description is
        // kept whenever the status itself is present.
        if (status == null || status.category == null) {
            return new ServiceStatus(ServiceStatusCategory.UNKNOWN, status != null ? status.description : null);
        }
        ServiceStatusCategory category;
        // Each listed protocol category maps to the category of the same name.
        switch (status.category) {
            case CRITICAL:
                category = ServiceStatusCategory.CRITICAL;
                break;
            case MODIFIED:
                category = ServiceStatusCategory.MODIFIED;
                break;
            case INFO:
                category = ServiceStatusCategory.INFO;
                break;
            case REGULAR:
                category = ServiceStatusCategory.REGULAR;
                break;
            // Any other protocol category value also becomes UNKNOWN.
            default:
                category = ServiceStatusCategory.UNKNOWN;
        }
        return new ServiceStatus(category, status.description);
    }

    @NonNull
    public static ServiceAlert toServiceAlert(@NonNull MVServiceAlertDetails details) {
        // The alert keeps the server's alert id; a null status on the details becomes UNKNOWN
        // through decode.
        return new ServiceAlert(details.alertId, decode(details.status));
    }

    /**
     * Each line's digest: the affected line, its status and its alert ids. A digest that lists no
     * alert is dropped, as a trip-plan leg drops it; a null list gives none.
     */
    @NonNull
    public static List<LineServiceAlertDigest> toLineDigests(@Nullable List<MVLineAlertDigest> digests) {
        if (digests == null) {
            // A null input gives an empty list, not null.
            return Collections.emptyList();
        }
        // The capacity is sized to the input; the result is shorter when digests are dropped.
        List<LineServiceAlertDigest> lineDigests = new ArrayList<>(digests.size());
        for (MVLineAlertDigest digest : digests) {
            // Example: for digests whose alert id lists are [a1], [] and null, only the first is
            // converted.
            if (digest.alertIds == null || digest.alertIds.isEmpty()) {
                continue;
            }
            MVAffectedLine line = digest.affectedLine;
            // The line group id is wrapped in a ServerId only when the struct marks it as set;
            // otherwise the affected line has no group id.
            ServiceAlertAffectedLine affectedLine = new ServiceAlertAffectedLine(line.name, ImageUtils.toImage(line.icon),
                    line.isSetLineGroupId() ? new ServerId(line.lineGroupId) : null);
            // The digest's alert id list is passed on as it is.
            lineDigests.add(new LineServiceAlertDigest(affectedLine, decode(digest.serviceStatus), digest.alertIds));
        }
        return lineDigests;
    }
}
