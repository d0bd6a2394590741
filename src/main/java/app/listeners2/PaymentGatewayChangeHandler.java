/*
 * Routes observer callbacks for five unrelated screens through one androidx Observer class. The
 * caseId given at construction picks the branch, and target is cast to the type that branch
 * expects, so a mismatched pair fails with ClassCastException. Case 0 rebuilds a payment
 * fragment's gateway row and terms-of-use row from a payment summary. Cases 1 to 4 toggle a
 * banner, forward a float, recompute order inputs or show a one-time popup, and every other caseId
 * starts an itinerary share request. Both fields are final, so each instance stays bound to one
 * target and one branch.
 */
package app.listeners2;

import app.clicks.IndexedClickListener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.a0_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.v_2;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.navigation.MultiLegNavActivity;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.commons.utils.LinkedText;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.map.MapFragment;
import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.payment.gateway.PaymentGatewayFragment;
import com.cytadex.payment.gateway.PaymentGatewayInstructions;
import com.cytadex.payment.gateway.PaymentGatewayType;
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions;
import com.cytadex.transit.LocationDescriptor;

import app.cytadex.crash.ComponentEntryPoint;
import app.payment.PaymentSummary;
import app.resources.StringIds;
import app.analytics2.AnalyticsEvent;
import app.callbacks5.CallbackAdapter;
import app.crypto.adapters.DispatchAdapter;
import app.payment.ui.KindedCallback;
import app.share.ShareEntityViewModel;
import app.tod.ProgressFragment;
import app.util3.CommonUtils2;
import app.util3.LiveDataCompleteListener;
import app.util3.LoadResult;
import app.util3.StringUtils2;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;

import java.util.List;
import java.util.concurrent.ExecutorService;

import logging.Logger;
import collections.CollectionUtils;

public final class PaymentGatewayChangeHandler implements Observer {
    /**
     * Selects the branch in onChanged; 0 to 4 have their own cases, and any other value, negative
     * ones included, falls through to the share branch.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on; each branch casts it without checking, so its runtime
     * type must match caseId.
     */
    public final Object target;

