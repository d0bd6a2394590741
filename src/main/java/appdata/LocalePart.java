/*
 * Keeps the locale of stored custom POI data in step with the app's locale. When the custom POI
 * part reports TRUE and the stored locale differs from the current one, a job rewrites the data's
 * locale and records the new one.
 */
package appdata;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;

import app.util3.AppUtils;
import app.util3.CommonUtils2;
import app.util3.CompatUtils;
import tables.DatabaseTables;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;

public final class LocalePart extends MetroAppDataPart {

    @Override
    public Object getLocale(@NonNull Configuration configuration) {
        return CompatUtils.getLocale(configuration);
    }

    @Override
    public boolean isLoaded(@NonNull Context context, @NonNull AppDataManager appDataManager,
                            @NonNull ServerId serverId, long timestamp) {
        SQLiteDatabase db = DatabaseHelper.get(context).getReadableSqliteDatabase();
        // The comparison is null-safe. For example, stored en_US against a current fr_FR gives
        // false, and no stored value against a non-null locale also gives false.
        return CommonUtils2.equalsNullSafe(AppUtils.getLocale(context), (Locale) DatabaseTables.INSTANCE.customPoiLocale.loadValue(db, serverId, timestamp));
    }

    @Override
    public Object loadIfEnabled(@NonNull Context context, @NonNull AppDataManager appDataManager,
                              @NonNull ServerId serverId, long timestamp)
            throws AppDataPartLoadFailedException, IOException, ServerException {
        Boolean value = (Boolean) appDataManager.getPart("SEARCH_CUSTOM_POI_DATA");
        // Short-circuits to false unless the custom POI part is TRUE; otherwise the result is
        // checkLoaded's, which then returns that same TRUE.
        return Boolean.TRUE.equals(value) && checkLoaded(context, appDataManager, serverId, timestamp);
    }

    @Override
    public Boolean checkLoaded(@NonNull Context context, @NonNull AppDataManager appDataManager, @NonNull ServerId serverId, long timestamp) {
        Boolean customPoiEnabled = (Boolean) appDataManager.getPart("SEARCH_CUSTOM_POI_DATA");
        // The job runs only when custom POI data is enabled and the locale is stale; the method
        // returns the dependency's value, which may be FALSE or null.
        if (Boolean.TRUE.equals(customPoiEnabled) && !isLoaded(context, appDataManager, serverId, timestamp)) {
            StoreLocaleJob job = new StoreLocaleJob(context, serverId, timestamp);
            job.run();
        }
        return customPoiEnabled;
    }

    @NonNull
    @Override
    public HashSet<String> getRequiredParts(@NonNull Context context) {
        HashSet<String> requiredParts = super.getRequiredParts(context);
        requiredParts.add("SEARCH_CUSTOM_POI_DATA");
        return requiredParts;
    }
}
