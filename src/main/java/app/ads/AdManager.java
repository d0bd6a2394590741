/*
 * Stand-in for the ad manager: ad services are not rebuilt here (the ad network's SDK API,
 * play-services-ads-api, is not served), so no ad network is asked and every banner request
 * fails with "no ad"; a rewarded ad is the plain stand-in ad, which shows nothing and grants no
 * reward by itself. There is no ad session or A/B test variable. Only the members that the code in
 * the build calls are here.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.lib.ads.AdSource;

import ads.unit.AdUnit;
import ads.unit.RewardedAdUnit;
import app.util3.ImmutablePair;
import config.ConfigComponents;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    /** The one ad manager, as the change receivers read it. */
    public static final AdManager instance = INSTANCE;

    /** Whether ads are on; with no ad network they never are. */
    public final AtomicBoolean enabled = new AtomicBoolean(false);

    @NonNull
    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The ad unit id that the remote configuration gives the source. */
    @NonNull
    public String getAdUnitId(@NonNull AdSource source) {
        return ConfigComponents.getInstance().getString(source.adUnitIdKey);
    }

    /** The banner ad of the source; with no ad network, the task fails. */
    @NonNull
    public Task<Void> requestBannerAd(@NonNull AdSource source) {
        return Tasks.forException(new IllegalStateException("no ad: source=" + source));
    }

    /** Shows the source's interstitial over the activity; with no ad network, none shows. */
    public void showInterstitial(@NonNull Activity activity, @NonNull AdSource source) {
    }

    /** Loads the source's banner ahead of its screen; with no ad network, nothing is loaded. */
    public void preload(@NonNull AdSource source) {
    }

    /** Reads the ads configuration again; with no ad network there is none to read. */
    public void refreshConfig() {
    }

    /** Brings the ads state up to date after a change named by source; with no ad network, nothing changes. */
    public void sync(@NonNull String source, int flags, boolean force) {
    }

    /** {@link #sync} as a task, complete once synced; with no ad network it is complete at once. */
    @NonNull
    public Task<Void> syncAsync(@NonNull String source, boolean force) {
        sync(source, 0, force);
        return Tasks.forResult(null);
    }

    /** The current ad session's id; with no ad network there is none. */
    @Nullable
    public String getSessionId() {
        return null;
    }

    /** The A/B test variable's name and value that ad events carry; with no ad network, neither. */
    @NonNull
    public ImmutablePair<String, String> getAbTestingVariable() {
        return new ImmutablePair<>(null, null);
    }

    /**
     * The loaded ad of the source. With no ad network it is the plain stand-in rewarded ad under the
     * source's configured ad unit id, with an id of its own.
     */
    @NonNull
    public Task<AdUnit<?>> getAdRef(@NonNull AdSource source) {
        return Tasks.forResult(new RewardedAdUnit(false, "stand_in", getAdUnitId(source), UUID.randomUUID().toString(), new RewardedAd()));
    }
}
