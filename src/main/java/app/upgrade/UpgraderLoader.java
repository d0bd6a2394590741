package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoader;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;

/**
 * Loads the "UPGRADER" app-data part: after an update, each upgrader whose step lies between the
 * version that ran last and the installed one runs once, in version order (its toString names the
 * versions, "UpgraderXToY"), and then the installed version code is recorded. With no version
 * recorded the app is new and has nothing to upgrade. A failing step fails the part, so the steps run
 * again at the next start.
 */
public final class UpgraderLoader extends AppDataPartLoader<Integer> {

    private static final Pattern STEP = Pattern.compile("Upgrader(\\d+)[Tt]o(\\d+)");

    /** Every upgrader of the app, one instance per step. */
    @NonNull
    public static List<Upgrader> upgraders() {
        List<Upgrader> list = new ArrayList<>(Arrays.asList(new BrazeBucketUpgrader(), new ClearRateUsPrefsUpgrader(),
                new EmptyUpgrader(), new LastPurchasePrefUpgrader(), new NoOpUpgrader(), new PrivacyPolicyAgreementUpgrader(),
                new TripPlanPrefsUpgrader(), new SequenceIdUpgrader(), new TaxiConfigFilesUpgrader(), new UserOnboardingUpgrader()));
        for (int i = 0; i <= 4; i++) {
            list.add(new SkippableUpgrader(i));
        }
        return list;
    }

    private static int fromVersion(@NonNull Upgrader upgrader) {
        Matcher matcher = STEP.matcher(upgrader.toString());
        return matcher.matches() ? Integer.parseInt(matcher.group(1)) : -1;
    }

    @Override
    public Integer loadLocal(@NonNull Context context, @NonNull AppDataManager storage, @NonNull String part)
            throws IOException, ServerException {
        int installed = AppContextWrapper.fromContext(context, CytadexApplication.class).environmentManager.versionCode;
        SharedPreferences preferences = context.getSharedPreferences("upgrader", Context.MODE_PRIVATE);
        // With none recorded the app is new: there is nothing to upgrade.
        int last = preferences.getInt("version_code", installed);
        if (last < installed) {
            List<Upgrader> steps = upgraders();
            steps.sort(Comparator.comparingInt(UpgraderLoader::fromVersion));
            RequestContext requestContext = new RequestContext(context, null, null);
            for (Upgrader upgrader : steps) {
                int from = fromVersion(upgrader);
                if (from >= last && from < installed) {
                    Logger.debug("UpgraderLoader", "Running %s", upgrader);
                    upgrader.upgrade(requestContext);
                }
            }
        }
        preferences.edit().putInt("version_code", installed).apply();
        return installed;
    }
}
