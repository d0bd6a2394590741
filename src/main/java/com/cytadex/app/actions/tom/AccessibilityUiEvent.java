/*
 * Dispatches one click to one of several handlers chosen by an integer action type, casting three
 * stored objects to the types that handler expects. Action types 0 through 5 go to trip-on-map,
 * station reselection, cart detail toggling and payment account screens. Any other value,
 * including the 6 set by the location constructor, removes a favorite location from search. The
 * caller must pair the action type with objects of matching runtime types, since onClick casts
 * them unchecked and a mismatch throws ClassCastException only when the view is clicked. Several
 * branches submit a button-click analytics event before acting.
 */
package com.cytadex.app.actions.tom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.mot.purchase.MotQrCodeScanActivity;
import com.cytadex.app.mot.purchase.MotStationActivationAbstractActivity;
import com.cytadex.app.mot.purchase.MotStationEntranceActivationActivity;
import com.cytadex.app.mot.purchase.MotStationEntranceOnlyActivationActivity;
import com.cytadex.app.search.AppSearchLocationCallback;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.TripleListItemView;
import com.cytadex.payment.account.external.employee.EmployeeAccountActivity;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.registration.PaymentRegistrationActivity;
import com.cytadex.payment.registration.PaymentRegistrationType;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.ticketing.purchase.cart.PurchaseCartConfirmationActivity;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import payment.account.PaymentAccountContextActivity;
import app.analytics2.AnalyticsEvent;
import config.AppConfiguration;
import app.payment.ui.VerifiedAccountItem;
import app.resources4.ComponentHolder;
import app.resources4.MetroContext;
import app.payment.account.PaymentAccountItem;
import recents.RecentSearchLocationsStore;
import app.resources9.StringIds;

/**
 * Click listener whose behaviour is selected by the action type it was created with.
 */
public final class AccessibilityUiEvent implements View.OnClickListener {

    /**
     * Receiver of the click; its runtime type must match what the branch for actionType casts it
     * to.
     */
    public final Object target;
    /**
     * Branch-specific payload, for example a context id string in cases 3 to 5 or a
     * LocationDescriptor in the default branch.
     */
    public final Object value1;
    public final Object value2;
    /**
     * Selects the onClick branch; every value outside 0 to 5 reaches the favorite-removal branch.
     */
    public final int actionType;

    /**
     * Builds the favorite-removal listener: actionType 6 has no case of its own, so onClick takes
     * the default branch with the activity, descriptor and favorite stored here.
     */
    public AccessibilityUiEvent(AppSearchLocationCallback callback, SearchLocationActivity activity, LocationDescriptor descriptor, FavoriteLocation location) {
        this.actionType = 6;
        this.target = activity;
        this.value1 = descriptor;
        this.value2 = location;
    }

