package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

/**
 * Only the "cytadex_bucket" key is removed, and the other profile attributes stay. Removing an
 * absent key does nothing, so a rerun is harmless.
 */
public final class BrazeBucketUpgrader
        implements Upgrader {

    @Override
    public final void upgrade(@NonNull RequestContext rc) throws BadResponseException, ServerException, IOException {
        final Context context = rc.context;

        // remove the bucket attribute from the braze profile prefs
        SharedPreferences preferences = context.getSharedPreferences("com.cytadex.braze.profile", Context.MODE_PRIVATE);
        // apply() writes asynchronously, so the removal may still be pending when upgrade returns.
        preferences.edit().remove("cytadex_bucket").apply();
    }

    @Override
    public final @NonNull String toString() {
        return "Upgrader1725To1726";
    }

}
