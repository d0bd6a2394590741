/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer action ID, and onClick switches on the ID, casts target to
 * the type that case expects and runs that screen's click logic. Several branches first build a
 * BUTTON_CLICK analytics event with a TYPE attribute and submit it through the target before
 * navigating, dismissing or notifying a callback. Some branches also read their input from the
 * clicked view's tags or from the target's app data rather than from the target alone.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.c0_2;
import androidx.fragment.app.FragmentActivity;

import com.belsavik.justride.sdk.ui.features.universalticket.error.ErrorFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.help.feedback.CategoryType;
import com.cytadex.app.help.feedback.FeedbackFormActivity;
import com.cytadex.app.help.feedback.FeedbackType;
import com.cytadex.app.help.feedback.FeedbackTypeSelectionActivity;
import com.cytadex.app.intro.onboarding.OnboardingLoginActivity;
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.app.stopdetail.CrowdednessDialogFragment;
import com.cytadex.app.tod.TodUrlBuilder;
import com.cytadex.app.tod.view.TodOrderAssignmentListItemView;
import com.cytadex.app.ViewIds;
import com.cytadex.itinerary.TripPlanFlexTimeBanner;
import com.cytadex.itinerary.TripPlanPromotionBanner;
import com.cytadex.itinerary.TripPlanTodBanner;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.network.model.ServerId;
import com.cytadex.offline.GraphBuildFailureActivity;
import com.cytadex.payment.account.personalinfo.PaymentAccountDetailsActivity;
import com.cytadex.payment.account.personalinfo.PaymentAccountPersonalInfoFragment;
import com.cytadex.payment.registration.PaymentRegistrationActivity;
import com.cytadex.payment.registration.PaymentRegistrationType;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueConfirmedActivity;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.util.time.CongestionLevel;
import com.cytadex.web.WebViewActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.devices.ContextMenuHost;
import app.devices.DialogFragmentBase;

import app.util3.StringUtils2;

import app.analytics2.AnalyticsEvent;
import app.analytics.MapSettingsFormatter;
import app.callbacks.CallbackAction;
import app.clicks8.OnboardingStep;
import config.AppConfiguration;
import app.home.tabs.HomeTabCallback;
import app.itinerary.legs2.ItineraryBinder;
import app.itinerary.legs2.ItineraryListItem;
import app.itinerary.legs2.LegItemBinder;
import app.itinerary.legs2.PaymentAccountContext2;
import logging.Logger;
import app.navigation.ui.ItineraryActionsDialogFragment;
import app.payments.PaymentConfigKeys;
import app.tripplanner.prefs.TripPlannerPrefs;

