/*
 * Removes only the "user_group" entry from the "user_onboarding" preferences and leaves other
 * entries in place; removing an absent key changes nothing, so a rerun is harmless.
 */
package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class UserOnboardingUpgrader
        implements Upgrader {

    @Override
    public final void upgrade(@NonNull RequestContext rc)
            throws BadResponseException, ServerException, IOException {
        SharedPreferences sp = rc.context.getSharedPreferences("user_onboarding", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, but the write to disk may finish after
        // upgrade returns.
        sp.edit().remove("user_group").apply();
    }

    @Override
    public final @NonNull String toString() {
        return "Upgrader533To534";
    }
}
