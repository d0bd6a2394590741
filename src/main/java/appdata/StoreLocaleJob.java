/*
 * Database job that refreshes the locale of stored custom POI search data for one server and
 * timestamp, then records the current locale so LocalePart's check passes.
 */
package appdata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.database.DatabaseJobQueue;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;

import app.util3.CompatUtils;
import tables.DatabaseTables;
import dal.MetroQueryBuilder;
import dal.SearchPoiDal;

public final class StoreLocaleJob extends DatabaseJobQueue.Job {

    public final ServerId serverId;
    public final long timestamp;

    /**
     * @param context   The base context
     * @param serverId  The serverId for which to store the locale
     * @param timestamp The timestamp for which to store the locale
     */
    public StoreLocaleJob(Context context, ServerId serverId, long timestamp) {
        super(context);
        this.serverId = serverId;
        this.timestamp = timestamp;
    }

    @Override
    public void work(@NonNull Context context, @NonNull SQLiteDatabase db) {
        // Looks up the search POI data layer for this server and timestamp and takes its server id
        // and revision for the task.
        MetroQueryBuilder forward = (SearchPoiDal) AppContextWrapper.fromContext(context, CytadexApplication.class).getComponent(serverId, timestamp).getDal(SearchPoiDal.class);
        new SearchPoiDal.UpdateLocaleTask(context, forward.getServerId(), forward.getRevision()).run();
        // Saved after the task, so if the task throws, the old locale stays recorded and the next
        // check retries.
        DatabaseTables.INSTANCE.customPoiLocale.saveValue(db, serverId, timestamp, CompatUtils.getLocale(context.getResources().getConfiguration()));
    }
}
