/*
 * Folds several small callbacks into one class. The constructor captures a type code and two
 * objects, and each interface method casts first and second to whatever its branch expects.
 * convert, invoke, onComplete and onFailure switch on type, while the remaining methods ignore it
 * and assume one fixed pair of captured objects. The behaviours map a home tab to its HomeTabSpec,
 * turn protocol TOD rides into model rides, route Play Services task results and failures back to
 * their owners, and build a location's subtitle list. Nothing changes after construction.
 */
package app.home.tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfiguration;
import app.converters.ConfigKeys;
import app.explore.ExploreHomeFragment;
import app.ids.DrawableIds;
import app.ids.StringIds;
import app.payment.confirmation.PaymentRequester;
import app.payment.input.InputFieldsFragment;
import app.resources4.MetroContext;
import app.util3.ImmutablePair;
import app.util3.ItemPredicate;
import app.util4.GeoDistanceUtils;
import app.utils.CollectionUtils;
import app.utils.Converter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexActivity;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.home.dashboard.DashboardFragment;
import com.cytadex.app.home.dashboard.OfflineRoutesDashboardItem;
import com.cytadex.app.home.dashboard.SuggestedRoutesDashboardItem;
import com.cytadex.app.home.dashboard.TripPlannerDefaultTab;
import com.cytadex.app.home.dashboard.TripPlannerTransitTab;
import com.cytadex.app.home.homepage2.HomepageFragment;
import com.cytadex.app.home.tab.HomeTab;
import com.cytadex.app.home.tab.HomeTabSpec;
import com.cytadex.app.itinerary.external.ExternalItineraryActivity;
import com.cytadex.app.stopdetail.CongestionLevelProvider;
import com.cytadex.app.taxi.providers.TaxiProvidersManager;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideStatus;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.network.model.ServerId;
import com.cytadex.offline.GtfsConfiguration;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.DistanceUtils;
import com.cytadex.util.time.CongestionLevel;
import com.cytadex.util.time.MinutesSpanFormatter;
import com.cytadex.util.time.TimeFormats;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodRide;