    /**
     * General constructor; the fourth argument becomes actionType and must agree with the runtime
     * types of the other three.
     */
    public AccessibilityUiEvent(Object target, Object value1, Object value2, int value3) {
        this.actionType = value3;
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:{
                TripOnMapEntryPointHelper tripOnMapEntryPointHelper = (TripOnMapEntryPointHelper) target;
                ComponentHolder componentHolder = (ComponentHolder) value1;
                AppConfiguration appConfiguration = (AppConfiguration) value2;

                tripOnMapEntryPointHelper.handleClick(componentHolder, appConfiguration);
                break;
            }
            case 1:{
                MotStationActivationAbstractActivity motStationActivationAbstractActivity = (MotStationActivationAbstractActivity) target;

                String umId = (String) value1;
                TransitType.VehicleType vehicleType = (TransitType.VehicleType) value2;

                // Logs the reselect click with the umId value as the state attribute before any
                // navigation happens.
                motStationActivationAbstractActivity.submitEvent(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "mot_station_error_reselect_clicked").putString(AnalyticsAttributeKey.STATE, umId).build());

                // Metro data is looked up by key in the activity's shared app data; the cast
                // assumes that key holds a MetroContext.
                MetroContext metroContext = (MetroContext) motStationActivationAbstractActivity.appDataParts.get("METRO_CONTEXT");
                List<TransitType> allTransitTypes = Collections.unmodifiableList(metroContext.metroInfo.transitTypes);
                // First transit type of the metro with the given vehicle type, if any.
                TransitType selectedTransitType = null;
                if (allTransitTypes != null) {
                    for (TransitType candidate : allTransitTypes) {
                        if (candidate.vehicleType == vehicleType) {
                            selectedTransitType = candidate;
                            break;
                        }
                    }
                }
                // Falls back to the activity's current transit type when no metro transit type has
                // the requested vehicle type. Example: asking for TRAM in a metro whose types are
                // only BUS and TRAIN keeps the current type.
                TransitType transitType = selectedTransitType != null ? selectedTransitType : motStationActivationAbstractActivity.getTransitType();

                Intent intent;
                // The current try count is passed to both station activation screens, but not to
                // the QR scan screen.
                int i = motStationActivationAbstractActivity.getTriesCounter();

                // TRAIN opens the entrance activation screen, TRAM and CABLE the entrance-only
                // screen, and every other vehicle type the QR scan screen with scanning skipped.
                switch (transitType.vehicleType) {
                    default:
                        intent = new Intent(motStationActivationAbstractActivity, MotQrCodeScanActivity.class);
                        intent.putExtra("transitType", transitType);
                        intent.putExtra("skipScan", true);
                        motStationActivationAbstractActivity.startActivity(intent);
                        break;

                    case TRAIN:
                        intent = new Intent(motStationActivationAbstractActivity, MotStationEntranceActivationActivity.class);
                        intent.putExtra("transitType", transitType);
                        intent.putExtra("triesCounter", i);
                        motStationActivationAbstractActivity.startActivity(intent);
                        break;

                    case TRAM:
                    case CABLE:
                        intent = new Intent(motStationActivationAbstractActivity, MotStationEntranceOnlyActivationActivity.class);
                        intent.putExtra("transitType", transitType);
                        intent.putExtra("triesCounter", i);
                        motStationActivationAbstractActivity.startActivity(intent);
                        break;
                }

                // The current activation screen is closed after each branch has started its next
                // screen, so back navigation does not return to it.
                motStationActivationAbstractActivity.finish();
                break;
            }
            case 2: {
                PurchaseCartConfirmationActivity.CartDetailsBinder purchaseEventHandlerPurchaseCartConfirmation = (PurchaseCartConfirmationActivity.CartDetailsBinder) target;

                TripleListItemView v1 = (TripleListItemView) value1;
                ArrayList<View> detailsViews = (ArrayList<View>) value2;

                // The view's tag stores the expanded state; a null or false tag counts as
                // collapsed, so the first click expands. Example: tag null gives expand true,
                // details shown, subtitle less_details, event type more_details, and the tag
                // becomes true so the next click collapses.
                boolean expand = !Boolean.TRUE.equals(v1.getTag());
                if (expand) {
                    UiUtils.setViewsVisibility(View.VISIBLE, detailsViews);
                    v1.setSubtitle(StringIds.less_details);
                } else {
                    UiUtils.setViewsVisibility(View.GONE, detailsViews);
                    v1.setSubtitle(StringIds.more_details);
                }
                purchaseEventHandlerPurchaseCartConfirmation.activity.submitEvent(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .putString(AnalyticsAttributeKey.TYPE, expand ? "more_details" : "less_details").build());
                // The tag is updated last, after the subtitle and the event have used the new
                // state.
                v1.setTag(expand);
                break;
            }
            case 3: {
                PaymentAccountContextActivity PaymentAccountContextActivityTransit = (PaymentAccountContextActivity) target;
                String contextId = (String) value1;
                PaymentAccountContextStatus status = (PaymentAccountContextStatus) value2;
                // Reports the click, then starts purchase registration for this context through
                // the activity's launcher instead of startActivity.
                PaymentAccountContextActivityTransit.reportContextClick(contextId, status);
                PaymentRegistrationType type = PaymentRegistrationType.PURCHASE;
                Context requireContext = PaymentAccountContextActivityTransit.requireContext();
                PaymentAccountContextActivityTransit.launcher.launch(PaymentRegistrationActivity.createStartIntent(requireContext,  type ,  contextId));
                break;
            }
            case 4: {
                VerifiedAccountItem verifiedAccountItemPaymentPaymentAccount = (VerifiedAccountItem) target;
                String accountContextId = (String) value1;
                PaymentAccountContextStatus paymentAccountContextStatus = (PaymentAccountContextStatus) value2;
                // Verified accounts report the click and open the employee account screen; no
                // context id is passed to that screen.
                verifiedAccountItemPaymentPaymentAccount.reportContextClick(accountContextId, paymentAccountContextStatus);
                verifiedAccountItemPaymentPaymentAccount.startActivity(new Intent(verifiedAccountItemPaymentPaymentAccount.requireContext(), EmployeeAccountActivity.class));
                break;
            }
            case 5: {
                PaymentAccountItem paymentAccountItemPaymentPaymentAccount = (PaymentAccountItem) target;
                String accountContextId = (String) value1;
                PaymentAccountContextStatus paymentAccountContextStatus = (PaymentAccountContextStatus) value2;
                // Builds the same purchase registration intent as case 3, but starts it directly
                // with startActivity.
                paymentAccountItemPaymentPaymentAccount.reportContextClick(accountContextId, paymentAccountContextStatus);
                PaymentRegistrationType registrationType = PaymentRegistrationType.PURCHASE;
                Intent intent = PaymentRegistrationActivity.createStartIntent(paymentAccountItemPaymentPaymentAccount.requireContext(),  registrationType ,  accountContextId);
                paymentAccountItemPaymentPaymentAccount.startActivity(intent);
                break;}
            default:
                SearchLocationActivity searchLocationActivity = (SearchLocationActivity) target;
                LocationDescriptor locationDescriptor = (LocationDescriptor) value1;
                FavoriteLocation favoriteLocation = (FavoriteLocation) value2;

                // Analytics records the removed location's title, type name and id before the
                // removal.
                searchLocationActivity
                        .submitEvent(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                                .putString(AnalyticsAttributeKey.TYPE, "removed_custom_favorite_from_recent")
                                .putString(AnalyticsAttributeKey.SELECTED_CAPTION, locationDescriptor.title)
                                .putString(AnalyticsAttributeKey.SELECTED_TYPE, locationDescriptor.type.name())
                                .putValue(AnalyticsAttributeKey.SELECTED_ID, locationDescriptor.id)
                                .build()
                        );

                // The favorite is removed through the callback obtained from this activity.
                AppSearchLocationCallback appSearchLocationCallback = AppSearchLocationCallback.from(searchLocationActivity);
                appSearchLocationCallback.removeFavorite(favoriteLocation);

                // Also remove the location from the recent search locations store.
                RecentSearchLocationsStore recentSearchLocationsStore = (RecentSearchLocationsStore) searchLocationActivity.appDataParts.get("RECENT_SEARCH_LOCATIONS_STORE");
                // prepare() runs before the locations list is touched; the descriptor is then
                // removed by equality, which leaves the list unchanged if it is not present.
                recentSearchLocationsStore.prepare();
                recentSearchLocationsStore.locations.remove(locationDescriptor);
                break;
        }
    }
}
