/*
 * Single upgrade step that turns tracking off by running ManagerDisableRunnable on the main-thread
 * executor, then clears the dynamic_link_manager shared preferences.
 */
package app.upgrade;

import androidx.annotation.NonNull;

import com.cytadex.CytadexExecutors;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import app.util3.CompatUtils;

import java.io.IOException;

public final class DynamicLinkUpgrader implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        CytadexExecutors.MAIN_THREAD.execute(new ManagerDisableRunnable());
        CompatUtils.clearSharedPreferences(requestContext.context, "dynamic_link_manager");
    }

    @Override
    @NonNull
    public final String toString() {
        // Fixed name, because this class covers a single step and has no selector.
        return "Upgrader497To498";
    }
}