import app.home.ZalririxHomeFragment;
import activation.MotFareSelectionFragment;
import features.FeatureFlags;
import lines.LinesFragment;
import lines.LinesPagerFragment;
import listitems.ExtraListItem;
import logging.Logger;
import nearby.NearbyFragment;
import notifydriver.NotifyDriverActionBase;
import stations.TransitTypeStationsFragment;
import tod.TodRideConverter;
import walking.WalkingTimeUtils;
import wallet.WalletHomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * Shared callback; {@link #type} selects which of the captured behaviours runs.
 */
public final class HomeTabCallback implements ItemPredicate, SuccessContinuation, OnFailureListener, Converter, ah.e_2,
        OnCompleteListener, yd.a_2.a_3, OnSuccessListener {

    /**
     * Chosen by the creator and never changed. A value that no switch names, such as 5 in convert,
     * falls into that method's default branch rather than failing.
     */
    public final int type;

    /**
     * Meaning depends on type: the payment requester, activity, fragment, configuration or form
     * that a branch calls or reads.
     */
    public final Object first;

    public final Object second;

    /**
     * The caller must pass objects whose runtime classes match the casts of the branch that type
     * selects, otherwise the callback fails with ClassCastException when invoked rather than here.
     */
    public HomeTabCallback(int i2, Object obj, Object obj2) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object convert(Object obj) {
        // Type 3 converts a ride, and every other type treats the argument as a HomeTab.
        switch (this.type) {
            case 3:
                {
                    Context context = (Context) this.second;
                    MVTodRide mVTodRide = (MVTodRide) obj;
                    TodRide todRide = TodRideConverter.toTodRide(context, mVTodRide);
                    // Only active rides are logged, together with the raw protocol ride and the
                    // provider looked up by its server id, and a missing provider is printed as
                    // the text "null".
                    if (todRide.status.equals(TodRideStatus.ACTIVE)) {
                        int taxiProviderId = mVTodRide.taxiProviderId;
                        Object taxiProvider = TaxiProvidersManager.get(context.getApplicationContext()).getProvider(new ServerId(taxiProviderId));
                        Logger.log("TodRidesResponse",
                                "Active Tod Ride. todRide={%1$s}\nmvRide={%2$s}\ntaxiProvider={%3$s}", todRide, mVTodRide,
                                taxiProvider == null ? "null" : taxiProvider);
                    }
                    return todRide;
                }
            default:
                {
                    AppConfiguration appConfiguration = (AppConfiguration) this.first;
                    GtfsConfiguration gtfsConfiguration = (GtfsConfiguration) this.second;
                    HomeTab homeTab = (HomeTab) obj;
                    HomeTabSpec spec;
                    // Every known tab maps to a fragment class, and only NEARBY gets arguments. An
                    // enum constant missing from this switch throws instead of yielding a spec
                    // without a fragment.
                    switch (homeTab) {
                        case DASHBOARD:
                            spec = new HomeTabSpec(homeTab, DashboardFragment.class, null);
                            break;
                        case NEARBY:
                            {
                                // The flag is read on every conversion, so the bundle reflects the
                                // configuration at the moment the tab spec is built.
                                boolean smallerMapSupported = appConfiguration.getValue(FeatureFlags.SMALLER_NEARBY_MAP).booleanValue();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("is_smaller_map_supported", smallerMapSupported);
                                spec = new HomeTabSpec(homeTab, NearbyFragment.class, bundle);
                                break;
                            }
                        case LINES:
                            spec = new HomeTabSpec(homeTab, LinesFragment.class, null);
                            break;
                        case EXPLORE:
                            spec = new HomeTabSpec(homeTab, ExploreHomeFragment.class, null);
                            break;
                        case UNIFIED_WALLET:
                            spec = new HomeTabSpec(homeTab, WalletHomeFragment.class, null);
                            break;
                        case TRIP_PLANNER:
                            {
                                // Mode is 0 when the offline planner flag is off
                                // (TripPlannerDefaultTab). With the flag on, it is 3 if GTFS data
                                // is available (OfflineRoutesDashboardItem) and 1 if not
                                // (SuggestedRoutesDashboardItem). For example, flag on with no
                                // GTFS data gives mode 1, which lands in the
                                // SuggestedRoutesDashboardItem branch.
                                int mode;
                                if (!appConfiguration.getValue(ConfigKeys.OFFLINE_TRIP_PLANNER).booleanValue()) {
                                    mode = 0;
                                } else if (gtfsConfiguration.isAvailable()) {
                                    mode = 3;
                                } else {
                                    mode = 1;
                                }
                                Class tabClass;
                                if (mode != 0) {
                                    if (mode != 1) {
                                        if (mode != 2) {
                                            if (mode != 3) {
                                                String s = com.google.android.gms.internal.mlkit_common.a_2.h(mode,
                                                        "Unknown trip planner mode: ");
                                                throw new IllegalStateException(s);
                                            }
                                            tabClass = OfflineRoutesDashboardItem.class;
                                        } else {
                                            tabClass = TripPlannerTransitTab.class;
                                        }
                                    } else {
                                        tabClass = SuggestedRoutesDashboardItem.class;
                                    }
                                } else {
                                    tabClass = TripPlannerDefaultTab.class;
                                }
                                spec = new HomeTabSpec(homeTab, tabClass, null);
                                break;
                            }
                        case TRANSIT_TYPE_STATIONS:
                            spec = new HomeTabSpec(homeTab, TransitTypeStationsFragment.class, null);
                            break;
                        case TRANSIT_TYPE_LINES:
                            spec = new HomeTabSpec(homeTab, LinesPagerFragment.class, null);
                            break;
                        case ZALRIRIX:
                            spec = new HomeTabSpec(homeTab, ZalririxHomeFragment.class, null);
                            break;
                        case DASHBOARD_MAP:
                            spec = new HomeTabSpec(homeTab, HomepageFragment.class, null);
                            break;
                        default:
                            throw new IllegalStateException("Unknown home tab: " + homeTab);
                    }
                    return spec;
                }
        }
    }

    /**
     * Ignores type and hands the captured second object to the first object's c.X0, returning
     * whatever that call returns.
     */
    @Override
    public Object execute_2() {
        wd.e_2 scheduler = (wd.e_2) this.first;
        qd.j_2 context = (qd.j_2) this.second;
        return scheduler.c.X0(context);
    }

    /**
     * Ignores type, pairs the captured string with the value first derives from the container's
     * Context, and returns both in a new object.
     */
    @Override
    public Object f(ah.v_2 container) {
        String str = (String) this.second;
        String value = ((ti.e_2.a_2) this.first).c(container.a(Context.class));
        return new ti.a_2(str, value);
    }

    /**
     * Type 0 announces an added credit card and returns true. Every other type reports a
     * congestion level for a server id and returns false.
     */
    @Override
    public boolean invoke(Object obj) {
        int i2 = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i2) {
            case 0:
                ((CreditCardForm.Listener) obj).onCreditCardAdded((CreditCardPaymentMethod) obj3, (String) obj2);
                return true;
            default:
                ((CongestionLevelProvider.Listener) obj).onCongestionLevel((ServerId) obj3, (CongestionLevel) obj2);
                return false;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int i2 = this.type;
        Object obj = this.first;
        Object obj2 = this.second;
        // Type 6 passes the whole task, successful or not, to the payment requester together with
        // the request UUID, so that requester decides how a failure is handled.
        switch (i2) {
            case 6:
                PaymentRequester paymentRequester = (PaymentRequester) obj;
                UUID uuid = (UUID) obj2;
                paymentRequester.onRequestComplete(uuid, task);
                break;
            default:
                ExternalItineraryActivity externalItineraryActivity = (ExternalItineraryActivity) obj;
                ServerId serverId = (ServerId) obj2;
                // isSuccessful is checked first because getResult throws on a failed task. A
                // successful task with a null result also counts as a load error, so the metro
                // switch only happens with a real result.
                if (task.isSuccessful() && task.getResult() != null) {
                    CytadexAppApplication.getInstance().changeMetro(serverId, externalItineraryActivity, externalItineraryActivity.getIntent());
                } else {
                    externalItineraryActivity.showLoadError();
                }
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Type 2 passes the failure together with the step instructions, and any other type passes
        // the fare list's RecyclerView, so each fragment can update the right view.
        switch (this.type) {
            case 2:
                ((InputFieldsFragment) this.first).onStepFailed(exc, (InputFieldsInstructions) this.second);
                break;
            default:
                ((MotFareSelectionFragment) this.first).onLoadFailed((RecyclerView) this.second, exc);
                break;
        }
    }

    /**
     * Ignores type; the task's result must be a PaymentAccount, which is checked for registration
     * with the captured string.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        NotifyDriverActionBase action = (NotifyDriverActionBase) this.first;
        String str = (String) this.second;
        action.ensureAccountRegistered(str, (PaymentAccount) obj);
    }

    /**
     * Builds the subtitle for a location. It starts from its own subtitle items, then adds
     * distance and then walking time, and each part is added only when it is positive. The result
     * comes back as an already completed task.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        CytadexActivity cytadexActivity = (CytadexActivity) this.first;
        AppConfiguration appConfiguration = (AppConfiguration) this.second;
        LocationDescriptor descriptor = (LocationDescriptor) obj;
        LatLonE6 location = descriptor.getLocation();
        ArrayList arrayList = new ArrayList<>();
        String delimiterText = cytadexActivity.getString(StringIds.string_list_delimiter_dot);
        // One delimiter instance is reused for every separator, and it is added only when the list
        // is already non-empty, so the list never starts with a separator.
        ExtraListItem extraListItem = new ExtraListItem(delimiterText, null);
        if (!CollectionUtils.isEmpty(descriptor.subtitleItems)) {
            arrayList.addAll(descriptor.subtitleItems);
        }
        // Rounding decides whether a distance is shown. For example, 0.4 rounds to 0 and is
        // skipped, while 149.6 becomes 150 and is converted to display units before formatting.
        int iRound = Math.round(GeoDistanceUtils.getDistance(cytadexActivity, location));
        if (iRound > 0) {
            if (!arrayList.isEmpty()) {
                arrayList.add(extraListItem);
            }
            float distance = iRound;
            int units = (int) DistanceUtils.toDisplayUnits((MetroContext) cytadexActivity.getSystemService("metro_context"), distance);
            String distanceText = DistanceUtils.formatDistance(cytadexActivity, (MetroContext) cytadexActivity.getSystemService("metro_context"), units);
            arrayList.add(new ExtraListItem(distanceText, null));
        }
        // A result of zero or less omits the walking part entirely, icon included.
        int walkingMinutes = WalkingTimeUtils.getWalkingMinutes(cytadexActivity, location, appConfiguration);
        if (walkingMinutes > 0) {
            if (!arrayList.isEmpty()) {
                arrayList.add(extraListItem);
            }
            ResourceImage image = new ResourceImage(DrawableIds.ic_walk_16_on_surface_emphasis_high, new String[0]);
            arrayList.add(new ExtraListItem(image, null));
            // The space item separates the walking icon from the formatted minutes that follow.
            arrayList.add(new ExtraListItem(null, " ", null));
            MinutesSpanFormatter formatter = TimeFormats.regularSpanFormatter;
            SpannableStringBuilder builder = formatter.format(cytadexActivity, walkingMinutes, Collections.EMPTY_SET);
            arrayList.add(new ExtraListItem(builder, null));
        }
        // Pairs the descriptor with its list, which may be empty when there are no subtitle items,
        // no distance and no walking minutes.
        return Tasks.forResult(new ImmutablePair<>(descriptor, arrayList));
    }

    /**
     * Fixes type to 4 and stores the string and source in the same fields that f reads.
     */
    public HomeTabCallback(String str, ti.e_2.a_2 source) {
        this.type = 4;
        this.second = str;
        this.first = source;
    }
}
