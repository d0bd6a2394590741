/*
 * Runs the two StopQueries statements for one metro session as one migration step, bound to the
 * session's stop selection arguments and the job's fromRevision. Dirty IDs narrow both statements
 * through a shared stop_id exclusion, and both run in one non-exclusive transaction.
 */
package app.migration;

import app.dispatch3.MultiContinuation;
import app.metro.MetroSession;
import app.metro.query.MetroQueryBuilder;
import app.metro.query.StopQueries;
import app.util3.StringUtils2;

import com.cytadex.commons.utils.Callback;
import com.cytadex.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/**
 * An implementation of {@link com.cytadex.commons.utils.Callback} which deletes old stops and their related rows.
 */
public final class DeleteStopsCallback implements Callback<Collection<String>> {

    /** The database job to run in */
    public final MigrateMetroEntitiesJob job;

    /** The owner session */
    public final MetroSession metroData;

    /** The database */
    public final SQLiteDatabase database;

    public DeleteStopsCallback(MigrateMetroEntitiesJob job, MetroSession metroData, SQLiteDatabase database) {
        this.job = job;
        this.metroData = metroData;
        this.database = database;
    }

    @Override
    public void invoke(Collection<String> dirtyIds) {
        MetroQueryBuilder builder = metroData.getStopQueryBuilder();
        //noinspection ConstantConditions
        long riderRevision = job.migrationInfo.fromRevision;
        String sql1 = StopQueries.deleteStopsSql;
        String sql2 = StopQueries.deleteStopTimesSql;
        // Shared by both statements, so each must take the two selection arguments and then
        // fromRevision, in that order.
        String[] args = new String[]{builder.getSelectionArg1(), builder.getSelectionArg2(), String.valueOf(riderRevision)};

        if (dirtyIds.size() > 0) {
            // Joined once and reused so both statements exclude the same set, e.g. IDs 7 and 21
            // give " AND stop_id NOT IN (7,21);" on each.
            String dirtyIdsConditionString = StringUtils2.join(dirtyIds, ",");
            sql1 = MultiContinuation.concatStrings4(sql1, " AND stop_id NOT IN (", dirtyIdsConditionString, ");");
            sql2 = MultiContinuation.concatStrings4(sql2, " AND stop_id NOT IN (", dirtyIdsConditionString, ");");
        }

        database.beginTransactionNonExclusive();
        try {
            database.execSQL(sql1, args);
            database.execSQL(sql2, args);
            // Set only after both statements return; if the second throws, the finally ends the
            // transaction without this mark.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
