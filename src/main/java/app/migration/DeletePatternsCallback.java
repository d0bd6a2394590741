/*
 * Runs the PatternQueries statement for one metro session as a migration step, bound to the
 * session's pattern selection arguments and the job's fromRevision, inside a non-exclusive
 * transaction.
 */
package app.migration;

import app.dispatch3.MultiContinuation;
import app.metro.MetroSession;
import app.metro.query.MetroQueryBuilder;
import app.metro.query.PatternQueries;
import app.util3.StringUtils2;

import com.cytadex.commons.utils.Callback;
import com.cytadex.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/**
 * An implementation of {@link com.cytadex.commons.utils.Callback} which deletes old patterns.
 */
public final class DeletePatternsCallback implements Callback<Collection<String>> {

    /** The database job to run in */
    public final MigrateMetroEntitiesJob job;

    /** The owner session */
    public final MetroSession metroData;

    /** The database */
    public final SQLiteDatabase database;

    public DeletePatternsCallback(MigrateMetroEntitiesJob job, MetroSession metroData, SQLiteDatabase database) {
        this.job = job;
        this.metroData = metroData;
        this.database = database;
    }

    @Override
    public void invoke(Collection<String> dirtyIds) {
        MetroQueryBuilder builder = metroData.getPatternQueryBuilder();
        //noinspection ConstantConditions
        long riderRevision = job.migrationInfo.fromRevision;
        String sql = PatternQueries.deletePatternsSql;
        // The statement's placeholders take these in order: the two selection arguments, then
        // fromRevision converted to a string.
        String[] args = new String[]{builder.getSelectionArg1(), builder.getSelectionArg2(), String.valueOf(riderRevision)};

        // Dirty IDs are kept out by appending a NOT IN clause, e.g. IDs 3 and 9 give " AND
        // pattern_id NOT IN (3,9);"; with no IDs the statement covers all rows the arguments
        // match.
        if (dirtyIds.size() > 0) {
            sql = MultiContinuation.concatStrings4(sql, " AND pattern_id NOT IN (", StringUtils2.join(dirtyIds, ","), ");");
        }

        database.beginTransactionNonExclusive();
        try {
            database.execSQL(sql, args);
            // Reached only if execSQL returns without throwing; endTransaction still runs in the
            // finally.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
