/*
 * One-time upgrade step that empties the per-server trip plan preference files. It reads the known
 * server ids from the app database and, for each id, clears the SharedPreferences file named
 * "trip_plan_prefs_" plus that id. Clearing uses apply, so the removals are written in the
 * background.
 */
package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import tables.DatabaseTables;

import java.io.IOException;

public final class TripPlanPrefsUpgrader2 implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        Context context = requestContext.context;
        SQLiteDatabase readableDatabase = DatabaseHelper.get(context).getCytadexReadableDatabase();
        for (ServerId serverId : DatabaseTables.getServerIds(readableDatabase)) {
            // For example, server id 12 gives the file "trip_plan_prefs_12"; getSharedPreferences
            // with mode 0 (private) creates the file if it does not exist.
            String prefsName = "trip_plan_prefs_" + Integer.toString(serverId.id);
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
            if (sharedPreferences != null) {
                sharedPreferences.edit().clear().apply();
            }
        }
    }

    @Override
    public final String toString() {
        return "Upgrader326To327";
    }
}