/**
 * Click listener shared by several screens; {@link #actionId} selects the action run on {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the case in onClick: 0 to 12 each have their own branch, and every other value,
     * including negatives and 13, runs the default feedback-form branch.
     */
    public final int actionId;
    /**
     * Kept as Object and cast inside each case, so its runtime type must match what the chosen
     * actionId expects, otherwise the cast throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Target comes first, then the action ID; nothing is checked here, so a mismatched pair only
     * fails when the view is clicked.
     */
    public ClickHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Stored value purchase confirmation: records a "dismiss" click through the activity,
            // then finishes it.
            case 0:
                PurchaseStoredValueConfirmedActivity purchaseStoredValueConfirmedActivity = (PurchaseStoredValueConfirmedActivity) target;
                AnalyticsEvent.AnalyticsEventBuilder dismissEvent = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                dismissEvent.set(AnalyticsAttributeKey.TYPE, "dismiss");
                purchaseStoredValueConfirmedActivity.submit(dismissEvent.build());
                purchaseStoredValueConfirmedActivity.finish();
                break;
            case 1:
                // Switch-device dialog OK: after the event, notifies the ContextMenuHost callback
                // with a CallbackAction carrying 20, then dismisses; dismissAllowingStateLoss lets
                // the dismiss proceed even after the fragment's state has been saved.
                var switchDeviceDialog = (DialogFragmentBase) target;
                AnalyticsEvent.AnalyticsEventBuilder switchDeviceEvent = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                switchDeviceEvent.set(AnalyticsAttributeKey.TYPE, "switch_device_dialog_ok_clicked");
                switchDeviceDialog.sendEvent(switchDeviceEvent.build());
                switchDeviceDialog.notifyCallback(ContextMenuHost.class, new CallbackAction(20));
                switchDeviceDialog.dismissAllowingStateLoss();
                break;
            case 2:
                // Onboarding transport step save: drops from the saved trip planner transport
                // types each type that the step lets the user toggle but that the user left
                // unselected.
                var onboardingStep = (OnboardingStep) target;
                TripPlannerPrefs localSet = (TripPlannerPrefs) onboardingStep.appData.get("TRIP_PLANNER_CONFIGURATION");
                // Example: saved {A, B}, toggleable {A, B}, selected {B} gives A removed and {B}
                // saved; a saved type that is not toggleable stays even if unselected.
                Iterator transportTypesIterator = localSet.getTransportTypes().iterator();

                while (transportTypesIterator.hasNext()) {
                    TripPlannerTransportType localSet2 = (TripPlannerTransportType) transportTypesIterator.next();
                    if (onboardingStep.toggleableTypes.contains(localSet2) && !onboardingStep.selectedTypes.contains(localSet2)) {
                        // Each removal copies transportTypeSource into a new HashSet and removes
                        // from the copy, so the source collection itself is not changed by remove.
                        Set updatedTypes = new HashSet(localSet.transportTypeSource.get());
                        updatedTypes.remove(localSet2);
                        localSet.setTransportTypes(updatedTypes);
                    }
                }

                AnalyticsEvent.AnalyticsEventBuilder saveEvent = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                saveEvent.set(AnalyticsAttributeKey.TYPE, "save_clicked");
                saveEvent.set(AnalyticsAttributeKey.ACTIVITY_NAME, onboardingStep.getScreenName());
                // The settings mask is built from getTransportTypes read again after the loop, not
                // from the collection iterated above.
                saveEvent.setMask(AnalyticsAttributeKey.SET_SETTINGS_MASK, MapSettingsFormatter.toMask((Set) localSet.getTransportTypes()));
                onboardingStep.submitEvent(saveEvent.build());
                // The host is told the step is complete only after the preference updates and the
                // event submission.
                onboardingStep.host.onStepCompleted();
                break;
            case 3:
                // Onboarding login OK: with no PAYMENT_CONTEXT value in the configuration it logs
                // that and proceeds; otherwise it starts payment registration for that context and
                // waits for a result under request code 2354.
                OnboardingLoginActivity loginActivity = (OnboardingLoginActivity) target;
                AnalyticsEvent.AnalyticsEventBuilder okClickedEvent = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                okClickedEvent.set(AnalyticsAttributeKey.TYPE, "ok_clicked");
                loginActivity.submit(okClickedEvent.build());
                AppConfiguration paymentContext = (AppConfiguration) loginActivity.appData.get("CONFIGURATION");
                String str = paymentContext.getValue(PaymentConfigKeys.PAYMENT_CONTEXT);
                if (str == null) {
                    Logger.log("OnboardingLoginActivity", "No payment context");
                    loginActivity.proceed();
                } else {
                    Intent regIntent = PaymentRegistrationActivity.createRegistrationIntent(loginActivity, PaymentRegistrationType.REGISTRATION, str);
                    loginActivity.startActivityForResult(regIntent, 2354);
                }
                break;
            case 4:
                // Forwards the click to handleAction on the handler's outer activity.
                ItineraryStepsBaseActivity.ActionHandler actionHandler = (ItineraryStepsBaseActivity.ActionHandler) target;
                actionHandler.outer.handleAction();
                break;
            case 5:
                // Itinerary list row: the data comes from three tags on the clicked view, not from
                // target; a missing account context or list item makes the click a no-op.
                var legItemBinder = (LegItemBinder) target;
                PaymentAccountContext2 accountContext = (PaymentAccountContext2) view.getTag(ViewIds.view_tag_param1);
                ItineraryListItem listItem = (ItineraryListItem) view.getTag(ViewIds.view_tag_param2);
                var itineraryBinder = (ItineraryBinder) view.getTag(ViewIds.view_tag_param3);
                if (accountContext == null) {
                    return;
                }

                if (listItem == null) {
                    return;
                }

                // Only the first non-null field is handled, in the order section, TOD banner,
                // flex-time banner, promotion banner, itinerary; an item with both a section and
                // an itinerary only calls onSectionClicked, and the section case passes the
                // account context rather than the section.
                if (listItem.section != null) {
                    legItemBinder.onSectionClicked(accountContext);
                } else {
                    TripPlanTodBanner todBanner = listItem.todBanner;
                    if (todBanner != null) {
                        legItemBinder.onTodBannerClicked(todBanner);
                    } else {
                        TripPlanFlexTimeBanner flexTimeBanner = listItem.flexTimeBanner;
                        if (flexTimeBanner != null) {
                            legItemBinder.onFlexTimeBannerClicked(flexTimeBanner);
                        } else {
                            TripPlanPromotionBanner promotionBanner = listItem.promotionBanner;
                            if (promotionBanner != null) {
                                legItemBinder.onPromotionBannerClicked(promotionBanner);
                            } else if (itineraryBinder != null) {
                                Itinerary itinerary = listItem.itinerary;
                                if (itinerary != null) {
                                    legItemBinder.onItineraryClicked(itineraryBinder, itinerary);
                                }
                            }
                        }
                    }
                }
                break;
            case 6:
                // Graph build failure: the relaunch intent is read from the "relaunchIntent" extra
                // of the activity's own intent and handed to a c0_2 built on the clicked view's
                // context.
                GraphBuildFailureActivity failureActivity = (GraphBuildFailureActivity) target;
                Intent relaunchIntent = (Intent) failureActivity.getIntent().getParcelableExtra("relaunchIntent");
                Context relaunchContext = view.getContext();
                c0_2 taskStack = new c0_2(relaunchContext);
                taskStack.a(relaunchIntent);
                taskStack.c();
                break;
            case 7:
                // Closes the itinerary actions dialog without sending an analytics event.
                ItineraryActionsDialogFragment actionsDialog = (ItineraryActionsDialogFragment) target;
                actionsDialog.dismissAllowingStateLoss();
                break;
            case 8:
                MotQrCodeViewerActivity qrCodeViewerActivity = (MotQrCodeViewerActivity) target;
                qrCodeViewerActivity.onActionClicked();
                break;
            case 9:
                // TOD assignment link: the URL key is the clicked view's own tag, and an empty tag
                // does nothing.
                TodOrderAssignmentListItemView assignmentItemView = (TodOrderAssignmentListItemView) target;
                String urlTag = (String) view.getTag();
                if (!StringUtils2.isEmpty(urlTag)) {
                    Context linkContext = view.getContext();
                    String url = TodUrlBuilder.buildUrl(linkContext, urlTag);
                    // The start intent is built with the item view's context but launched from the
                    // clicked view's context.
                    linkContext.startActivity(WebViewActivity.createStartIntent(assignmentItemView.getContext(), url, ""));
                }
                break;
            case 10:
                // Crowdedness report: the clicked view's tag holds the chosen option's view ID;
                // the callback fires and the dialog closes only when the tag, the "stop_id"
                // argument and a matching level are all present.
                CrowdednessDialogFragment crowdednessDialog = (CrowdednessDialogFragment) target;
                Integer selectedId = (Integer) view.getTag();
                if (selectedId != null) {
                    int selectedIdValue = selectedId;
                    ServerId stopId = (ServerId) crowdednessDialog.getMandatoryArguments().getParcelable("stop_id");
                    if (stopId != null) {
                        CongestionLevel level = null;
                        if (selectedIdValue == ViewIds.crowdedness_empty) {
                            level = CongestionLevel.EMPTY;
                        } else if (selectedIdValue == ViewIds.crowdedness_low) {
                            level = CongestionLevel.LOW;
                        } else if (selectedIdValue == ViewIds.crowdedness_high) {
                            level = CongestionLevel.HIGH;
                        } else if (selectedIdValue == ViewIds.crowdedness_packed) {
                            level = CongestionLevel.PACKED;
                        }

                        if (level != null) {
                            // The Listener receives a HomeTabCallback carrying 10, the stop ID and
                            // the chosen level, and the dialog is dismissed only after that
                            // notification.
                            crowdednessDialog.notifyCallback(CrowdednessDialogFragment.Listener.class, new HomeTabCallback(10, stopId, level));
                            crowdednessDialog.dismissAllowingStateLoss();
                        }
                    }
                }
                break;
            case 11:
                // Payment account personal info: records the click, then opens
                // PaymentAccountDetailsActivity; requireActivity throws IllegalStateException if
                // the fragment is not attached to an activity.
                var personalInfoFragment = (PaymentAccountPersonalInfoFragment) target;
                AnalyticsEvent.AnalyticsEventBuilder showDetailsEvent = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                showDetailsEvent.set(AnalyticsAttributeKey.TYPE, "payment_account_show_details_clicked");
                personalInfoFragment.submitEvent(showDetailsEvent.build());
                FragmentActivity hostActivity = personalInfoFragment.requireActivity();
                Intent detailsIntent = new Intent(hostActivity, PaymentAccountDetailsActivity.class);
                personalInfoFragment.startActivity(detailsIntent);
                break;
            case 12:
                ErrorFragment.v1((ErrorFragment) target, view);
                break;
            default:
                // Default branch: records the select-type click, then opens feedback type
                // selection with the activity's current category and feedback type as Parcelable
                // extras, and waits for a result under request code 1001.
                FeedbackFormActivity feedbackActivity = (FeedbackFormActivity) target;
                AnalyticsEvent.AnalyticsEventBuilder event = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                event.set(AnalyticsAttributeKey.TYPE, "feedback_form_select_type_clicked");
                feedbackActivity.submit(event.build());
                CategoryType categoryType = feedbackActivity.categoryType;
                FeedbackType feedbackType = feedbackActivity.feedbackType;
                Intent selectionIntent = new Intent(feedbackActivity, FeedbackTypeSelectionActivity.class);
                selectionIntent.putExtra("category_type", (Parcelable) categoryType);
                selectionIntent.putExtra("feedback_type", (Parcelable) feedbackType);
                feedbackActivity.startActivityForResult(selectionIntent, 1001);
        }

    }
}
