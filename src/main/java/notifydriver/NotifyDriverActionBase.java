/*
 * Quick-action button for notifying a driver. Subclasses supply buildKey and buildTargets;
 * getTargets keeps only stops and lines whose agency server id is in the configured
 * NOTIFY_DRIVER_AGENCY_IDS, and caches the result in targetsCache under its key. checkAppData
 * hides the button when no stop or no line remains, shows it when NOTIFY_DRIVER_ALWAYS_ENABLED is
 * set, and otherwise decides from the payment account. bindView records a click event, shows
 * loading and fetches the account. ensureAccountRegistered either shows a popup or starts payment
 * registration for the driver key.
 */
package notifydriver;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.TripPlanPreferencesEvent;
import com.cytadex.app.actions.QuickActionButtonFragment;
import com.cytadex.app.home.dashboard.DashboardListener;
import com.cytadex.database.DbEntityRef;
import com.cytadex.location.LocationSettingsFixer;
import com.cytadex.commons.appdata.AppDataParts;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.registration.PaymentRegistrationActivity;
import com.cytadex.payment.registration.PaymentRegistrationType;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitLineGroup;
import com.cytadex.transit.TransitStop;
import com.cytadex.extension.AnalyticsBridgeExt;

import app.analytics2.AnalyticsEvent;
import app.barcode.MultiCallback;
import app.barcode.PostPurchaseCallback;
import app.converter.PaymentAccountManager;
import app.converters.ConfigKeys;
import app.home.tabs.HomeTabCallback;
import app.ui.tint.ButtonStyles;
import app.util3.ButtonIconUtils;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import config.AppConfiguration;

/**
 * Quick action button for notifying a driver, shown for lines of the configured agencies.
 */
