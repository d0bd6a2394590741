/*
 * Loads the metro descriptor, wrapped in a MetroContext, as an app data part. loadMetro reads the
 * revision recorded in the local database and tries the on-disk metro store via
 * loadMetroFromLocal. If that fails, it falls back to loadMetroFromServer, which downloads a
 * descriptor and records its revision, loaded flag, language and stored copy. When a revision
 * change is involved and the CONFIGURATION part allows it, loadMigrationInfo fetches and stores
 * migration data, which is attached to the descriptor. The overrides decide which of these paths
 * the part manager triggers.
 */
package app.migration;

import android.content.Context;

import androidx.annotation.NonNull;

import app.resources4.MetroContext;
import app.resources4.StringResources;
import app.util.CommonUtils;
import app.util3.NetworkUtils;
import app.util.Preconditions;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.Request;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.CompressUtils;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.domain.gtfs.metro.GetMetroLanguageSyncUseCase;
import com.cytadex.domain.gtfs.metro.SetMetroLanguageSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.offline.GtfsConfiguration;
import com.cytadex.request.RequestContext;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import java.io.IOException;
import java.util.HashSet;

import loaders.AppDataPartLoader;
import loaders.MetroAppDataPartLoader;
import logging.Logger;
import metrodata.ClearMetroDataTask;
import metrodata.DatabaseTables;
import crash.CrashReporter;

/**
 * Loads the metro context app data part.
 */
public final class MetroContextLoader extends MetroAppDataPartLoader {

    /**
     * The part must not depend on itself, and it needs CONFIGURATION (read by
     * isMigrationSupported) and GTFS_CONFIGURATION (read by load) before it loads.
     */
    @Override
    @NonNull
    public final HashSet getDependencies(@NonNull Context context) {
        HashSet result = super.getDependencies(context);
        result.remove("METRO_CONTEXT");
        result.add("CONFIGURATION");
        result.add("GTFS_CONFIGURATION");
        return result;
    }

    @Override
    public final Object loadFromLocal(@NonNull Context context, @NonNull AppDataManager appDataManager, @NonNull ServerId serverId, long serverRevision) throws IOException, AppDataPartLoadFailedException, ServerException {
        return loadMetroFromLocal(context, serverId, serverRevision);
    }

    /**
     * Always fetches from the server. If the reply carries no migration data and migration is
     * supported, it compares the recorded revision with the new one. Example: recorded 12 and
     * received 14 gives a migration request from 12 to 14 and, if data returns, a sync-entity
     * migration under source metro_data_update.
     */
    @Override
    public final Object onDataUpdateHint(@NonNull Context context, @NonNull AppDataManager appDataManager, @NonNull ServerId serverId, long serverRevision) throws AppDataPartLoadFailedException, IOException, ServerException {
        Logger.debug("MetroContextLoader", "onDataUpdateHint: load the new metro information.");

        RequestContext requestContext = new RequestContext(context, AppDataPartLoader.getUserContext(appDataManager), null);
        // Passed as false so the downloaded revision is stored without being activated.
        boolean isMigration = false;
        MetroDescriptor metroDescriptor = loadMetroFromServer(requestContext, serverId, serverRevision, isMigration);
        if (metroDescriptor.migrationInfo == null && isMigrationSupported(appDataManager)) {
            SQLiteDatabase db = DatabaseHelper.get(context).getReadableDatabase();
            long fromRevision = DatabaseTables.getMetroRevision(db, serverId);
            long toRevision = metroDescriptor.revision;
            Logger.debug("MetroContextLoader", "onDataUpdateHint: migrate metro entities - fromRevision=%s, toRevision=%s", fromRevision, toRevision);
            // Equal revisions need no migration; a null result from loadMigrationInfo is still
            // passed to withMigrationInfo but skips the entity migration.
            if (fromRevision != toRevision) {
                MigrationInfo migrationInfo = loadMigrationInfo(context, "metro_data_update", serverId, fromRevision, toRevision);
                metroDescriptor = MetroDescriptor.withMigrationInfo(metroDescriptor, migrationInfo);
                if (migrationInfo != null)
                    MigrateMetroEntitiesJob.migrateSyncEntities(context, "metro_data_update", migrationInfo);
            }
        }
        return new MetroContext(metroDescriptor);
    }

