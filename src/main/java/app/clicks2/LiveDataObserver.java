/*
 * Forwards each LiveData change to one of twelve UI or view-model owners, chosen by the integer
 * kind fixed at construction. onChanged switches on kind, casts owner and the incoming item to the
 * types that branch expects, and then updates that owner's views, adapters or state. The branches
 * share no state with each other; each one reads and writes only fields of its own owner. The
 * owner and kind must match, because each branch casts without checking.
 */
package app.clicks2;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.help.sections.HelpCenterAdapter;
import app.help.sections.HelpCenterArticleFragment;
import app.help.sections.HelpCenterSectionsFragment;

import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayBundle;
import com.belsavik.justride.sdk.ui.features.universalticket.main.barcode.UniversalTicketBarcodeFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.share.ShareEntityLink;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.app.tod.bookingflow.model.TodLocation;
import com.cytadex.app.tod.order.TodOrderActivity;
import com.cytadex.app.DrawableResources2;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.extension.FragmentExtensions;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.payment.account.certificate.PaymentAccountCertificatesFragment;
import com.cytadex.payment.account.creditcard.PaymentCreditCardActivity;
import com.cytadex.payment.clearance.CreditCardRequest;
import com.cytadex.payment.gateway.PaymentGatewayFragment;
import com.cytadex.payment.gateway.PaymentGatewayInstructions;
import com.cytadex.payment.history.TransactionHistoryActivity;
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions;
import com.cytadex.request.UserRequestError;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.search.specialactions.SearchLocationSpecialActions;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.util.Text;
import com.cytadex.util.time.DateTimeUtils;
import com.zendesk.service.ZendeskException;

import app.callbacks4.SearchLocationAdapter;
import app.callbacks4.SearchResultSection;

import app.prefs2.TodPickupMapController;

import app.tod.ProgressFragment;
import app.tod.TodOrderFragment;

import app.payment.confirmation.PaymentRequester;
import app.payment.gateway.PaymentSummary;
import payment.options.PaymentOptionsFragment;

import app.accessibility.AccessibilityHelper;
import app.analytics2.AnalyticsEvent;
import collections.CollectionUtils;
import app.request.ErrorCodes;
import app.resources.StringIds;
import app.search.items.SearchItemFactory;
import app.share.ShareEntityFragment;
import app.ui.alert.AlertDialogFragment;
import helpcenter.HelpCenterArticle;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.lists.ItemAdapterBase;

import app.util3.ActivityLauncher;
import app.util3.LoadResult;
import app.util3.StringUtils2;

