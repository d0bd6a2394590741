/*
 * Database job that writes fetched custom POI items through the search POI data layer and then
 * sets the loaded flag that CustomPoiPart.isLoaded reads.
 */
package appdata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.database.DatabaseJobQueue;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.search.MVPOISearchItem;

import tables.DatabaseTables;
import dal.MetroQueryBuilder;
import dal.SearchPoiDal;

import java.util.List;

public final class StorePoiItemsJob extends DatabaseJobQueue.Job {

    public final ServerId serverId;
    public final long timestamp;
    public final List<MVPOISearchItem> poiItems;

    public StorePoiItemsJob(Context context, ServerId serverId, long timestamp, List<MVPOISearchItem> poiItems) {
        super(context);
        this.serverId = serverId;
        this.timestamp = timestamp;
        this.poiItems = poiItems;
    }

    @Override
    public void work(@NonNull Context context, @NonNull SQLiteDatabase db) {
        MetroQueryBuilder forward = (SearchPoiDal)
        AppContextWrapper.fromContext(context, CytadexApplication.class).getComponent(serverId, timestamp)
                .getDal(SearchPoiDal.class);
        // The task receives the data layer's own server id and revision, not the job's fields
        // directly.
        new SearchPoiDal.StorePoiItemsTask(context, forward.getServerId(), forward.getRevision(), poiItems).run();
        // Set only after the items are stored, so a throwing task leaves the flag unset and the
        // part fetches again.
        DatabaseTables.INSTANCE.customPoiLoaded.saveValue(db, serverId, timestamp, Boolean.TRUE);
    }
}
