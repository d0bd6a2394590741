/*
 * Loads custom points of interest as one app-data part. When the configuration part enables them,
 * it fetches an item list from the CDN resources path and stores it in the local database through
 * a job. That job marks a flag kept per server and timestamp. isLoaded reads that flag.
 * checkLoaded and loadIfEnabled consult the configuration first, and both load entry points share
 * fetchCustomPois. The configuration part is declared as required because checkLoaded and
 * loadIfEnabled read it.
 */
package appdata;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.search.MVPOISearchItem;

import app.request.ImageRequest;
import app.request.ItemListResponse;

import app.resources4.ComponentHolder;
import app.resources4.MetroContext;
import app.resources4.StringResources;

import app.revision.RevisionColumn;
import tables.DatabaseTables;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.thrift.TBase;

public final class CustomPoiPart extends MetroAppDataPart {

    @Override
    public boolean isLoaded(@NonNull Context context, @NonNull AppDataManager appDataManager,
                            @NonNull ServerId serverId, long timestamp) {
        SQLiteDatabase db = DatabaseHelper.get(context).getReadableSqliteDatabase();
        // StorePoiItemsJob writes this flag as TRUE; a missing or non-TRUE value for this server
        // and timestamp counts as not loaded.
        RevisionColumn revisionColumn =
                DatabaseTables.INSTANCE.customPoiLoaded;
        Object found = revisionColumn.loadValue(db, serverId, timestamp);
        return Boolean.TRUE.equals(found);
    }

    @Override
    public Object checkLoaded(@NonNull Context context, @NonNull AppDataManager appDataManager,
                              @NonNull ServerId serverId, long timestamp)
            throws IOException, AppDataPartLoadFailedException, ServerException {

        AppConfiguration appConfiguration = (AppConfiguration) appDataManager.getPart("CONFIGURATION");

        // If custom POIs are disabled then this part isn't needed
        if (!appConfiguration.get(ConfigKeys.CUSTOM_POI_ENABLED)) {
            return Boolean.FALSE;
        }

        // There are three outcomes: FALSE when the feature is disabled, TRUE when the flag is
        // already stored, and null when the feature is enabled but nothing has been stored yet.
        return isLoaded(context, appDataManager, serverId, timestamp)
                ? Boolean.TRUE
                : null;
    }

    @Override
    public Object loadData(@NonNull RequestContext requestContext,
                           @NonNull AppDataManager appDataManager, @NonNull ServerId serverId,
                           long timestamp)
            throws IOException, AppDataPartLoadFailedException, ServerException {
        // Unlike loadIfEnabled, this path doesn't check the configuration flag and always fetches.
        fetchCustomPois(requestContext, appDataManager, serverId, timestamp);
        return Boolean.TRUE;
    }

    @Override
    public Object loadIfEnabled(@NonNull Context context,
                                @NonNull AppDataManager appDataManager, @NonNull ServerId serverId,
                                long timestamp)
            throws AppDataPartLoadFailedException, IOException, ServerException {

        AppConfiguration appConfiguration = (AppConfiguration) appDataManager.getPart("CONFIGURATION");
        if (!appConfiguration.get(ConfigKeys.CUSTOM_POI_ENABLED)) {
            return Boolean.FALSE;
        }

        // Builds its own request context from the user-context part, since this entry point
        // receives only a plain Context.
        RequestContext requestContext = new RequestContext(context,
                (ComponentHolder) appDataManager.getPart("USER_CONTEXT"), null);
        fetchCustomPois(requestContext, appDataManager, serverId, timestamp);
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public HashSet<String> getRequiredParts(@NonNull Context context) {
        HashSet<String> requiredParts = super.getRequiredParts(context);
        requiredParts.add("CONFIGURATION");
        return requiredParts;
    }

    public Boolean fetchCustomPois(@NonNull RequestContext requestContext,
                                   @NonNull AppDataManager appDataManager, @NonNull ServerId serverId,
                                   long timestamp)
            throws IOException, AppDataPartLoadFailedException, ServerException {

        Context context = requestContext.context;
        ComponentHolder session = requestContext.session;
        MetroContext metroContext = (MetroContext) appDataManager.getPart("METRO_CONTEXT");
        // The request URI is built from the CDN base path and the custom POI path, with a fixed
        // "0" argument, the session and the metro context.
        Uri requestUri = ImageRequest.buildUri(context, StringResources.server_path_cdn_resources_base_path,
                StringResources.api_path_custom_poi_path, "0", session, metroContext);

        // The executed request returns the converter, which carries the parsed item list and a
        // changed flag.
        PoiSearchItemConverter converter = (PoiSearchItemConverter) new ImageRequest<>(requestContext, requestUri, PoiSearchItemConverter.class).execute();
        ArrayList<MVPOISearchItem> searchItems = converter.items;
        // Items are stored only when the list is non-null and either the response reports a change
        // or the local flag is still missing. For example, an unchanged response after the flag
        // was lost is still written.
        if (searchItems != null && (converter.isChanged()
                || !isLoaded(context, appDataManager, serverId, timestamp))) {
            StorePoiItemsJob job =
                    new StorePoiItemsJob(context, serverId, timestamp, searchItems);
            job.run();
        }
        return Boolean.TRUE;
    }

    public static class PoiSearchItemConverter extends ItemListResponse {
        public PoiSearchItemConverter() {
            super(MVPOISearchItem.class);
        }

        @Override
        public final Object convertItem(TBase protocol) throws BadResponseException {
            return (MVPOISearchItem) protocol;
        }
    }
}
