/*
 * Provides an upgrade step that changes no data and is identified only by the label that toString
 * returns.
 */
package app.upgrade;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class EmptyUpgrader  implements Upgrader {

    @SuppressLint("ApplySharedPref")
    @Override
    public final void upgrade(@NonNull RequestContext rc) throws BadResponseException, ServerException, IOException {
        // no op
    }

    @Override
    public final @NonNull String toString() {
        // The label is fixed, since this class has no fields to vary it.
        return "Upgrader1739To1740";
    }

}