    public PaymentGatewayChangeHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * The expected type of t also depends on caseId: a PaymentSummary, Boolean, Float, LoadResult
     * or Itinerary.
     */
    @Override
    public final void onChanged(Object t) {
        Object target = this.target;
        int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentGatewayFragment s = (PaymentGatewayFragment) target;
                PaymentSummary paymentSummary = (PaymentSummary) t;

                // A null summary or null instructions leave list and creditCard null, which makes
                // every capability flag below come out false.
                PaymentGatewayInstructions instructions = paymentSummary != null ? paymentSummary.instructions : null;

                List<PaymentGateway> list = instructions != null ? instructions.paymentGateways : null;

                CreditCardInstructions creditCard = instructions != null ? instructions.creditCardInstructions : null;

                // True only when credit-card instructions exist and their clearance provider can
                // change a single payment method.
                boolean clearanceCapabilities = creditCard == null ? false : creditCard.paymentInfo.paymentContext.getClearanceProvider().getCapabilities()
                .contains(ClearanceProvider.Capabilities.CHANGE_SINGLE_PAYMENT_METHOD);

                boolean changeSingleCreditCard = false;
                boolean changeSingle = false;

                // changeSingleCreditCard ends true only if that capability holds and at least one
                // gateway in list has type PAYMENT_METHOD; the loop stops at the first match.
                if (clearanceCapabilities) {
                    if (list != null){
                        for (PaymentGateway pmx : list){
                            if (CommonUtils2.equalsNullSafe(PaymentGatewayType.PAYMENT_METHOD, pmx.getType())) {
                                changeSingle = true;
                                break;
                            }
                        }
                    }

                    if (changeSingle) {changeSingleCreditCard = true;}
                }

                boolean multiCreditCard;
                // Reduces to: multiCreditCard is true when creditCard is present and either its
                // provider can register multiple methods or changeSingleCreditCard is false. For
                // example, with a credit card, no multi capability and a PAYMENT_METHOD gateway
                // that can be changed singly, both conditions hold and the result is false. With
                // no credit card it is always false.
                if ((creditCard == null ? true : !creditCard.paymentInfo.paymentContext.getClearanceProvider().getCapabilities()
                        .contains(ClearanceProvider.Capabilities.REGISTER_MULTI_PAYMENT_METHOD))
                        && (changeSingleCreditCard || creditCard == null)) {
                    multiCreditCard = false;
                } else {
                    multiCreditCard = true;
                }

                // Resolve the host from the target fragment, the parent fragment or the activity
                PaymentGatewayFragment.PaymentGatewayHost host;
                // The first match wins, so a target fragment that implements the host interface
                // takes precedence over both the parent fragment and the activity.
                Fragment targetFragment = s.getTargetFragment();
                if (PaymentGatewayFragment.PaymentGatewayHost.class.isInstance(targetFragment)) {
                    host = PaymentGatewayFragment.PaymentGatewayHost.class.cast(targetFragment);
                } else {
                    Fragment parentFragment = s.getParentFragment();
                    if (PaymentGatewayFragment.PaymentGatewayHost.class.isInstance(parentFragment)) {
                        host = PaymentGatewayFragment.PaymentGatewayHost.class.cast(parentFragment);
                    } else {
                        FragmentActivity activity = s.getActivity();
                        if (PaymentGatewayFragment.PaymentGatewayHost.class.isInstance(activity)) {
                            host = PaymentGatewayFragment.PaymentGatewayHost.class.cast(activity);
                        } else {
                            // When no host is found, a warning is logged and host stays null.
                            // Below, that counts as purchase not enabled and terms not required.
                            Logger.warning(s.getLogTag(), "Unknown fragment host (%s)", PaymentGatewayFragment.PaymentGatewayHost.class.getName());
                            host = null;
                        }
                    }
                }
                // Boolean.TRUE.equals turns a null host into false instead of throwing.
                boolean purchaseEnabled = Boolean.TRUE.equals(host != null ? Boolean.valueOf(host.isPurchaseEnabled()) : null);
                // Only two or more gateways count as a choice; an empty or null list gives false.
                boolean multiplePaymentMethods = list != null && list.size() > 1;

                // When nothing can be changed, added or chosen, the row drops its accessory text
                // and click listener and stops being clickable.
                if (!changeSingleCreditCard && !multiCreditCard && !purchaseEnabled && !multiplePaymentMethods) {
                    s.paymentGatewayItemView.setAccessoryText(null);
                    s.paymentGatewayItemView.setOnClickListener(null);
                    s.paymentGatewayItemView.setClickable(false);

                } else {
                    // The host is resolved again here in the same order as above, so the
                    // unknown-host warning can be logged twice for one change.
                    PaymentGatewayFragment.PaymentGatewayHost currentHost;
                    Fragment currentTargetFragment = s.getTargetFragment();
                    if (PaymentGatewayFragment.PaymentGatewayHost.class.isInstance(currentTargetFragment)) {
                        currentHost = PaymentGatewayFragment.PaymentGatewayHost.class.cast(currentTargetFragment);
                    } else {
                        Fragment parentFragment = s.getParentFragment();
                        if (PaymentGatewayFragment.PaymentGatewayHost.class.isInstance(parentFragment)) {
                            currentHost = PaymentGatewayFragment.PaymentGatewayHost.class.cast(parentFragment);
                        } else {
                            FragmentActivity activity = s.getActivity();
                            if (PaymentGatewayFragment.PaymentGatewayHost.class.isInstance(activity)) {
                                currentHost = PaymentGatewayFragment.PaymentGatewayHost.class.cast(activity);
                            } else {
                                Logger.warning(s.getLogTag(), "Unknown fragment host (%s)", PaymentGatewayFragment.PaymentGatewayHost.class.getName());
                                currentHost = null;
                            }
                        }
                    }

                    // If terms are required and there are no gateways yet, the row offers to add
                    // one. Otherwise it offers to change, and its click listener receives the
                    // three flags computed above.
                    if (Boolean.TRUE.equals(currentHost != null ? Boolean.valueOf(currentHost.isTermsRequired()) : null)
                            && CollectionUtils.isEmpty(list)) {
                        s.paymentGatewayItemView.setAccessoryText(StringIds.action_add);
                        s.paymentGatewayItemView.setOnClickListener(new IndexedClickListener(s, 2));
                    } else {
                        s.paymentGatewayItemView.setAccessoryText(StringIds.action_change);
                        s.paymentGatewayItemView.setOnClickListener(new ChangePaymentGatewayClickListener(s, changeSingleCreditCard, multiCreditCard, purchaseEnabled));
                    }
                }

                // Terms of use come from the same summary, so a null summary hides the terms row
                // just like missing terms.
                LinkedText linkedText = paymentSummary != null ? paymentSummary.termsOfUse : null;

                if (linkedText == null) {
                    Logger.debug("PaymentGatewayFragment", "Terms of use is null, hiding view");
                    // 8 and 0 are the View.GONE and View.VISIBLE constants, applied to the row and
                    // its divider together.
                    UiUtils.setViewsVisibility(8, s.termsOfUseItemView, s.termsOfUseDivider);
                } else {
                    StringUtils2.setLinkedText(s.termsOfUseItemView.getTitleView(), linkedText, new TermsOfUseLinkListener(s, 0));
                    // The checkbox mirrors the view model's stored acceptance; anything but TRUE,
                    // null included, shows as unchecked.
                    boolean i = Boolean.TRUE.equals(s.viewModel.termsOfUseAccepted.d());
                    Logger.debug("PaymentGatewayFragment", v_2.e("Current terms of use agreement state: ", i));
                    s.termsOfUseItemView.setChecked(i);
                    // A fresh TermsCheckedListener is attached only after setChecked, so the state
                    // restored above is not passed back through this new listener.
                    s.termsOfUseItemView.setOnCheckedChangeListener(new TermsCheckedListener(s));
                    UiUtils.setViewsVisibility(0, s.termsOfUseItemView, s.termsOfUseDivider);
                }
                break;
            }

