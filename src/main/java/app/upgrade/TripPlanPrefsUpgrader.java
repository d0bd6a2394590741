/*
 * Single upgrade step that empties the trip_plan_prefs shared preferences.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class TripPlanPrefsUpgrader implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        // apply() commits to memory at once and writes to disk in the background, so later reads
        // see the preferences empty even before they are persisted.
        requestContext.context.getSharedPreferences("trip_plan_prefs", Context.MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public final String toString() {
        return "Upgrader132To133";
    }
}
