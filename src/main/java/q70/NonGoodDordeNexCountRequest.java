/*
 * Fetches that count, but fetchResults first checks a seen time stored in a private preferences
 * file. If that time falls on the same day as now, the request is marked completed and returns one
 * new parser whose count stays at its default; otherwise it returns an empty list.
 */
package q70;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.prefs.Preference;

import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.util.time.TimeFormats;

import app.request.ApiRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A request to get the count of non-good status metro service alerts.
 */
public final class NonGoodDordeNexCountRequest extends ApiRequest<NonGoodDordeNexCountRequest, NonGoodDordeNexCountParser> {

    /**
     * Compared as milliseconds against System.currentTimeMillis(). The default of 0 applies when
     * nothing has been written.
     */
    public static final Preference.LongPreference seenTimePref = new Preference.LongPreference("seen_time", 0L);

    public NonGoodDordeNexCountRequest(RequestContext context, int appServerPathStringResId, int apiPathStringResId, boolean secure, Class parserClass) {
        super(context, appServerPathStringResId, apiPathStringResId, secure, parserClass);
    }

    @NonNull
    @Override
    public final List<NonGoodDordeNexCountParser> fetchResults() throws IOException, ServerException {
        SharedPreferences prefs = context.getSharedPreferences("service_alert_digests_counter", Context.MODE_PRIVATE);

        long currentTime = System.currentTimeMillis();
        if (TimeFormats.isSameDay(currentTime, seenTimePref.read(prefs))) { // if the same day
            completed = true;
            return Collections.singletonList(newResponse());
        }

        return Collections.emptyList();
    }
}
