/*
 * Migrates a metro's synced stops, line groups, patterns and segments from one revision to
 * another, then syncs the metro. migrateSyncEntities builds this job, runs it under a performance
 * trace and reports any Throwable instead of rethrowing it. work resolves a MetroSession for the
 * target revision and calls migrateType once per type; migrateType checks the revision flags,
 * hands the type's dirty IDs to one of the callback classes, and may flag the target revision
 * fully offline. Each callback reads fromRevision back through the job's public migrationInfo
 * field.
 */
package app.migration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;
import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.utils.Callback;
import com.cytadex.database.DatabaseJobQueue;
import com.cytadex.database.sqlite.SQLiteDatabase;

import crash.CrashReporter;
import app.crypto.adapters.DispatchAdapter;
import app.dispatch3.ObjectConverter;
import app.list.ListTransformer;
import logging.Logger;
import app.metro.DatabaseTables;
import app.metro.MetroSession;
import app.metro.query.MetroQueryBuilder;
import app.metro.query.SyncRunners;
import app.performance.PerformanceMonitor;
import app.revision.BooleanRevisionColumn;
import app.util3.Preconditions2;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

public final class MigrateMetroEntitiesJob extends DatabaseJobQueue.Job {

    @NonNull
    public final String initiator;

    /**
     * Read by the callbacks through their job field for fromRevision, so it is set in the
     * constructor before any callback can run.
     */
    @NonNull
    public final MigrationInfo migrationInfo;

    /**
     * Constructor of <code>MigrateMetroEntitiesJob</code>.
     *
     * @param initiator     The caller of the migration.
     * @param migrationInfo The migration data.
     */
    public MigrateMetroEntitiesJob(@NonNull Context appContext,
                                   @NonNull String initiator,
                                   @NonNull MigrationInfo migrationInfo) {
        super(appContext);
        this.initiator = initiator;
        Preconditions2.checkNotNullWithMessage(migrationInfo, "migrationInfo");
        this.migrationInfo = migrationInfo;
    }

    /**
     * Migrate the metro sync-able entities for the {@link MigrationInfo}.
     *
     * @param appContext    The application context.
     * @param initiator     The caller of the migration.
     * @param migrationInfo The migration data.
     */
    public static void migrateSyncEntities(@NonNull Context appContext, @NonNull String initiator,
                                           @NonNull MigrationInfo migrationInfo) {
        Logger.info("MigrateMetroEntities", "migration: m=" + migrationInfo.metroId + ", f=" + migrationInfo.fromRevision + ", t=" + migrationInfo.toRevision);
        PerformanceMonitor.getInstance();
        Trace trace = Trace.create("migrate_sync_entities");
        trace.putAttribute("initiator", initiator);
        trace.putAttribute("metroId", Integer.toString(migrationInfo.metroId.value));
        trace.start();
        // Stays false unless job.run returns normally; any Throwable from it is logged, wrapped in
        // an IOException and reported, and is not rethrown.
        boolean isSuccess = false;
        try {
            // The trace is started before the job is built, so its timing covers both construction
            // and the run.
            DatabaseJobQueue.Job job = new MigrateMetroEntitiesJob(appContext, initiator, migrationInfo);
            job.run();
            isSuccess = true;
        } catch (Throwable e) {
            Logger.error("MigrateMetroEntities", e, "Unable to perform metro migration!");
            IOException ioException = new IOException("Unable to perform metro migration!", e);
            CrashReporter.getInstance().report(ioException);
        }
        trace.putAttribute("isSuccess", String.valueOf(isSuccess));
        trace.stop();
        Logger.info("MigrateMetroEntities", "migrateSyncEntities: initiator=%s, isSuccess=%s, metroId=%s, fromMetroRevision=%s, toMetroRevision=%s",
                initiator, isSuccess, migrationInfo.metroId, migrationInfo.fromRevision, migrationInfo.toRevision);
    }

