/*
 * Runs the metro database cleanup as an app data part loader that is bound to one AppDataManager
 * id at construction. It cleans up only when asked to load for that same manager.
 */
package app.migration;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.Preconditions;

import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.ServerException;

import java.io.IOException;
import java.util.UUID;

import loaders.MetroAppDataPartLoader;
import metrodata.DatabaseTables;
import crash.CrashReporter;

public final class MetroCleanupLoader extends MetroAppDataPartLoader {
    @NonNull
    public final UUID appDataManagerId;

    public MetroCleanupLoader(@NonNull UUID appDataManagerId) {
        Preconditions.checkNotNullWithMessage(appDataManagerId, "appDataManagerId");
        this.appDataManagerId = appDataManagerId;
    }

    @Override
    public final Object load(@NonNull Context context, @NonNull AppDataManager appDataManager, @NonNull String partId) throws IOException, AppDataPartLoadFailedException, ServerException {
        try {
            // Returns Boolean true after cleanUp when the ids match, and false without touching
            // the tables otherwise; any Throwable is reported to the crash reporter and rethrown
            // wrapped in AppDataPartLoadFailedException.
            boolean result = appDataManagerId.equals(appDataManager.id);
            if (result) DatabaseTables.cleanUp(context);
            return result;
        } catch (Throwable e) {
            CrashReporter.getInstance().report(new AppDataPartLoadFailedException("Failed to perform cleanup!", null, e));
            throw new AppDataPartLoadFailedException(e, null, e);
        }
    }
}
