package walletui;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dispatch3.TicketingConfigurationRequest;

import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataManagerExtKt;
import com.cytadex.commons.appdata.AppDataPartLoader;
import com.cytadex.commons.request.ServerException;

import java.io.IOException;

/**
 * Loads the "TICKETING_CONFIGURATION" app-data part from the server: the ticketing-configuration
 * request names the user's metro, so the user's session (USER_CONTEXT) is loaded first.
 */
public final class TicketingConfigurationLoader extends AppDataPartLoader<TicketingConfiguration> {

    @Override
    public Object loadRemote(@NonNull Context context, @NonNull AppDataManager storage) throws IOException, ServerException {
        AppDataManagerExtKt.loadDataPartOrThrow(storage, "USER_CONTEXT");
        return new TicketingConfigurationRequest(storage.app.requestManager.getRequestContext()).execute().configuration;
    }
}
