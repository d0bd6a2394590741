/*
 * Provides an upgrade step whose upgrade does nothing, so running it any number of times leaves
 * app data as it was; only its toString label identifies it.
 */
package app.upgrade;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class NoOpUpgrader
        implements Upgrader {

    @Override
    public final void upgrade(@NonNull RequestContext rc)
            throws BadResponseException, ServerException, IOException {
        // no op!
    }

    @Override
    public final @NonNull String toString() {
        return "Upgrader538to539";
    }
}