    @Override
    public final Object loadFromServer(@NonNull RequestContext requestContext, @NonNull AppDataManager appDataManager, @NonNull ServerId metroId, long metroVersion) throws IOException, AppDataPartLoadFailedException, ServerException {
        // Unlike onDataUpdateHint, this path never fetches migration data.
        boolean isMigration = false;
        MetroDescriptor metroDescriptor = loadMetroFromServer(requestContext, metroId, metroVersion, isMigration);
        return new MetroContext(metroDescriptor);
    }

    @Override
    public final Object load(@NonNull Context context, @NonNull AppDataManager appDataManager, @NonNull String partId) throws IOException, AppDataPartLoadFailedException, ServerException {
        // The server revision check in loadMetro happens only when the device is online and the
        // verifyMetroRevision setting is on.
        boolean usePrivateMetroDescriptor = NetworkUtils.isConnected(context) && CytadexApplication.settings.verifyMetroRevision;
        // Stays true unless the GTFS repository of the previous revision reports it is
        // incompatible with the current GTFS configuration; it is handed to loadMetro as its
        // isMigration argument.
        boolean shouldUpdateSelectedMetro = true;

        GtfsConfiguration configuration = (GtfsConfiguration) appDataManager.getPart("GTFS_CONFIGURATION");
        if (configuration.isEnabled()) {
            ServerId metroId = getMetroId(appDataManager);
            SQLiteDatabase db = DatabaseHelper.get(context).getReadableDatabase();

            // -1 from the revision lookups means no revision is recorded, so the compatibility
            // check runs only when both a current and a previous revision exist.
            if (DatabaseTables.getMetroRevision(db, metroId) != -1) {
                db = DatabaseHelper.get(context).getReadableDatabase();
                long previousMetroRevision = DatabaseTables.getPreviousMetroRevision(db, metroId);
                if (previousMetroRevision != -1) {
                    shouldUpdateSelectedMetro = AppContextWrapper.fromContext(context, CytadexApplication.class)
                            .getComponent(metroId, previousMetroRevision)
                            .getGtfsRepository()
                            .isCompatible(context, configuration.data);
                }
            }
        }

        ServerId metroId = getMetroId(appDataManager);
        // Arguments map to shouldUpdateMetroLanguage = true, isPrivateMetroDescriptor and
        // isMigration; a null descriptor yields a null part.
        MetroDescriptor metroDescriptor = loadMetro(context, metroId, appDataManager, true, usePrivateMetroDescriptor, shouldUpdateSelectedMetro);
        return metroDescriptor == null ? null : new MetroContext(metroDescriptor);
    }

    @Override
    public final boolean isLoaded(@NonNull Context context, @NonNull AppDataManager appDataManager, @NonNull ServerId serverId, long serverRevision) {
        // Only a stored Boolean.TRUE for this exact id and revision counts; a missing or false
        // value means not loaded.
        boolean isLoaded = Boolean.TRUE.equals(DatabaseTables.INSTANCE.loadedRevisions.loadValue(DatabaseHelper.get(context).getReadableDatabase(), serverId, serverRevision));
        Logger.debug("MetroContextLoader", "metroId=%s, metroRevision=%s, isLoaded=%s", serverId, serverRevision, isLoaded);
        return isLoaded;
    }

    /**
     * Returns null when the metro store for this id and revision holds no descriptor, which
     * callers treat as a miss.
     */
    public static MetroContext loadMetroFromLocal(@NonNull Context context, @NonNull ServerId metroId, long metroVersion) {
        Logger.debug("MetroContextLoader", "Load from local source: metroId=%s, metroRevision=%s", metroId, metroVersion);
        MetroDescriptor metroDescriptor = AppContextWrapper.fromContext(context, CytadexApplication.class).getComponent(metroId, metroVersion).getMetroStore().load(context);
        MetroContext metroContext = metroDescriptor == null ? null : new MetroContext(metroDescriptor);
        Logger.debug("MetroContextLoader", "Load from local source ended: isSuccess=%s", metroContext != null);
        return metroContext;
    }

