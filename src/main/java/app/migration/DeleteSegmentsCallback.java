/*
 * Runs the SegmentQueries statement for one metro session as a migration step, with selection
 * arguments from the session's SegmentQueries instance and the job's fromRevision, inside a
 * non-exclusive transaction.
 */
package app.migration;

import app.dispatch3.MultiContinuation;
import app.metro.MetroSession;
import app.metro.query.SegmentQueries;
import app.util3.StringUtils2;

import com.cytadex.commons.utils.Callback;
import com.cytadex.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/**
 * An implementation of {@link com.cytadex.commons.utils.Callback} which deletes old segments.
 */
public final class DeleteSegmentsCallback implements Callback<Collection<String>> {

    /** The database job to run in */
    public final MigrateMetroEntitiesJob job;

    /** The owner session */
    public final MetroSession metroData;

    /** The database */
    public final SQLiteDatabase database;

    public DeleteSegmentsCallback(MigrateMetroEntitiesJob job, MetroSession metroData, SQLiteDatabase database) {
        this.job = job;
        this.metroData = metroData;
        this.database = database;
    }

    @Override
    public void invoke(Collection<String> dirtyIds) {
        // Only the selection arguments come from this session-specific instance; the SQL text is
        // the static deleteSegmentsSql.
        SegmentQueries queries = metroData.getQueryBuilder(SegmentQueries.class);
        //noinspection ConstantConditions
        long riderRevision = job.migrationInfo.fromRevision;
        String sql = SegmentQueries.deleteSegmentsSql;
        String[] args = new String[]{queries.getSelectionArg1(), queries.getSelectionArg2(), String.valueOf(riderRevision)};

        // A non-empty collection appends a NOT IN clause on segment_id, e.g. IDs 5 and 8 give "
        // AND segment_id NOT IN (5,8);"; an empty one leaves the statement unfiltered by ID.
        if (dirtyIds.size() > 0) {
            sql = MultiContinuation.concatStrings4(sql, " AND segment_id NOT IN (", StringUtils2.join(dirtyIds, ","), ");");
        }

        database.beginTransactionNonExclusive();
        try {
            database.execSQL(sql, args);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
