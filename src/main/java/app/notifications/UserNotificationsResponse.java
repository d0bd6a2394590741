/*
 * Turns a parsed Thrift MVAllValidNotifications result into a list by transforming its
 * notifications field. If that conversion throws, it falls back to an empty list.
 */
package app.notifications;

import androidx.annotation.NonNull;

import crash.CrashReporter;

import com.cytadex.commons.request.BadResponseException;
import com.telmezo.cytadex.protocol.users.MVAllValidNotifications;
import com.vungle.ads.internal.util.e_2;

import app.request.MapLayerTag;

import java.util.Collections;

import org.apache.thrift.TBase;

import logging.Logger;

import collections.ListTransformer;

public class UserNotificationsResponse extends MapLayerTag {

    public UserNotificationsResponse() {
        super(MVAllValidNotifications.class);
    }

    @NonNull
    @Override
    public final Object parse(@NonNull TBase result) throws BadResponseException {
        // The cast relies on the result being the MVAllValidNotifications type given to the
        // constructor.
        MVAllValidNotifications data = (MVAllValidNotifications) result;
        try {
            return ListTransformer.transform(data.notifications, null, new e_2(15));
        } catch (Exception e) {
            Logger.error("GetUserNotificationsResponse", e, "GetUserNotificationsResponse failure!");
            CrashReporter.getInstance().report(new BadResponseException("GetUserNotificationsResponse failure!", e));
            return Collections.emptyList();
        }
    }
}
