package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.core.components.CytadexComponentActivity;

import app.accessibility.AccessibilityHelper;
import app.resource.TypeMarker;
import app.util3.ImmutablePair;
import app.util3.MathUtils;
import app.util3.StringUtils2;
import ui.ConfigComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class AdsUtils {
    /**
     * Number of numbered experiment slots; keys run from suffix 1 to 5.
     */
    private static final int AD_CONFIG_EXPERIMENT_COUNT = 5;

    /**
     * This method retrieves the names and values of ad configuration experiments from the {@link ConfigComponents} class.
     * It iterates through a predefined number of experiments, retrieves their names and values,
     * and appends them to separate {@link StringBuilder} objects.
     * The names and values are then converted to {@link String}s and returned in an {@link ImmutablePair}.
     *
     * @return an {@link ImmutablePair} containing the names and values of the ad configuration experiments as {@link String}s
     */
    @NonNull
    public static ImmutablePair<String, String> getExperimentConfig() {
        ConfigComponents config = ConfigComponents.getInstance();
        StringBuilder namesBuilder = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();
        for (int i = 1; i <= AD_CONFIG_EXPERIMENT_COUNT; i++) {
            String newName = config.getString("ads_experiment_name_" + i);
            // A comma is added only after non-empty content, so empty leading entries vanish:
            // names "", "a", "b" give "a,b", while "a", "", "b" give "a,,b".
            if (namesBuilder.length() > 0) {
                namesBuilder.append(",");
            }
            namesBuilder.append(newName);

            String newValue = config.getString("ads_experiment_value_" + i);
            if (valuesBuilder.length() > 0) {
                valuesBuilder.append(",");
            }
            valuesBuilder.append(newValue);
        }
        String names = namesBuilder.toString();
        String values = valuesBuilder.toString();
        return new ImmutablePair<>(names, values);
    }

    /**
     * Maps an ad request error code to its event key.
     *
     * @return the ad request error event key, or null for an unknown error code
     */
    public static String getAdRequestErrorKey(int errorCode) {
        // Codes without a case, such as 4 to 7, return null, so callers must handle it.
        switch (errorCode) {
            case 0:
                return "ad_request_internal_error";
            case 1:
                return "ad_request_invalid_request";
            case 9:
                return "ad_request_mediation_no_fill";
            case 2:
                return "ad_request_network_error";
            case 3:
                return "ad_request_no_fill";
            case 10:
                return "ad_request_request_id_mismatch";
            case 11:
                return "ad_request_invalid_ad_string";
            case 8:
                return "ad_request_app_id_missing";
            default:
                return null;
        }
    }

    /**
     * Verify if the ad source passes the accessibility restrictions.
     * If this ad source has accessibility enabled it will bypass all restrictions
     *
     * @param application Cytadex application to fetch app related information
     * @param adSource    {@link AdSource} to verify
     * @return true if the {@link AdSource} bypassed all restriction, otherwise false
     */
    public static boolean isAccessibilityCompatible(@NonNull CytadexAppApplication application,
                                                    @NonNull AdSource adSource) {
        // && binds tighter than ||. A source with accessibilitySupported always passes. Otherwise
        // both shouldSkipAccessibility and a font scale below 1.6 are needed, so a scale of
        // exactly 1.6 fails.
        return adSource.accessibilitySupported
                || AccessibilityHelper.shouldSkipAccessibility(application) && application.getResources().getConfiguration().fontScale < 1.6F;
    }

    /**
     * verify that the user age has reached the number of seconds configured for this source.
     *
     * @param adSource source to verify
     * @param userAge  the age of the user in seconds
     * @return true if the user is allowed to get an ad , otherwise false
     */
    public static boolean hasUserAgeReached(@NonNull AdSource adSource, long userAge) {
        // The threshold key is adUnitIdKey plus "_user_age_seconds"; an age equal to the threshold
        // passes.
        long requierdSeconds = ConfigComponents.getInstance().getLong(adSource.adUnitIdKey + "_user_age_seconds");
        return userAge >= requierdSeconds;
    }

    /**
     * verify that this activity is a {@link CytadexComponentActivity} that is not annotated with {@link TypeMarker}
     * and, if it is an {@link AdFreeChecker}, that the checker allows it
     *
     * @param activity activity to verify validity
     * @return true if the activity is good for showing banners otherwise false
     */
    public static boolean isAdAllowedInActivity(@NonNull Activity activity) {
        // The instanceof check comes first. An AdFreeChecker activity passes only when isAdFree()
        // returns true; other activities skip that check.
        return activity instanceof CytadexComponentActivity
                && !activity.getClass().isAnnotationPresent(TypeMarker.class)
                && (!(activity instanceof AdFreeChecker) || ((AdFreeChecker) activity).isAdFree());
    }

    @NonNull
    public static RecyclerView.Adapter buildAdAwareAdapter(@NonNull AdSource adSource, int adItemIndex, @NonNull List dataItems, @NonNull Function adapterFactory) {
        RecyclerView.Adapter adapter;

        // Ads are only shown when the ad manager has a non empty value for the source
        boolean isAdsAllowed = !StringUtils2.isEmpty(AdManager.getInstance().getAdUnitId(adSource));
        // The factory is called once with the full list and its result returned as is.
        if (!isAdsAllowed) {
            // Ads are disabled, return adapter without ad-related behavior
            adapter = (RecyclerView.Adapter) adapterFactory.apply(dataItems);
        } else {
            // Config for concatenating adapters if ads are allowed
            ConcatAdapter.Config concatAdapterConfig = new ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build();

            // Adapter for showing an ad banner
            RecyclerView.Adapter adBannerAdapter = new AdBannerAdapter(adSource);

            // Clamp index of the ad item to be between 0 and the number of items in the data set
            int clampedAdRelativePosition = MathUtils.clamp(0, dataItems.size(), adItemIndex);

            // Only an index at or past the end takes this branch, placing the ad last. An empty
            // data list always lands here.
            if (dataItems.size() <= clampedAdRelativePosition) {
                RecyclerView.Adapter itemAdapter = (RecyclerView.Adapter) adapterFactory.apply(dataItems);
                if (itemAdapter != null) {
                    // Place data items followed by the ad item if the ad item index is not less than the number of data items
                    adapter = new ConcatAdapter(concatAdapterConfig, itemAdapter, adBannerAdapter);
                } else {
                    // If the factory gives no adapter for the data items, simply show the ad
                    adapter = adBannerAdapter;
                }
            } else {
                // Place data items before and after ad item depending on its index
                List<RecyclerView.Adapter> adapters = new ArrayList<>(3);
                // An index of 0 passes an empty list to the factory. Both sublists are views of
                // dataItems, so structural changes to dataItems afterwards leave them undefined.
                RecyclerView.Adapter topAdapter = (RecyclerView.Adapter) adapterFactory.apply(dataItems.subList(0, clampedAdRelativePosition));
                if (topAdapter != null) {
                    adapters.add(topAdapter);
                }
                adapters.add(adBannerAdapter);
                RecyclerView.Adapter bottomAdapter = (RecyclerView.Adapter) adapterFactory.apply(dataItems.subList(clampedAdRelativePosition, dataItems.size()));
                if (bottomAdapter != null) {
                    adapters.add(bottomAdapter);
                }

                // The factory may return null for either half. Null halves are dropped, so the ad
                // can end up first or last.
                adapter = new ConcatAdapter(concatAdapterConfig, adapters);
            }
        }

        return adapter;
    }
}
