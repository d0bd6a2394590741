package ads.unit;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexApplication;

import app.ads.AdPaidEventListener;

import java.util.concurrent.TimeUnit;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * Wraps a loaded ad of type A with its identifiers. Equality uses only adUnitId and adId, and
 * ignores enabled, adInitiator, the ad and the load time.
 */
public abstract class AdUnit<A> {

    /**
     * The duration of one hour.
     */
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);

    /**
     * The duration of 45 minutes.
     */
    public static final long FORTY_FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(45);

    /**
     * Ad visitor
     */
    public interface AdVisitor<I, O> {

        Boolean visitBanner(I input);

        Boolean visitNative(@NonNull NativeAdUnit adUnit, I input);

        void visitAppOpen(@NonNull CytadexApplication application, @NonNull AppOpenAdUnit adUnit, I input);

        void visitInterstitial(@NonNull CytadexApplication application, @NonNull InterstitialAdUnit adUnit, I input);

        Boolean visitRewarded(I input);
    }

    public final boolean enabled;

    @NonNull
    public final String adInitiator;

    @NonNull
    public final String adUnitId;

    @NonNull
    public final String adId;

    @NonNull
    public final A ad;

    /**
     * The elapsed real time ({@link SystemClock#elapsedRealtime()}) at which this ad unit was created
     */
    public final long loadTimeMillis;

    public AdUnit(boolean enabled, @NonNull String adInitiator, @NonNull String adUnitId, @NonNull String adId, @NonNull A ad) {
        this.enabled = enabled;
        // Each argument is checked for null before it is stored, so a bad argument fails here.
        Preconditions2.checkNotNullWithMessage(adInitiator, "adInitiator");
        this.adInitiator = adInitiator;
        Preconditions2.checkNotNullWithMessage(adUnitId, "adUnitId");
        this.adUnitId = adUnitId;
        Preconditions2.checkNotNullWithMessage(adId, "adId");
        this.adId = adId;
        Preconditions2.checkNotNullWithMessage(ad, "ad");
        this.ad = ad;
        // Elapsed real time keeps counting through sleep and ignores wall-clock changes, so age
        // comparisons stay valid.
        this.loadTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdUnit)) {
            return false;
        }
        AdUnit<?> other = (AdUnit<?>) obj;
        return adUnitId.equals(other.adUnitId) && adId.equals(other.adId);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same two fields as equals, so equal units always hash alike.
        return HashUtils.combine(HashUtils.hashOf(adUnitId), HashUtils.hashOf(adId));
    }

    /**
     * The ad unit accepts a visit visitor.
     *
     * @param application the application
     * @param visitor     the visitor
     * @param input       the visitor input
     * @param <O>         output type
     * @return the output
     */
    public abstract <O> O accept(@NonNull CytadexApplication application, @NonNull AdVisitor<ImmutablePair, O> visitor, ImmutablePair input);

    /**
     * Returns the ad adapter name.
     *
     * @return the ad adapter name
     */
    @Nullable
    public abstract String getAdapterName();

    /**
     * Returns ad validity key
     *
     * @return ad validity key
     */
    @Nullable
    public abstract String getValidityConfigKey();

    /**
     * Returns ad interval key
     *
     * @return ad interval key
     */
    @Nullable
    public abstract String getIntervalConfigKey();

    public abstract void setPaidEventListener(@NonNull AdPaidEventListener paidEventListener);
}
