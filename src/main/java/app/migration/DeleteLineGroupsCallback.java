/*
 * Runs the two LineGroupQueries statements for one metro session as one migration step, bound to
 * the session's line-group selection arguments and the job's fromRevision. Dirty IDs narrow both
 * statements, and both run inside one non-exclusive transaction.
 */
package app.migration;

import app.dispatch3.MultiContinuation;
import app.metro.MetroSession;
import app.metro.query.LineGroupQueries;
import app.metro.query.MetroQueryBuilder;
import app.util3.StringUtils2;

import com.cytadex.commons.utils.Callback;
import com.cytadex.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/**
 * An implementation of {@link com.cytadex.commons.utils.Callback} which deletes old line groups and their related rows.
 */
public final class DeleteLineGroupsCallback implements Callback<Collection<String>> {

    /** The database job to run in */
    public final MigrateMetroEntitiesJob job;

    /** The owner session */
    public final MetroSession metroData;

    /** The database */
    public final SQLiteDatabase database;

    public DeleteLineGroupsCallback(MigrateMetroEntitiesJob job, MetroSession metroData, SQLiteDatabase database) {
        this.job = job;
        this.metroData = metroData;
        this.database = database;
    }

    @Override
    public void invoke(Collection<String> dirtyIds) {
        MetroQueryBuilder builder = metroData.getLineGroupQueryBuilder();
        //noinspection ConstantConditions
        long riderRevision = job.migrationInfo.fromRevision;
        String sql1 = LineGroupQueries.deleteLineGroupsSql;
        String sql2 = LineGroupQueries.deleteLineGroupTimesSql;
        // Both statements share this array, so each must take its placeholders in this order: the
        // two selection arguments, then fromRevision as a string.
        String[] args = new String[]{builder.getSelectionArg1(), builder.getSelectionArg2(), String.valueOf(riderRevision)};

        // An empty collection adds no clause, so the statements cover every row the arguments
        // match; IDs 12 and 40 append " AND line_group_id NOT IN (12,40);" to each.
        if (dirtyIds.size() > 0) {
            String dirtyIdsConditionString = StringUtils2.join(dirtyIds, ",");
            sql1 = MultiContinuation.concatStrings4(sql1, " AND line_group_id NOT IN (", dirtyIdsConditionString, ");");
            sql2 = MultiContinuation.concatStrings4(sql2, " AND line_group_id NOT IN (", dirtyIdsConditionString, ");");
        }

        database.beginTransactionNonExclusive();
        try {
            database.execSQL(sql1, args);
            database.execSQL(sql2, args);
            // Reached only when both statements return without throwing; the finally ends the
            // transaction either way.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