public abstract class NotifyDriverActionBase extends QuickActionButtonFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Starts as the "empty" targets, so the first getTargets call always has a key to compare
     * with.
     */
    @NonNull
    public final AtomicReference<Targets> targetsCache = new AtomicReference<>(Targets.empty());

    public static final class Targets {
        /**
         * The key identifying these targets; used to reuse cached targets.
         */
        @NonNull
        public final String key;

        /**
         * The stops to check.
         */
        @NonNull
        public final Collection<TransitStop> stops;

        /**
         * The lines to check.
         */
        @NonNull
        public final Collection<TransitLine> lines;

        /**
         * Stops are typed as AbstractCollection, and getTargets removes elements through their
         * iterators, so both collections must support removal; the ArrayList and HashSet used by
         * subclasses do.
         */
        public Targets(@NonNull String key, @NonNull AbstractCollection<TransitStop> stops, @NonNull Collection<TransitLine> lines) {
            Preconditions2.checkNotNull(key, "key");
            this.key = key;
            Preconditions2.checkNotNull(stops, "stops");
            this.stops = stops;
            Preconditions2.checkNotNull(lines, "lines");
            this.lines = lines;
        }

        @NonNull
        public static Targets empty() {
            // Gets the key "empty" and two lists of zero capacity that still accept removal.
            return new Targets("empty", new ArrayList<>(0), new ArrayList<>(0));
        }
    }

    @Override
    public final void bindButton(@NonNull Button button) {
        ButtonStyles.applyMaterialButtonStyle(button, 0, AttrIds.outlinedRoundedButtonMediumStyle, TripPlanPreferencesEvent.Widget_Cytadex_OutlinedRoundedButton_Medium);
        button.setText(StringResourceIds.quick_action_notify_driver);
        ButtonIconUtils.setIconFromResId(button, DrawableResources2.ic_notify_driver_16, 2);
    }

    @Override
    public @NonNull Task<Boolean> checkAppData(@NonNull AppDataParts appData) {
        // This may rebuild and filter the targets on this call.
        Targets targets = getTargets();
        // Both a stop and a line must survive filtering; a lone line with no stop hides the
        // button.
        if (targets.stops.isEmpty() || targets.lines.isEmpty()) {
            return Tasks.forResult(false);
        }

        // CONFIGURATION is the one key listed by getAppDataKeys, so it is expected to be present
        // here.
        AppConfiguration config = (AppConfiguration) appData.get("CONFIGURATION");
        if (config.get(ConfigKeys.NOTIFY_DRIVER_ALWAYS_ENABLED))
            return Tasks.forResult(true);

        // When the flag is off, the button depends on the account through PostPurchaseCallback,
        // which runs on the computation executor after the account task succeeds.
        String driverKey = config.get(ConfigKeys.NOTIFY_DRIVER_PAYMENT_CONTEXT);
        return PaymentAccountManager.getInstance().getAccount(false)
                .onSuccessTask(CytadexExecutors.COMPUTATION, new PostPurchaseCallback(driverKey));
    }

    @Override
    public final void bindView(@NonNull View view) {
        // Unlike checkAppData, this tolerates unloaded configuration. Without configuration or a
        // payment context key, the click does nothing and no loading is shown.
        AppConfiguration abc = (AppConfiguration) appData.getIfLoaded("CONFIGURATION");
        String driverKey = abc != null ? abc.get(ConfigKeys.NOTIFY_DRIVER_PAYMENT_CONTEXT) : null;
        if (driverKey == null) {
            return;
        }

        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        eventBuilder.setAttribute(AnalyticsAttributeKey.TYPE, "notify_driver_clicked");
        AnalyticsBridgeExt.recordEventInFragment(this, eventBuilder.build());
        showLoading();

        // The listeners are tied to the activity, so Play Services drops them when it stops; each
        // is built with this fragment and the driver key.
        PaymentAccountManager.getInstance().getAccount(false)
                .addOnSuccessListener(requireActivity(), new HomeTabCallback(11, this, driverKey))
                .addOnFailureListener(requireActivity(), new MultiCallback(13, this, driverKey));

    }

    @Override
    @NonNull
    public final Set<String> getAppDataKeys() {
        return Collections.singleton("CONFIGURATION");
    }

    /**
     * Returns the targets for the current key, keeping only stops and lines of the configured
     * agencies. The result is cached until the key changes.
     */
    @NonNull
    public final Targets getTargets() {
        // Fast path without the lock: an unchanged key returns the cached, already filtered
        // targets.
        String key = buildKey();
        Targets cached = targetsCache.get();
        if (CommonUtils2.equalsNullSafe(key, cached.key)) {
            return cached;
        }

        // The lock serializes rebuilds. A caller that passed the fast path still rebuilds here,
        // without checking the cache again.
        synchronized (targetsCache) {
            Targets targets = buildTargets();
            if (targets.stops != null) {
                Iterator<TransitStop> i = targets.stops.iterator();
                while (i.hasNext()) {
                    TransitStop stop = i.next();
                    boolean keep = false;
                    // A stop is kept if any of its line refs resolves to a relevant line. For
                    // example, a stop served by agencies A and B is kept when only B is
                    // configured. A null stop or a stop without line refs is dropped.
                    if (stop != null && stop.lineRefs != null) {
                        for (DbEntityRef<TransitLine> lineRef : stop.lineRefs) {
                            if (isLineRelevant(lineRef.get())) {
                                keep = true;
                                break;
                            }
                        }
                    }
                    if (!keep) {
                        i.remove();
                    }
                }
            }

            if (targets.lines != null) {
                Iterator<TransitLine> j = targets.lines.iterator();
                while (j.hasNext()) {
                    TransitLine line = j.next();
                    boolean keep = isLineRelevant(line);
                    if (!keep) {
                        j.remove();
                    }
                }
            }

            // The stored key is the one from buildTargets, so the fast path only hits when it
            // equals what buildKey returns.
            targetsCache.set(targets);
            return targets;
        }
    }

    /**
     * Builds the stops and lines of the host; they are filtered and cached by {@link #getTargets()}.
     */
    @NonNull
    public abstract Targets buildTargets();

    /**
     * Key of the host's current targets.
     */
    @NonNull
    public abstract String buildKey();

    public final boolean isLineRelevant(TransitLine line) {
        // Without loaded configuration the list is empty, so no line counts as relevant.
        AppConfiguration config = (AppConfiguration) appData.getIfLoaded("CONFIGURATION");
        List notifyDriverAgencyIds = config != null ? config.get(ConfigKeys.NOTIFY_DRIVER_AGENCY_IDS) : Collections.EMPTY_LIST;

        TransitAgency agency = null;
        // The agency is reached through the line group's agencyRef; a null line, group or agency
        // makes the line irrelevant.
        if (line != null) {
            TransitLineGroup group = line.getLineGroup();
            if (group != null) {
                agency = group.agencyRef.get();
            }
        }
        return agency != null && notifyDriverAgencyIds.contains(agency.serverId);
    }

    public final void ensureAccountRegistered(@NonNull String driverKey, PaymentAccount account) {
        // The popup branch is taken for an account whose context for driverKey is not INCOMPLETE.
        // A null or incomplete account instead hides the loading and opens registration.
        if (account != null && !PaymentAccount.hasContextStatus(account, driverKey, PaymentAccountContextStatus.INCOMPLETE))
        {
            LocationSettingsFixer.Builder builder = new LocationSettingsFixer.Builder(this);
            builder.setTexts(StringResourceIds.accessibility_no_gps_popup_title, StringResourceIds.accessibility_no_gps_popup_message);
            builder.cancelable = true;
            // The popup can be cancelled, and dismissing it leaves the screen open; its result
            // goes to a DashboardListener built with this fragment.
            builder.finishOnDismiss = false;
            builder.show(new DashboardListener(this, 1));
        }
        else{
            hideLoading();

            startActivity(PaymentRegistrationActivity.createStartIntent(requireContext(), PaymentRegistrationType.REGISTRATION, driverKey));
        }
    }
}
