/*
 * Stand-in for the ad manager: ad services are not rebuilt here (the ad network's SDK API,
 * play-services-ads-api, is not served), so no ad network is asked and every banner request
 * fails with "no ad". Only the members that the code in the build calls are here.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.lib.ads.AdSource;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    @NonNull
    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The banner ad of the source; with no ad network, the task fails. */
    @NonNull
    public Task<Void> requestBannerAd(@NonNull AdSource source) {
        return Tasks.forException(new IllegalStateException("no ad: source=" + source));
    }

    /** Loads the source's banner ahead of its screen; with no ad network, nothing is loaded. */
    public void preload(@NonNull AdSource source) {
    }
}
