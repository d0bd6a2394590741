/*
 * Clears two old preference sets, then copies the int stored under "SequenceProvider" into the
 * "sequence_ids" preferences under the "AnalyticsStream" key.
 */
package app.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import app.util3.CompatUtils;

import java.io.IOException;

public final class SequenceIdUpgrader implements Upgrader {

    @SuppressLint("ApplySharedPref")
    @Override
    public final void upgrade(@NonNull RequestContext rc) throws BadResponseException, ServerException, IOException {
        Context context = rc.context;
        CompatUtils.clearSharedPreferences(context, "com.cytadex.general.userprofile.UserProfilePrefs");
        CompatUtils.clearSharedPreferences(context, "com.cytadex.carpool.CarpoolUtils");
        SharedPreferences oldPrefs = context.getSharedPreferences("SequenceProvider", Context.MODE_PRIVATE);
        // A missing old value reads as 0, and that 0 is written, so the new key exists after every
        // run.
        int oldSequenceId = oldPrefs.getInt("SequenceProvider", 0);
        // commit writes synchronously, so the new value is on disk before upgrade returns. The old
        // "SequenceProvider" preferences are read but left in place.
        context.getSharedPreferences("sequence_ids", Context.MODE_PRIVATE)
               .edit()
               .putInt("AnalyticsStream", oldSequenceId)
               .commit();
    }

    @Override
    public final @NonNull String toString() {
        return "Upgrader1730To1731";
    }

}