            case 1: {
                // Shows or hides the safe-ride banner; shouldShow is unboxed, so this branch
                // expects a non-null Boolean.
                MultiLegNavActivity si = (MultiLegNavActivity) target;
                Boolean shouldShow = (Boolean) t;
                // Static read kept from the original; its value is unused
                int initFlag = MultiLegNavActivity.INIT_FLAG;

                View s = si.findViewById(ViewIds.safe_ride_banner);
                if (shouldShow) {
                    s.setVisibility(View.VISIBLE);
                    // An impression event is submitted each time true arrives, even if the banner
                    // was already visible.
                    AnalyticsEvent.AnalyticsEventBuilder b = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
                    b.putString(AnalyticsAttributeKey.TYPE, "safe_ride_sharing_banner_impression");

                    si.submitAnalyticsEvent(b.build());
                } else {
                    s.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                MapFragment s0 = (MapFragment) target;

                // Forwards the value as is; the cast requires t to be a Float or null.
                s0.onFloatValueChanged((Float) t);
                break;
            }
            case 3: {
                TodBookingOrderViewModel s3 = (TodBookingOrderViewModel) target;
                LoadResult todServiceInfoLoadResult = (LoadResult) t;

                // Recomputes order inputs from the new service info together with the view model's
                // current orderState and location, so a change to the service info alone is enough
                // to trigger it.
                s3.onOrderInputsChanged(todServiceInfoLoadResult, s3.orderState.d(), (LocationDescriptor) s3.location.d());
                break;
            }
            case 4: {
                ProgressFragment s4 = (ProgressFragment) target;
                boolean isInMultipleServerAreas = (Boolean) t;

                // popupShown is set before the popup appears, so the alert and its impression
                // event happen at most once per fragment instance, however often true arrives.
                if(isInMultipleServerAreas && !s4.popupShown )
                {
                    s4.popupShown = true;

                    AnalyticsEvent.AnalyticsEventBuilder b = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
                    b.putString(AnalyticsAttributeKey.TYPE, "tod_service_area_popup_alert_impression");

                    s4.reportAnalyticsEvent(b.build());

                    s4.showPopup(DrawableResources2.img_tod_multiple_service_areas, s4.getString(StringResourceIds.tod_order_map_selection_multi_areas_popup_message));
                }
                break;
            }
            default: {
                ShareEntityViewModel sx = (ShareEntityViewModel) target;
                Itinerary itinerary = (Itinerary)t;

                // A null itinerary starts no request.
                if (itinerary == null) {return;}

                Logger.debug("ShareEntityViewModel", "sendShareItineraryRequest, id=%s", itinerary.id);

                a0_2 x = sx.shareLinks;
                // shareLinks is given null before the new request starts; the same object later
                // receives the task outcome through LiveDataCompleteListener.
                x.j(null);

                // The first step runs on the IO executor. Each later onSuccessTask step runs on
                // the computation executor and only if the previous task succeeded, so a failure
                // skips the remaining steps.
                Task task = Tasks.call(CytadexExecutors.IO, new ComponentEntryPoint(sx, 4));
                ExecutorService service = CytadexExecutors.COMPUTATION;
                // The complete listener fires on both success and failure, while KindedCallback
                // runs only on failure; both run on the computation executor.
                task.onSuccessTask(service, new CallbackAdapter(itinerary, 8))
                        .onSuccessTask(service, new DispatchAdapter(14))
                        .addOnCompleteListener(service, new LiveDataCompleteListener(x))
                        .addOnFailureListener(service, new KindedCallback(sx, 12));
                break;
            }
        }
    }

}