    /**
     * Migrates one entity type: skips it when its data is unavailable or the target is already
     * flagged, otherwise runs the callback and may set the target flag. Failures inside the try
     * are recorded only in the trace, logs and crash report; nothing is returned or rethrown for
     * them.
     */
    public void migrateType(@NonNull SQLiteDatabase db,
                            @NonNull BooleanRevisionColumn revisionColumn,
                            @NonNull MigrationInfo.MigrationTypeInfo typeInfo,
                            @NonNull Callback<Collection<String>> callback) {
        String syncEntityName = typeInfo.name;
        // Any positive dataStatus skips the type before the database or a trace is touched; zero
        // or negative continues.
        if (typeInfo.dataStatus > 0) {
            Logger.info("MigrateMetroEntities", "Ignoring migration for %s since the migration data is not available; metroId=%s, fromRevision=%s, toRevision=%s",
                    syncEntityName, migrationInfo.metroId, migrationInfo.fromRevision, migrationInfo.toRevision);
            return;
        }

        // Only a stored TRUE for the target revision skips; FALSE or a null result proceeds. This
        // load sits outside the try below, so an exception here leaves migrateType and, from work,
        // skips the remaining types.
        Boolean toStatus = revisionColumn.loadValue(db, migrationInfo.metroId, migrationInfo.toRevision);
        if (Boolean.TRUE.equals(toStatus)) {
            Logger.info("MigrateMetroEntities", "Ignoring migration for %s since the target revision already fully offline; metroId=%s, fromRevision=%s, toRevision=%s",
                    syncEntityName, migrationInfo.metroId, migrationInfo.fromRevision, migrationInfo.toRevision);
            return;
        }

        PerformanceMonitor.getInstance();
        Trace trace = Trace.create("migrate_sync_entities_type");
        trace.putAttribute("initiator", initiator);
        trace.putAttribute("metroId", Integer.toString(migrationInfo.metroId.value));

        // Assigned on both the success path and in the catch, so the trace gets an isSuccess
        // attribute once the block finishes.
        boolean isSuccess;
        {
            boolean shouldMarkAsFullyOffline = typeInfo.shouldMarkAsFullyOffline;
            trace.putAttribute("type", syncEntityName);
            Set<String> dirtyIds = typeInfo.dirtyIds;
            // Recorded before start so the dirty count is attached even when the migration fails.
            trace.putMetric("dirtyIds", dirtyIds.size());
            trace.start();
            try {
                Object[] args = new Object[]{syncEntityName, migrationInfo.metroId, migrationInfo.fromRevision, migrationInfo.toRevision, dirtyIds.size(), shouldMarkAsFullyOffline};
                Logger.info("MigrateMetroEntities", "Migrating %s, metroId=%s, fromRevision=%s, toRevision=%s, dirtySize=%s, shouldMarkAsFullyOffline=%s", args);
                // The source revision's flag is read before the callback runs and kept for the
                // marking decision below.
                Boolean fromStatus = revisionColumn.loadValue(db, migrationInfo.metroId, migrationInfo.fromRevision);
                trace.putAttribute("isFromOffline", String.valueOf(fromStatus));
                // The callback receives the transformed collection, not the raw dirtyIds set; an
                // empty set still invokes it, and the callback then runs its statements without an
                // ID exclusion.
                callback.invoke(ListTransformer.transform(dirtyIds, null, new DispatchAdapter(7)));
                // E.g. fromStatus TRUE with shouldMarkAsFullyOffline true saves TRUE for
                // toRevision, while a null or FALSE fromStatus saves nothing. Because this comes
                // after invoke, a callback that throws leaves the target unmarked.
                boolean markAsOffline = Boolean.TRUE.equals(fromStatus) && shouldMarkAsFullyOffline;
                if (markAsOffline) {
                    revisionColumn.saveValue(db, migrationInfo.metroId, migrationInfo.toRevision, true);
                }
                // Logs markAsOffline, the outcome, rather than the requested
                // shouldMarkAsFullyOffline.
                args = new Object[]{syncEntityName, migrationInfo.metroId, migrationInfo.fromRevision, migrationInfo.toRevision, dirtyIds.size(), markAsOffline};
                Logger.info("MigrateMetroEntities", "Migrated successfully %s, metroId=%s, fromRevision=%s, toRevision=%s, dirtySize=%s, markAsFullyOffline=%s", args);
                isSuccess = true;
            } catch (Exception e) {
                Logger.error("MigrateMetroEntities", e, "Unable to migrate %s!", syncEntityName);
                IOException ioException = new IOException(ObjectConverter.concat2("Unable to migrate ", syncEntityName), e);
                CrashReporter.getInstance().report(ioException);
                isSuccess = false;
            }
        }
        trace.putAttribute("isSuccess", String.valueOf(isSuccess));
        trace.stop();
    }

    @Override
    public void work(@NonNull Context appContext, @NonNull SQLiteDatabase db) throws Exception {
        DatabaseTables dt = DatabaseTables.INSTANCE;
        // The session is resolved for the target revision, while the callbacks bind the source
        // revision from migrationInfo.
        MetroSession cp = AppContextWrapper.fromContext(appContext, CytadexApplication.class).getComponent(migrationInfo.metroId, migrationInfo.toRevision);

        // Types run in this fixed order, each with its own revision column and callback; a failure
        // caught inside migrateType does not stop the later calls.
        migrateType(db, dt.stopsRevision, migrationInfo.stopsInfo, new DeleteStopsCallback(this, cp, db));
        migrateType(db, dt.lineGroupsRevision, migrationInfo.lineGroupsInfo, new DeleteLineGroupsCallback(this, cp, db));
        migrateType(db, dt.patternsRevision, migrationInfo.patternsInfo, new DeletePatternsCallback(this, cp, db));
        migrateType(db, dt.segmentsRevision, migrationInfo.segmentsInfo, new DeleteSegmentsCallback(this, cp, db));

        // Sync the metro data of the migrated session
        MetroQueryBuilder runnerBuilder = cp.getSyncRunnerBuilder();
        // Runs after all four types whatever their outcomes, using the server ID and revision from
        // the session's sync runner builder.
        SyncRunners.MetroSyncRunner runner = new SyncRunners.MetroSyncRunner(appContext,
                runnerBuilder.getServerId(), runnerBuilder.getRevision(),
                null);
        runner.run();
    }
}