    /**
     * Persists the descriptor under the id and revision the server returned, which may differ from
     * the ones requested. The language saved for the requested id is sent as gtfsLanguage when
     * present, and the returned language is saved for the new id.
     */
    public static MetroDescriptor loadMetroFromServer(@NonNull RequestContext requestContext, @NonNull ServerId metroId, long metroVersion, boolean isMigration) throws IOException, ServerException {
        Context context = requestContext.context;
        int oldMetroId = metroId.value;
        String metroLanguage = GetMetroLanguageSyncUseCase.execute(context, Integer.toString(oldMetroId));
        Logger.debug("MetroContextLoader", "Load from server: metroId=%s, metroRevision=%s, metroLanguage=%s", metroId, metroVersion, metroLanguage);

        // A positive revision selects the CDN URL and is sent as metroRevisionNumber; zero or a
        // negative value selects the app server and sends -1. Example: metroVersion 0 gives the
        // app server URL with metroRevisionNumber=-1.
        int serverUrl = metroVersion > 0 ? StringResources.server_path_cdn_server_url : StringResources.server_path_app_server_url;
        Request<ProfileFragment, BikeStationDialog> request = new ProfileFragment(requestContext, serverUrl,
                StringResources.api_path_metro_data_request_path, false, BikeStationDialog.class);

        request.addQueryParameter("metroAreaId", Integer.toString(oldMetroId));
        request.addLongParameter(metroVersion > 0 ? metroVersion : -1, "metroRevisionNumber");
        if (metroLanguage != null)
            request.addQueryParameter("gtfsLanguage", metroLanguage);

        MetroDescriptor metroDescriptor = request.execute().metroDescriptor;
        ServerId newMetroId = metroDescriptor.metroId;
        long newMetroRevision = metroDescriptor.revision;

        Logger.debug("MetroContextLoader", "Store locally: metroId=%s, metroRevision=%s", newMetroId, newMetroRevision);
        String metroLanguage1 = metroDescriptor.language;
        SQLiteDatabase db = DatabaseHelper.get(context).getWritableDatabase();
        // setTransactionSuccessful is reached only if every earlier step in the block, including
        // the language and store saves, completes without throwing; endTransaction runs in any
        // case.
        db.beginTransactionNonExclusive();
        try {
            DatabaseTables.setMetroRevision(db, newMetroId, newMetroRevision);
            DatabaseTables.INSTANCE.loadedRevisions.saveValue(db, newMetroId, newMetroRevision, Boolean.TRUE);
            SetMetroLanguageSyncUseCase.execute(context, Integer.toString(newMetroId.value), metroLanguage1);

            AppContextWrapper.fromContext(context, CytadexApplication.class)
                    .getComponent(newMetroId, newMetroRevision)
                    .getMetroStore()
                    .save(context, metroDescriptor);

            // Only migration loads make the new revision the active one here.
            if (isMigration) {
                DatabaseTables.activateMetroRevision(db, newMetroId);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return metroDescriptor;
    }

    /**
     * Never throws: any failure in download or storage is logged, reported to the crash reporter
     * as an IOException and turned into a null return, which callers must accept.
     */
    public static MigrationInfo loadMigrationInfo(@NonNull Context context, @NonNull String source, @NonNull ServerId serverId, long fromRevision, long toRevision) {
        try {
            // LZMA is requested when the device supports it, GZIP otherwise.
            CompressUtils.CompressionMode compressionMode = CompressUtils.isLzmaSupported(context) ? CompressUtils.CompressionMode.LZMA : CompressUtils.CompressionMode.GZIP;
            Logger.debug("MetroContextLoader", "Load migration information: metroId=%s, fromRevision=%s, toRevision=%s, compressionMode=%s", serverId, fromRevision, toRevision, compressionMode);
            MigrationInfo migrationInfo = ((MigrationInfoResponse) new OffersViewModel(context, source, serverId, fromRevision, toRevision, compressionMode).execute()).migrationInfo;
            Logger.debug("MetroContextLoader", "Store migration information: migrationInfo=%s", migrationInfo);
            // Stored under the metro id and revision carried in the migration data itself, not the
            // arguments.
            AppContextWrapper.fromContext(context, CytadexApplication.class)
                    .getComponent(migrationInfo.metroId, migrationInfo.revision)
                    .getMetroStore()
                    .saveMigrationInfo(context, migrationInfo);
            return migrationInfo;
        } catch (Exception e) {
            Logger.error("MetroContextLoader", e, "Failed to load or store metro migration info!");
            CrashReporter.getInstance().report(new IOException("Unable to download metro migration info!", e));
            return null;
        }
    }

    public static boolean isMigrationSupported(@NonNull AppDataManager appDataManager) {
        AppConfiguration cfg = (AppConfiguration) appDataManager.getPart("CONFIGURATION");
        // A missing CONFIGURATION part counts as not supported.
        boolean result = cfg != null ? cfg.get(ConfigKeys.MIGRATION_SUPPORTED).booleanValue() : false;
        Logger.debug("MetroContextLoader", "isMigrationSupported=%s", result);
        return result;
    }

    /**
     * Picks the revision to use and prefers the local store. It goes to the server when the local
     * copy is missing or has a stale language, or, when isPrivateMetroDescriptor is set, when it
     * differs from the server's current revision.
     */
    public static MetroDescriptor loadMetro(@NonNull Context context,
                                            @NonNull ServerId metroId,
                                            @NonNull AppDataManager appDataManager,
                                            boolean shouldUpdateMetroLanguage,
                                            boolean isPrivateMetroDescriptor,
                                            boolean isMigration) throws IOException, ServerException {

        RequestContext requestContext = new RequestContext(context, AppDataPartLoader.getUserContext(appDataManager), null);

        SQLiteDatabase db = DatabaseHelper.get(context).getReadableDatabase();
        // Captured before activation so a migration can later be computed from the revision in use
        // before this call.
        long previousMetroRevision = DatabaseTables.getMetroRevision(db, metroId);
        // For a migration, the revision returned by activateMetroRevision replaces the recorded
        // one.
        long metroRevision = isMigration ? DatabaseTables.activateMetroRevision(db, metroId) : previousMetroRevision;

        MetroContext metroContext = loadMetroFromLocal(context, metroId, metroRevision);

        MetroDescriptor metroDescriptor;
        if (shouldUpdateMetroLanguage && metroContext != null) {
            MetroDescriptor localMetroDescriptor = metroContext.metroInfo;
            String localMetroLanguage = localMetroDescriptor.language;
            ServerId localMetroId = localMetroDescriptor.metroId;
            String serverMetroLanguage = GetMetroLanguageSyncUseCase.execute(context, Integer.toString(localMetroId.value));
            // The descriptor's language differs from the one saved through the language use case.
            // The local data for that revision is then cleared, off the main thread, and a server
            // load is forced.
            if (!CommonUtils.areEqual(localMetroLanguage, serverMetroLanguage)) {
                Preconditions.assertNotOnMainThread();
                long localMetroRevision  = localMetroDescriptor.revision;
                new ClearMetroDataTask(context, localMetroId, localMetroRevision).run();
                metroContext = null;
            }
        }

        if (metroContext == null) {
            metroDescriptor = loadMetroFromServer(requestContext, metroId, metroRevision, isMigration);
        } else {
            metroDescriptor = metroContext.metroInfo;

            if (isPrivateMetroDescriptor) {
                // Asks the server for the current revision of this metro; a mismatch with the
                // local copy triggers a download of the server's revision.
                ActivationRetry response = (ActivationRetry) new ActivationRetryRequest(requestContext, metroId).execute();
                long serverRevision = response.revision;
                long localRevision = metroDescriptor.revision;
                if (serverRevision != localRevision) {
                    metroDescriptor = loadMetroFromServer(requestContext, metroId, serverRevision, isMigration);
                }
            }
        }

        // -1 stands for no descriptor.
        long serverRevision = metroDescriptor != null ? metroDescriptor.revision : -1;
        // Migration data is fetched only for migration loads with a descriptor whose revision
        // differs from the one recorded before the call, with none attached yet, and with
        // configuration allowing it. Example: recorded 5 and descriptor revision 7 request
        // migration from 5 to 7 under source metro_activation.
        if (isMigration && serverRevision != -1 && previousMetroRevision != serverRevision && metroDescriptor.migrationInfo == null && isMigrationSupported(appDataManager)) {
            MigrationInfo migrationInfo = loadMigrationInfo(context, "metro_activation", metroId, previousMetroRevision, serverRevision);
            metroDescriptor = MetroDescriptor.withMigrationInfo(metroDescriptor, migrationInfo);
        }

        return metroDescriptor;
    }
}
