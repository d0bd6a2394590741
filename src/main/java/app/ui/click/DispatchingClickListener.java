/*
 * One View.OnClickListener class serves many screens. Each instance is built with a target object
 * and an integer clickType, and onClick switches on that type, casts the target to the class the
 * case expects and runs that screen's action. Most cases first submit a BUTTON_CLICK analytics
 * event, then navigate, show or dismiss a dialog, or submit data. Type 0 holds the whole address
 * submission for AddressStepFragment and shares that fragment's request field and requestCallback.
 * Types above 19 fall to the default and do nothing.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.CytadexFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.intro.UserCreationFailureActivity;
import com.cytadex.app.intro.onboarding.UserOnboardingActivity;
import com.cytadex.app.lineschedule.LineScheduleActivity;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.qr.MotQrFragment;
import com.cytadex.app.mot.qr.StationQrCodeCardView;
import com.cytadex.app.search.AppSearchLocationCallback;
import com.cytadex.app.dordenex.ServiceAlertFragment;
import com.cytadex.app.tod.bottomsheet.TodRideBottomSheet;
import com.cytadex.app.tod.bottomsheet.stateviews.TodActiveRideRemoteScreenView;
import com.cytadex.app.wla.arriva.ArrivaBlockScreenActivity;
import com.cytadex.location.LocationHelper;
import com.cytadex.payment.account.personalinfo.PaymentAccountEditDetailsActivity;
import com.cytadex.payment.registration.PaymentRegistrationInfo;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestOptions;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.ticketing.activation.ProviderActivationConfirmationDialogFragment;
import com.cytadex.ticketing.purchase.PurchaseStep;
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryLegSelectionStep;
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryLegSelectionStepResult;
import com.cytadex.ticketing.purchase.itinerary.additions.TripAddition;
import com.cytadex.ticketing.purchase.itinerary.additions.TripAdditionsInfo;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.view.address.Address;
import com.telmezo.cytadex.protocol.common.MVUserAddress;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationSetAddressRequest;

import java.util.ArrayList;
import java.util.List;

import alertintents.ServiceAlertIntents;
import app.analytics2.AnalyticsEvent;
import app.util3.ActivityLauncher;
import app.util3.LocationUtils;
import app.adapter.plugins.BoundCallback;
import config.ConfigurationProvider;
import app.prefs2.PickupLocationContinuation;
import dialogs.AlertDialogFragment;
import functions.DispatchingConverter;
import legselection.LegAdditionsFragment;
import migration.MigrationDialog;
import app.aldetor.LocationInfoDialogFragment;
import app.aldetor.TaxiFragment;
import app.clicks8.UserOnboardingFragment;
import cancellation.CancelOrderDialogFragment;
import paymentrequests.UpdateAddressRequest;
import paymentrequests.UpdateAddressResponse;
import app.resources.StringIds;
import permissions.NamedCallback;
import pincode.PinEntryFragment;
import app.clicklisteners.StoredValueOtherAmountFragment;
import text.ClassNames;
import app.dialog.TimePickerFragment;
import todactions.TodRideAction;
import todlisteners.TodRideListener;
import tripadditions.TripAdditionFragment;
import collections.CollectionUtils;
import hashing.HashUtils;
import app.util3.StringUtils2;
import vouchers.AddVoucherDialogFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; each value expects target to be one specific class.
     */
    public final int clickType;
    /**
     * The object the chosen branch acts on. It is cast per case, so a clickType paired with the
     * wrong class fails with ClassCastException at click time, not at construction.
     */
    public final Object target;

    /**
     * The arguments come target first, then click type, as in new DispatchingClickListener(this,
     * 0) from AddressStepFragment.
     */
    public DispatchingClickListener(Object obj, int i) {
        this.clickType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns or breaks right after its action, so exactly one branch runs per
        // click.
        switch (clickType) {
            case 0: {
                AddressStepFragment addressStepFragment = (AddressStepFragment) this.target;
                // Ignore clicks while an update request is still running
                if (addressStepFragment.request == null) {
                    // The registration info is updated before the null check, so a null result
                    // from the input also replaces any address stored there earlier.
                    PaymentRegistrationInfo result = addressStepFragment.getRegistrationInfo();
                    result.address = addressStepFragment.addressInput.getAddress(true, true);
                    // No usable address came back, so the click is logged with SUCCESS false and
                    // no request is sent.
                    if (result.address == null) {
                        AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                        eventBuilder.putString(AnalyticsAttributeKey.TYPE, "address");
                        eventBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, false);
                        addressStepFragment.submit(eventBuilder.build());
                        return;
                    }
                    AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                    AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                    eventBuilder.putString(AnalyticsAttributeKey.TYPE, "address");
                    eventBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, true);
                    addressStepFragment.submit(eventBuilder.build());
                    // The wait dialog opened here is closed by requestCallback.onFinished once the
                    // request ends, on success or failure.
                    addressStepFragment.showWaitDialog();
                    RequestContext requestContext = addressStepFragment.getRequestContext();
                    Address address = result.address;
                    // The request targets the secured app server path and the payment
                    // update-address API path, and its reply is parsed as an
                    // UpdateAddressResponse.
                    UpdateAddressRequest request = new UpdateAddressRequest(requestContext,
                            StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_update_address, true, UpdateAddressResponse.class);
                    String streetAddress = address.streetAddress;
                    String streetAddress2 = address.streetAddress2;
                    String municipality = address.municipality;
                    String stateCode = address.stateCode;
                    String zip = address.zip;
                    String countryCode = address.countryCode;
                    // Street, municipality, zip and country go into the constructor. The second
                    // street line and the state code are set only when present and stay unset
                    // otherwise.
                    MVUserAddress userAddress = new MVUserAddress(streetAddress, municipality, zip, countryCode);
                    if (streetAddress2 != null) {
                        userAddress.streetAddress2 = streetAddress2;
                    }
                    if (stateCode != null) {
                        userAddress.stateCode = stateCode;
                    }
                    request.body = new MVPaymentRegistrationSetAddressRequest(userAddress);
                    // The client request id is UpdateAddressRequest's class name, appended through
                    // ClassNames.append with "_", followed by the hash of the body. It therefore
                    // depends only on the request type and the address content.
                    StringBuilder builder = new StringBuilder();
                    ClassNames.append(UpdateAddressRequest.class, builder, "_");
                    String clientRequestId = builder.append(HashUtils.hash(request.body)).toString();
                    RequestOptions options = addressStepFragment.getDefaultRequestOptions();
                    options.forceRefresh = true;
                    // The null check at the top of this case relies on this stored Cancelable to
                    // drop repeat clicks while the request runs.
                    addressStepFragment.request = addressStepFragment.sendRequest(clientRequestId, request, options, addressStepFragment.requestCallback);
                }
                return;
            }
            case 1: {
                TodActiveRideRemoteScreenView remoteScreenView = (TodActiveRideRemoteScreenView) this.target;
                // The clicked view's tag carries the ride action; a view with no tag is ignored.
                TodRideAction action = (TodRideAction) v.getTag();
                if (action != null) {
                    // The action reaches a listener only if this view's direct parent is a
                    // TodRideBottomSheet with a listener set; otherwise the click is dropped.
                    ViewParent parent = remoteScreenView.getParent();
                    if (parent instanceof TodRideBottomSheet) {
                        TodRideListener listener = ((TodRideBottomSheet) parent).listener;
                        if (listener != null) {
                            listener.onRideAction(action);
                        }
                    }
                }
                return;
            }
            case 2: {
                LegAdditionsFragment legAdditionsFragment = (LegAdditionsFragment) this.target;
                LegAdditionsFragment.SelectionAdapter adapter = legAdditionsFragment.selectionAdapter;
                // Nothing is submitted unless the adapter exists and at least one item is
                // selected.
                if (adapter != null) {
                    ArrayList selectedItems = adapter.getSelectedItems();
                    if (!CollectionUtils.isEmpty(selectedItems)) {
                        PurchaseStep step = (PurchaseItineraryLegSelectionStep) legAdditionsFragment.step;
                        TripAdditionsInfo additionsInfo = legAdditionsFragment.tripAdditionsInfo;
                        ArrayList selectedAdditions;
                        // Without trip additions info, the result carries null for the additions
                        // rather than an empty list.
                        if (additionsInfo == null) {
                            selectedAdditions = null;
                        } else {
                            List<TripAddition> additions = additionsInfo.additions;
                            int size = additions.size();
                            selectedAdditions = new ArrayList<>(size);
                            FragmentManager childFragmentManager = legAdditionsFragment.getChildFragmentManager();
                            // A value is collected for each addition whose child fragment, tagged
                            // with the addition id, is present, in addition order. For example,
                            // three additions with two fragments found give a list of two values.
                            for (TripAddition addition : additions) {
                                TripAdditionFragment additionFragment = (TripAdditionFragment) childFragmentManager.findFragmentByTag(addition.id);
                                if (additionFragment != null) {
                                    selectedAdditions.add(additionFragment.getSelectedValue());
                                }
                            }
                        }
                        PurchaseItineraryLegSelectionStepResult stepResult = new PurchaseItineraryLegSelectionStepResult(step.id,
                                selectedItems, selectedAdditions);
                        LegAdditionsFragment.TripAdditionFormatter formatter = new LegAdditionsFragment.TripAdditionFormatter();
                        AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                        eventBuilder.putString(AnalyticsAttributeKey.TYPE, "submit_clicked");
                        eventBuilder.putString(AnalyticsAttributeKey.SELECTED_TYPE, step.type);
                        // The event records the step type, the selected items and the additions
                        // joined through the formatter. It is submitted before submitResult hands
                        // on the step id, items and additions.
                        eventBuilder.putCollection(AnalyticsAttributeKey.SELECTED_ITEM, legAdditionsFragment.selectionAdapter.getSelectedItems());
                        eventBuilder.putOptionalString(AnalyticsAttributeKey.TRIP_ADDITIONS,
                                StringUtils2.join(selectedAdditions, null, new DispatchingConverter(formatter, 24)));
                        legAdditionsFragment.submit(eventBuilder.build());
                        legAdditionsFragment.submitResult(stepResult);
                    }
                }
                return;
            }
            case 3: {
                LocationInfoDialogFragment locationInfoDialogFragment = (LocationInfoDialogFragment) this.target;
                AnalyticsEventKey key = AnalyticsEventKey.SET_AS_FAVORITE_CLICKED;
                locationInfoDialogFragment.sendAnalyticsEvent(new AnalyticsEvent(key));
                // The location view's tag is expected to hold the LocationDescriptor being saved.
                // It is wrapped in a PickupLocationContinuation and passed to the callback
                // registered for SetOriginResult.
                PickupLocationContinuation continuation = new PickupLocationContinuation((LocationDescriptor) locationInfoDialogFragment.locationView.getTag());
                locationInfoDialogFragment.notifyCallback(LocationInfoDialogFragment.SetOriginResult.class, continuation);
                // dismissAllowingStateLoss closes the dialog even after instance state has been
                // saved, where a plain dismiss would throw.
                locationInfoDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                TaxiFragment taxiFragment = (TaxiFragment) this.target;
                AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "location_search_clicked");
                taxiFragment.submit(eventBuilder.build());
                String typeKey = "nearby";
                boolean isHistoryEnabled = true;
                // Location search opens with history enabled and the "nearby" type key.
                AppSearchLocationCallback appSearchLocationCallback = new AppSearchLocationCallback(0, 0, false, false, isHistoryEnabled, false);
                Context context = v.getContext();
                Class dialogClass = SearchLocationActivity.class;
                Intent intent = SearchLocationActivity.createIntent(context, appSearchLocationCallback, typeKey, dialogClass);
                // Results come back to TaxiFragment's onActivityResult under request code 4333,
                // which is what identifies them there. The break here has the same effect as the
                // return in other cases.
                taxiFragment.startActivityForResult(intent, 4333);
                break;
            }
            case 5:
                ((CancelOrderDialogFragment) this.target).dismissAllowingStateLoss();
                return;
            case 6: {
                LineScheduleActivity lineScheduleActivity = (LineScheduleActivity) this.target;
                // The time picker is offered only when a time is already selected, and it opens
                // preset to that time.
                if (lineScheduleActivity.selectedTime != null) {
                    AnalyticsEventKey analyticsEventKey = AnalyticsEventKey.BUTTON_CLICK;
                    AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(analyticsEventKey);
                    eventBuilder.putString(AnalyticsAttributeKey.TYPE, "change_time_clicked");
                    lineScheduleActivity.submitEvent(eventBuilder.build());
                    Resources resources = lineScheduleActivity.getResources();
                    TimePickerFragment.Builder builder = new TimePickerFragment.Builder(resources);
                    // The same tag is set on the builder and passed to show, so the dialog can be
                    // found again under that tag.
                    builder.setTag("day_picker_dialog_fragment_tag");
                    builder.setMode(1);
                    builder.setContext(v.getContext());
                    builder.setPositiveButtonText(StringResourceIds.done);
                    builder.setNegativeButtonText(StringResourceIds.cancel);
                    builder.setTime(lineScheduleActivity.selectedTime.getTime());
                    builder.build().show(lineScheduleActivity.getSupportFragmentManager(), "day_picker_dialog_fragment_tag");
                }
                return;
            }
            case 7: {
                UserCreationFailureActivity userCreationFailureActivity = (UserCreationFailureActivity) this.target;
                AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "allow_location_permission");
                eventBuilder.putString(AnalyticsAttributeKey.USER_CREATION_FAILURE_REASON, "location_permission_missing");
                userCreationFailureActivity.submitEvent(eventBuilder.build());
                NamedCallback namedCallback = new NamedCallback(userCreationFailureActivity, 9);
                Context context = v.getContext();
                // If permission is already granted, the callback runs at once with 0 instead of
                // prompting. Otherwise LocationHelper requests the permissions and is handed the
                // same callback.
                if (LocationUtils.hasLocationPermission(context)) {
                    namedCallback.onPermissionResult(0, userCreationFailureActivity);
                } else {
                    LocationHelper.get(context).requestLocationPermissions(userCreationFailureActivity, namedCallback);
                }
                break;
            }
            case 8: {
                ArrivaBlockScreenActivity arrivaBlockScreenActivity = (ArrivaBlockScreenActivity) this.target;
                // Opens a fixed URI as a view intent through ActivityLauncher.
                ActivityLauncher.startActivity(arrivaBlockScreenActivity,
                        ActivityLauncher.createViewIntent(Uri.parse("https://link.example/block-screen")));
                return;
            }
            case 9:
                ((StoredValueOtherAmountFragment) this.target).dismissAllowingStateLoss();
                return;
            case 10: {
                PinEntryFragment pinEntryFragment = (PinEntryFragment) this.target;
                // Submits whatever the pin view holds at click time, with the flag set to false.
                pinEntryFragment.submitPinCode(pinEntryFragment.pinCodeView.getPinCode(), false);
                return;
            }
            case 11: {
                CytadexFragment userOnboardingFragment = (UserOnboardingFragment) this.target;
                AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "onboarding_favorites_dismiss_clicked");
                userOnboardingFragment.submit(eventBuilder.build());
                ((UserOnboardingActivity) userOnboardingFragment.activity).onFavoritesDismissed();
                return;
            }
            case 12: {
                MigrationDialog migrationDialog = (MigrationDialog) this.target;
                CytadexActivity cytadexActivity = migrationDialog.activity;
                // The app is restarted only when the host activity is non-null and started; the
                // dialog is dismissed in every case.
                if (cytadexActivity != null && cytadexActivity.isStarted) {
                    CytadexApplication.instance.restartApplication(cytadexActivity.getUserContext(), cytadexActivity, null);
                }
                migrationDialog.dismissAllowingStateLoss();
                return;
            }
            case 13: {
                ServiceAlertFragment serviceAlertFragment = (ServiceAlertFragment) this.target;
                // The view tag holds the alert string passed to ServiceAlertIntents; a view
                // without a tag does nothing.
                String tag = (String) v.getTag();
                if (tag != null) {
                    CytadexActivity activity = serviceAlertFragment.activity;
                    serviceAlertFragment.startActivity(ServiceAlertIntents.createIntent(activity, ConfigurationProvider.get(activity), tag));
                }
                return;
            }
            case 14:
                ((BoundCallback) this.target).recordClick();
                return;
            case 15: {
                ProviderActivationConfirmationDialogFragment providerActivationConfirmationDialogFragment = (ProviderActivationConfirmationDialogFragment) this.target;
                AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "confirmation_dialog_dismiss");
                providerActivationConfirmationDialogFragment.sendAnalyticsEvent(eventBuilder.build());
                // The dismiss click is logged before the dialog closes.
                providerActivationConfirmationDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 16: {
                MotQrFragment motQrFragment = (MotQrFragment) this.target;
                // The event id comes from the first activation, so activations is expected to hold
                // at least one entry when this button is clicked.
                MotActivation activation = CollectionUtils.first(motQrFragment.activations);
                AnalyticsEventKey key = AnalyticsEventKey.BUTTON_CLICK;
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(key);
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "mot_cancel_purchase_clicked");
                eventBuilder.putValue(AnalyticsAttributeKey.ID, activation.id);
                motQrFragment.submit(eventBuilder.build());
                Context context = motQrFragment.requireContext();
                AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
                builder.setTag("cancel_purchase_dialog_fragment_tag");
                builder.setImage(DrawableResources2.img_cancel_ticket, false);
                builder.setTitle(StringResourceIds.payment_mot_cancel_popup_title);
                builder.setMessage(StringResourceIds.payment_mot_cancel_popup_message);
                builder.setPositiveButton(StringResourceIds.payment_mot_cancel_popup_yes_action);
                builder.setNegativeButton(StringResourceIds.payment_mot_cancel_popup_no_action);
                builder.setCancelable(true);
                // The cancelable confirmation dialog is shown in the child fragment manager under
                // its tag, so it belongs to this fragment.
                builder.build().show(motQrFragment.getChildFragmentManager(), "cancel_purchase_dialog_fragment_tag");
                return;
            }
            case 17: {
                StationQrCodeCardView.Listener listener = ((StationQrCodeCardView) this.target).listener;
                if (listener != null) {
                    // The click is forwarded only when the card view has a listener set.
                    listener.onQrCodeClicked();
                }
                return;
            }
            case 18:
                ((AddVoucherDialogFragment) this.target).onSubmitClicked();
                return;
            case 19: {
                PaymentAccountEditDetailsActivity paymentAccountEditDetailsActivity = (PaymentAccountEditDetailsActivity) this.target;
                // The details are read and sent by submitDetails on the edit activity.
                paymentAccountEditDetailsActivity.submitDetails();
                return;
            }
            default:
                // The remaining click type has no action
                return;
        }
    }
}
