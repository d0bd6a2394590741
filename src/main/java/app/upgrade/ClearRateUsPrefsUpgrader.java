/*
 * Clears every key in the rate-us preferences and deletes popups.dat from the app's private files
 * directory, as one fixed upgrade step that needs no user or network.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class ClearRateUsPrefsUpgrader implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        Context context = requestContext.context;
        // clear() drops every key in the file, and apply() commits in the background without
        // blocking.
        context.getSharedPreferences("rate_us_prefs", Context.MODE_PRIVATE).edit().clear().apply();
        // deleteFile returns false instead of throwing when the file is absent, so the step also
        // runs on installs that never had it.
        context.deleteFile("popups.dat");
    }

    @Override
    public final String toString() {
        return "Upgrader144To145";
    }
}
