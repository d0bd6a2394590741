/*
 * Selects one of several small cleanup steps by constructor index, and upgrade and toString switch
 * on the same value. Index 0 runs nothing, 1 removes the WorkManager database and id preferences,
 * 2 clears the onboarding preferences, and 3 or any other value deletes the payment account file.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import app.util3.CompatUtils;

import java.io.IOException;

public final class SkippableUpgrader
        implements Upgrader {

    public final int index;

    public SkippableUpgrader(final int index) {
        this.index = index;
    }

    @Override
    public final String toString() {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: return "Upgrader270To271";
            case 1: return "Upgrader372To373";
            case 2: return "Upgrader415To416";
            case 3: return "Upgrader470To471";
            default: return "Upgrader546To547";
        }
    }

    @Override
    public final void upgrade(RequestContext rc) {
        //noinspection SwitchIntDef
        switch (index) {
            // Index 0 keeps its own label but changes no data.
            case 0:
                break;
            case 1:
                cleanupWorkManager(rc);
                break;
            case 2:
                cleanupOnBoarding(rc);
                break;
            case 3:
            default:
                cleanupPaymentAccount(rc);
                break;
        }
    }

    private void doNothing(@NonNull RequestContext rc)
            throws BadResponseException, ServerException, IOException {
        // no op!
    }

    private static void cleanupWorkManager(@NonNull RequestContext rc) {
        final Context context = rc.context;

        // deleteDatabase returns false when the database does not exist, so a device without it
        // gets through this step without an error.
        context.deleteDatabase("androidx.work.workdb");
        CompatUtils.clearSharedPreferences(context, "androidx.work.util.id");
    }

    private static void cleanupOnBoarding(@NonNull RequestContext rc) {
        final Context context = rc.context;

        CompatUtils.clearSharedPreferences(context, "on_boarding");
    }

    private static void cleanupPaymentAccount(@NonNull RequestContext rc) {
        final Context context = rc.context;

        context.deleteFile("payment_account.dat");
    }
}
