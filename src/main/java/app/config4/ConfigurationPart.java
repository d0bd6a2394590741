/*
 * Declares an app-data part that lists "CONFIGURATION" among its required parts and, when loaded,
 * fetches that part from the AppDataManager and yields Boolean.TRUE.
 */
package app.config4;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;

import java.io.IOException;
import java.util.HashSet;

import appdata.BaseAppDataPart;

import config.AppConfiguration;

public final class ConfigurationPart extends BaseAppDataPart<Boolean> {

    @Override
    @NonNull
    public final HashSet getRequiredParts(@NonNull Context context) {
        HashSet set = super.getRequiredParts(context);
        // Adds the configuration key to whatever set the base class already requires, and the
        // HashSet absorbs a duplicate if the parent listed it too.
        set.add("CONFIGURATION");
        return set;
    }

    @Override
    public final Object loadPart(@NonNull AppDataManager appDataManager, @NonNull RequestContext requestContext)
            throws IOException, AppDataPartLoadFailedException, ServerException {
        AppConfiguration appConfiguration = (AppConfiguration) appDataManager.getPart("CONFIGURATION");
        // The loaded value is the constant TRUE whatever the fetched configuration holds.
        return Boolean.TRUE;
    }
}
