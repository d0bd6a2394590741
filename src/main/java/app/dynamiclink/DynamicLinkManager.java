/*
 * Process-wide holder for a link waiting to be consumed, a condition variable for signalling that
 * the link is ready, and a first-launch flag. The two getters read query params from the pending
 * link without removing it. A waiter takes the link after the signal opens. Each getter turns a
 * missing, malformed or failing value into null rather than throwing.
 */
package app.dynamiclink;

import android.os.ConditionVariable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.util.concurrent.atomic.AtomicReference;

import app.util3.StringUtils2;

/**
 * Singleton manager for receiving any dynamic link.
 */
public final class DynamicLinkManager {

    @NonNull
    public static final DynamicLinkManager INSTANCE = new DynamicLinkManager();

    /**
     * An object used for notifications when the pending link is ready.
     */
    @NonNull
    public final ConditionVariable linkReady;

    /**
     * A boolean flag, initially true.
     */
    @NonNull
    public final AtomicReference<Boolean> firstLaunch;

    /**
     * The pending link, or null once it has been retrieved.
     */
    @NonNull
    public final AtomicReference<DynamicLink> pendingLink;

    public DynamicLinkManager() {
        // Starts closed, so block() waits until open() is called.
        this.linkReady = new ConditionVariable(false);
        this.firstLaunch = new AtomicReference<>(true);
        this.pendingLink = new AtomicReference<>(null);
    }

    @Nullable
    public ServerId getServerId() {
        try {
            DynamicLink link = pendingLink.get();
            // Only a non-empty, all-digit "imi" value reaches ServerId.parse, so "12a" or "" gives
            // null without parsing.
            String serverId = link != null ? link.params.get("imi") : null;
            return !TextUtils.isEmpty(serverId) && TextUtils.isDigitsOnly(serverId)
                    ? ServerId.parse(serverId)
                    : null;
        } catch (Exception e) {
            // Any parse failure is reported as "no server id" instead of propagating.
            return null;
        }
    }

    @Nullable
    public LatLonE6 getLocation() {
        try {
            DynamicLink link = pendingLink.get();
            String location = link != null ? link.params.get("iml") : null;
            if (TextUtils.isEmpty(location)) {
                return null;
            }

            // Expects exactly "lat,lon". For example, "52.5,13.4" splits into two parts, while
            // "52.5" or "1,2,3" gives null.
            String[] latlon = StringUtils2.split(location, ',');
            if (latlon.length != 2) {
                return null;
            }

            String lat = latlon[0];
            String lon = latlon[1];
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                return null;
            }

            // Non-numeric text such as "abc" makes parseDouble throw, and the catch below turns
            // that into null.
            return LatLonE6.fromDegrees(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (Exception e) {
            return null;
        }
    }

}
