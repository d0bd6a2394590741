/*
 * A database job that replaces the stored syncable line group ids for one metro and revision with
 * a given list, then marks that metro and revision's line groups as synced. The DAL comes from the
 * component scoped to the metro id and revision. Its persisted collection is loaded, cleared,
 * refilled and saved, and only after that is the sync flag written through the database handed to
 * the job.
 */
package app.history2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.database.DatabaseJobQueue;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;

import java.util.List;

import app.dal.SyncableTransitLineGroupIdsDal;
import app.service.ServerTimedId;
import app.util4.PersistedCollection;
import app.lifecycle.ObservableList;
import app.database.DatabaseTables;
import logging.Logger;

public final class SyncableLineGroupJob extends DatabaseJobQueue.Job
{
    @NonNull
    public final List<ServerId> lineIds;
    @NonNull
    public final ServerId metroId;
    public final long revision;

    public SyncableLineGroupJob(Context context, @NonNull ServerId serverId, long revision, List list)
    {
        super(context);
        this.metroId = serverId;
        this.revision = revision;
        this.lineIds = list;
    }

    @Override
    public final void work(@NonNull Context context, @NonNull SQLiteDatabase database)
    {
        SyncableTransitLineGroupIdsDal syncableTransitLineGroupIdsDal = ((ServerTimedId) AppContextWrapper.fromContext(context, CytadexAppApplication.class).getComponent(metroId, this.revision)).get(SyncableTransitLineGroupIdsDal.class);
        Logger.debug("SyncableTransitLineGroupIdsDal", "Set syncable line group ids for metro id=%s, revision=%s", syncableTransitLineGroupIdsDal.getMetroId(), syncableTransitLineGroupIdsDal.getRevision());
        PersistedCollection lineGroupIds = syncableTransitLineGroupIdsDal.getLineGroupIds(context);
        lineGroupIds.load();
        ObservableList ids = lineGroupIds.items;
        // Clearing before adding makes the result exactly lineIds rather than a merge with earlier
        // ids.
        ids.clear();
        ids.addAll(lineIds);
        lineGroupIds.save();
        // Written after the save, so if saving throws, the metro is not marked as synced.
        DatabaseTables.syncState.lineGroupsSynced.saveValue(database, metroId, this.revision, Boolean.TRUE);
    }
}