/**
 * Observer that forwards a changed value to one of several owners, selected by {@code kind}.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 11 have their own case, and any other value
     * falls to the default branch, which treats owner as a PaymentOptionsFragment.
     */
    public final int kind;
    /**
     * Must be an instance of the type the kind's branch casts to, or onChanged throws
     * ClassCastException on the first change.
     */
    public final Object owner;

    public LiveDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs once per emitted value. Each branch returns on its own, so no case falls through into
     * the next one.
     */
    @Override
    public final void onChanged(Object item) {
        switch (kind) {
            case 0: {
                UniversalTicketBarcodeFragment fragment = (UniversalTicketBarcodeFragment) owner;
                TicketDisplayBundle response = (TicketDisplayBundle) item;
                // The ticket bundle is handed to a static method of the fragment along with the
                // fragment, and that branch does nothing else.
                UniversalTicketBarcodeFragment.x1(fragment, response);
                return;
            }
            case 1: {
                HelpCenterArticleFragment fragment = (HelpCenterArticleFragment) owner;
                LoadResult result = (LoadResult) item;
                // Only a successful result with non-null data counts as a loaded article. A
                // success whose data is null falls through to the error dialog below.
                if (result.success) {
                    Object data = result.data;
                    if (data != null) {
                        HelpCenterArticle article = (HelpCenterArticle) data;
                        fragment.titleView.setText(article.title);
                        Text.bind(fragment.bodyView, article.body);
                        // The article object is stored as the feedback view's tag, so it stays
                        // tied to that view after this callback returns.
                        fragment.feedbackView.setTag(article);
                        fragment.showContent();
                        return;
                    }
                }
                Throwable error = result.error;
                // A ZendeskException's own message is shown. Any other error, including a null
                // error from a success with null data, shows the general error title string.
                String message = error instanceof ZendeskException
                        ? error.getMessage()
                        : fragment.getString(StringResourceIds.general_error_title);
                AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(fragment.requireContext());
                // The same tag string is used for the builder and for show, so the dialog can be
                // found by that tag in the child fragment manager.
                builder.setTag("alert_dialog_fragment_error_tag");
                builder.setImage(DrawableResources2.img_empty_warning, false);
                builder.setArgument(message, "message");
                builder.setCancelable(true);
                builder.setPositiveButton(StringResourceIds.retry_connect);
                builder.build().show(fragment.getChildFragmentManager(), "alert_dialog_fragment_error_tag");
                return;
            }
            case 2: {
                final HelpCenterSectionsFragment fragment = (HelpCenterSectionsFragment) owner;
                LoadResult result2 = (LoadResult) item;
                int searchItemId = HelpCenterSectionsFragment.searchMenuItemId;
                Object sections = result2.data;
                // Success alone is not enough: null section data also selects the failure adapter,
                // exactly as a failed load does.
                if (result2.success && sections != null) {
                    fragment.recyclerView.setAdapter(new HelpCenterAdapter((List) sections, fragment));
                } else {
                    fragment.recyclerView.setAdapter(fragment.loadFailedAdapter);
                }
                return;
            }
            case 3: {
                PaymentGatewayFragment fragment = (PaymentGatewayFragment) owner;
                List list = (List) item;
                PaymentGatewayInstructions instructions = null;
                PaymentSummary any = fragment.viewModel.getCurrentSummary();
                if (any != null) instructions = any.instructions;
                // With no current summary, or a summary without instructions, the emitted list is
                // ignored.
                if (instructions == null) return;
                CreditCardInstructions creditParams = instructions.creditCardInstructions;
                // All five conditions must hold. For example, if purchaseStarted is true but the
                // list is empty, the flag stays set, so a later non-empty emission can still start
                // the card screen.
                if (any.ready && CollectionUtils.isNotEmpty(list) && fragment.purchaseStarted && instructions.registrationInstructions == null && creditParams != null) {
                    // The flag is cleared before launching, so a repeated emission of the same
                    // list cannot open the credit card screen a second time.
                    fragment.purchaseStarted = false;
                    fragment.creditCardLauncher.launch(PaymentCreditCardActivity.createIntent(fragment.requireContext(), creditParams.accountId, creditParams, CreditCardRequest.Action.ADD, true, StringIds.payment_my_account_add_title, StringIds.payment_my_account_add_subtitle));
                }
                return;
            }
            case 4: {
                final ShareEntityFragment fragment = (ShareEntityFragment) owner;
                LoadResult result = (LoadResult) item;
                // A null result shows the empty state and skips the progress, analytics and toast
                // handling used for a failed result.
                if (result == null) {
                    fragment.showEmptyState();
                    return;
                }
                Object data = result.data;
                // A successful result with null data is handled as a failure, like an unsuccessful
                // one.
                if (!result.success || data == null) {
                    fragment.hideProgress();
                    Exception e = result.error;
                    Context ctx = fragment.getContext();
                    // The progress is already hidden here, but with no context the analytics event
                    // and the toast are both skipped.
                    if (ctx == null) return;
                    boolean isUserError = e instanceof UserRequestError;
                    AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.SHARED_ENTITY_ERROR_SHOWN);
                    // A UserRequestError is recorded as "shared_entity_unavailable", and every
                    // other error, null included, as "network_error".
                    eventBuilder.addAttribute(AnalyticsAttributeKey.TYPE, isUserError ? "shared_entity_unavailable" : "network_error");
                    FragmentExtensions.recordEvent(fragment, eventBuilder.build());
                    CharSequence error = isUserError ? ((UserRequestError) e).getLongDescription() : fragment.getString(StringResourceIds.network_unavailable_error);
                    Toast.makeText(ctx, error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A DeferredAction of kind 4 for this fragment is posted to run 1000 ms later on
                // the fragment's handler, independent of the chooser started below.
                fragment.handler.postDelayed(new DeferredAction(fragment, 4), 1000L);
                final ShareEntityLink link = (ShareEntityLink) data;
                String subject = link.subject, message = link.text;

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Subject and text extras are added only when present, so a link with neither
                // still opens the chooser with a bare text/plain intent.
                if (subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (message != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) message);
                }
                // The send intent is wrapped in a system chooser titled with the share-directions
                // string, so the user always picks the target app.
                intent = Intent.createChooser(intent, fragment.getString(StringResourceIds.tripplan_itinerary_share_directions_title));
                ActivityLauncher.startActivity(fragment.requireContext(), intent);
                return;
            }
            case 5: {
                PaymentAccountCertificatesFragment fragment = (PaymentAccountCertificatesFragment) owner;
                // The item is unboxed here, so it must be a non-null Boolean.
                boolean loaded = (Boolean) item;
                if (!loaded) {
                    // A false value shows an error built from the context alone, with both other
                    // arguments null.
                    fragment.showError(ErrorCodes.createError(fragment.requireContext(), null, null));
                    return;
                }
                return;
            }
            case 6: {
                TransactionHistoryActivity activity = (TransactionHistoryActivity) owner;
                Calendar cal = (Calendar) item;
                // The calendar is kept as the header's tag, next to the subtitle text formatted
                // from it.
                activity.header.setTag(cal);
                AbstractListItemView view = activity.header;
                // The flag value 52 passed to DateUtils.formatDateTime selects how the calendar's
                // date appears in the subtitle.
                view.setSubtitle(DateUtils.formatDateTime(activity, cal.getTimeInMillis(), 52));
                return;
            }
            case 7: {
                SearchLocationActivity activity = (SearchLocationActivity) owner;
                SearchDelegate.Result result1 = (SearchDelegate.Result) item;
                // The adapter is read before any changes, so the comparisons below refer to the
                // adapter that was on screen when this result arrived.
                RecyclerView.Adapter currentAdapter = activity.recyclerView.getAdapter();

                List<SearchResultSection> results = result1.sections;
                String query = result1.query;
                activity.recyclerView.setTag(result1);
                // The section adapter gets the new sections on every result, even when the error
                // or empty adapter is what ends up displayed.
                activity.sectionAdapter.setItems(results);
                activity.updateResults(result1);
                // The checks run in order: an error wins, then a non-blank query with no sections,
                // and otherwise the section adapter is shown.
                if (result1.error != null) {
                    // The adapter is set only when it differs from the current one, so a repeat
                    // error result does not rebind the list.
                    if (currentAdapter != activity.errorItem) {
                        activity.recyclerView.setAdapter(activity.errorItem);
                    }
                    activity.progressView.setVisibility(View.GONE);
                } else if (!StringUtils2.isBlank(query) && result1.sections.isEmpty()) {
                    // An empty autocomplete result while earlier state results exist gets a fresh
                    // adapter holding one special-actions item. That item offers the "deep_search"
                    // and "chose_on_map" actions for the query.
                    if ("autocomplete".equals(result1.source) && !activity.state.results.isEmpty()) {
                        RecyclerView recyclerView = activity.recyclerView;
                        final ItemAdapterBase adapter = new SearchLocationAdapter(activity);
                        String[] actions = {"deep_search", "chose_on_map"};
                        adapter.setItems(Collections.singletonList(SearchItemFactory.create(activity, "special_actions", query, new SearchLocationSpecialActions(actions))));
                        recyclerView.setAdapter(adapter);
                    } else if (currentAdapter != activity.emptyAdapter) {
                        activity.recyclerView.setAdapter(activity.emptyAdapter);
                    }
                } else if (currentAdapter != activity.sectionAdapter) {
                    activity.recyclerView.setAdapter(activity.sectionAdapter);
                }
                return;
            }
            case 8: {
                TodBookingOrderViewModel model = (TodBookingOrderViewModel) owner;
                final LocationDescriptor location = (LocationDescriptor) item;

                // The new location is combined with the current pickup and dropoff values, and
                // either of those may be null if not yet set.
                model.updateOrder(
                        model.pickupState.getValue(),
                        model.dropoffState.getValue(),
                        location);
                return;
            }
            case 9: {
                TodOrderFragment fragment = (TodOrderFragment) owner;
                TodOrderActivity.TodOrderInfo orderInfo = (TodOrderActivity.TodOrderInfo) item;
                // A null order info leaves the map and the text views unchanged.
                if (orderInfo == null) return;
                LocationDescriptor destination = orderInfo.dropoff;
                TodLocation pickup = orderInfo.pickup;
                TodPickupMapController mapController = fragment.getMapController();
                // The map state is reapplied and the markers are cleared before the new markers
                // are added, so markers from an earlier order do not stay on the map.
                mapController.mapFragment.setMapState(mapController.mapFragment.mapModel.getState());
                mapController.mapFragment.refreshMap();
                mapController.markers.clear();
                LocationDescriptor source = pickup.location;
                // The pickup icon depends on whether the pickup has a snapshot id. The dropoff
                // below always uses the trip-end icon.
                MarkerZoomStyle sourceStyle = mapController.addPickupMarker(source, pickup.snapshotId != null ? DrawableResources2.wdg_tod_img_pickup_location_24 : DrawableResources2.img_tod_map_trip_start_24, true);
                MarkerZoomStyle destStyle = mapController.addPickupMarker(destination, DrawableResources2.img_tod_map_trip_end_24, true);
                LatLonE6 sourceLatLon = source.getLatLon();
                LatLonE6 destLatLon = destination.getLatLon();
                // The route is drawn at once, while fitting the zoom region to both markers waits
                // until the map reports it is ready.
                mapController.drawRoute(sourceLatLon, destLatLon, mapController.zoneLineStyle);

                mapController.runWhenMapReady(() -> mapController.drawZoomRegion(sourceLatLon, destLatLon, sourceStyle, destStyle));

                Context includeViewContext = fragment.pickupView.getContext();

                String pickupName = pickup.location.getName();
                fragment.pickupView.setText(pickupName);
                // The content description pairs the localized pickup label with the pickup name,
                // so a screen reader announces both.
                AccessibilityHelper.setContentDescriptionFrom(fragment.pickupView, includeViewContext.getString(StringResourceIds.tod_passenger_journey_pickup_label), pickupName);

                String dropoffName = destination.getName();
                fragment.dropoffView.setText(dropoffName);
                AccessibilityHelper.setContentDescriptionFrom(fragment.dropoffView, includeViewContext.getString(StringResourceIds.tod_passenger_journey_dropoff_label), dropoffName);

                TripPlannerTime departure = orderInfo.departureTime;
                // -1 marks a missing departure time. For example, a null departureTime gives -1,
                // and the view then shows the leave-now string instead of a relative time.
                long millis = departure != null ? departure.getTime() : -1;
                TextView timeView = fragment.timeView;
                Context timeContext = timeView.getContext();
                timeView.setText(millis == -1 ? timeContext.getString(StringResourceIds.time_picker_leave_now) : DateTimeUtils.formatRelativeDateTime(timeContext, millis));

                return;
            }
            case 10: {
                ProgressFragment fragment = (ProgressFragment) owner;
                Boolean show = (Boolean) item;
                // Boolean.TRUE.equals treats null as false, so a null value enables the button and
                // hides the progress, the same as false.
                fragment.actionButton.setEnabled(!Boolean.TRUE.equals(show));
                fragment.progressView.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
                return;
            }
            case 11: {
                PaymentRequester requester = (PaymentRequester) owner;
                Boolean start = (Boolean) item;
                // The requester gets both its current state value and the newly emitted value, and
                // it decides what to do with the pair.
                requester.onStateChanged((Boolean) requester.state.getValue(), start);
                return;
            }
            // Handles kind values outside 0 to 11 by treating the item as a PaymentSummary, and a
            // null summary changes nothing.
            default: {
                PaymentOptionsFragment fragment = (PaymentOptionsFragment) owner;
                PaymentSummary summary = (PaymentSummary) item;
                if (summary != null) {
                    // The value listener is detached while the counter is set from the summary, so
                    // this programmatic update does not reach counterListener. It is reattached
                    // immediately afterwards.
                    fragment.counterView.setOnValueChangedListener(null);
                    fragment.counterView.setValue(summary.counter.value, false);
                    fragment.counterView.setOnValueChangedListener(fragment.counterListener);
                }
                return;
            }
        }
    }
}
