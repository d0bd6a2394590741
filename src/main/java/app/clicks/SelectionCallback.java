/*
 * Handles a selection in one of two fragments, chosen by the type number given at construction.
 * Type 0 takes a PaymentProfile from PaymentAccountProfilesFragment: it logs the click and opens
 * the profile editor. Other types take a QuareLin from QuareLinSelectionFragment and build a step
 * result from the fragment's current step and the item id. If the item carries a confirmation
 * pop-up, the result is handed to a dialog instead of completing the step. Otherwise the step is
 * completed at once. Each path submits a different analytics event first.
 */
package app.clicks;

import android.content.Context;

import app.analytics2.AnalyticsEvent;
import app.dialogs.DialogFactory;
import app.resources9.DrawableIds;

import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.utils.Callback;
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity;
import com.cytadex.payment.account.profile.PaymentAccountProfilesFragment;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.ticketing.purchase.PurchaseStep;
import com.cytadex.ticketing.purchase.filter.ConfirmationPopUp;
import com.cytadex.ticketing.purchase.filter.QuareLin;
import com.cytadex.ticketing.purchase.filter.QuareLinSelectionFragment;
import com.cytadex.ticketing.purchase.filter.QuareLinSelectionStepResult;

public final class SelectionCallback implements Callback {

    /**
     * Selects the branch in invoke, and with it the fragment subclass and the argument class the
     * caller must provide. A mismatch throws ClassCastException.
     */
    public final int type;
    public final CytadexFragment2 fragment;

    public SelectionCallback(CytadexFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void invoke(Object arg0) {

        switch (type) {
            case 0: {
                final PaymentAccountProfilesFragment fragment = (PaymentAccountProfilesFragment) this.fragment;
                final PaymentProfile profile = (PaymentProfile) arg0;
                {
                    AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(
                            AnalyticsEventKey.BUTTON_CLICK)
                            .put(AnalyticsAttributeKey.TYPE, "payment_account_edit_profile_clicked")
                            .putValue(AnalyticsAttributeKey.ID, profile.id);
                    fragment.submitEvent(eventBuilder.build());
                }
                // The editor is started with only the profile id. The two trailing arguments are
                // passed as null.
                fragment.startActivity(PaymentAccountEditProfileActivity.createStartIntent(
                        fragment.requireContext(), profile.id, null, null));
                break;
            }
            // Every other type handles a purchase filter selection and expects a
            // QuareLinSelectionFragment and a QuareLin.
            default: {
                final QuareLinSelectionFragment fragment = (QuareLinSelectionFragment) this.fragment;
                QuareLin quareLin = (QuareLin) arg0;
                // The result combines the step's context id, its selection context and the
                // selected item's id. The analytics events below report its filterId as the
                // selected id.
                final com.cytadex.ticketing.purchase.filter.QuareLinSelectionStepResult result =
                        new QuareLinSelectionStepResult(fragment.step.contextId, fragment.step.selectionContext,
                                quareLin.id);
                final String selectionId = result.filterId;
                final String selectedFilterCaption = quareLin.caption;
                final ConfirmationPopUp confirmationPopUp = quareLin.confirmationPopUp;
                // For example, an item with a pop-up logs "confirmation_dialog" and opens the
                // dialog, while an item with no pop-up logs "item_selected" and calls completeStep
                // directly.
                if (confirmationPopUp != null) {
                    {
                        final PurchaseStep step = fragment.step;
                        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(
                                AnalyticsEventKey.CONTENT_SHOWN)
                                .put(AnalyticsAttributeKey.TYPE, "confirmation_dialog")
                                .put(AnalyticsAttributeKey.SELECTED_TYPE, step.analyticKey)
                                .put(AnalyticsAttributeKey.SELECTED_ID, selectionId)
                                .put(AnalyticsAttributeKey.SELECTED_CAPTION, selectedFilterCaption);
                        fragment.submitEvent(eventBuilder.build());
                    }
                    Context context = fragment.requireContext();
                    DialogFactory.ConfirmationDialogBuilder builder = new DialogFactory.ConfirmationDialogBuilder(context);
                    // The fixed tag "ConfirmationDialog" names the dialog when it is shown.
                    builder.setTag("ConfirmationDialog");
                    builder.setImage(DrawableIds.img_location, false);
                    builder.putText(confirmationPopUp.title, "title");
                    builder.putText(confirmationPopUp.message, "message");
                    builder.putText(confirmationPopUp.positiveButton, "positiveButton");
                    builder.putText(confirmationPopUp.negativeButton, "negativeButton");
                    // The step result travels inside the dialog's arguments under "result",
                    // because the step is not completed in this branch.
                    builder.arguments.putParcelable("result", result);
                    // The dialog is built as not cancelable, so it is closed only through its own
                    // buttons.
                    builder.setCancelable(false);
                    DialogFactory dialogFactory = builder.build();
                    // The target fragment, with request code 0, connects the dialog back to the
                    // selection fragment that opened it.
                    dialogFactory.setTargetFragment(fragment, 0);
                    fragment.showDialog(dialogFactory);
                } else {
                    {
                        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(
                                AnalyticsEventKey.BUTTON_CLICK)
                                .put(AnalyticsAttributeKey.TYPE, "item_selected")
                                .put(AnalyticsAttributeKey.SELECTED_ID, selectionId)
                                .put(AnalyticsAttributeKey.SELECTED_CAPTION, selectedFilterCaption)
                                .put(AnalyticsAttributeKey.SELECTED_TYPE, fragment.step.analyticKey);
                        fragment.submitEvent(eventBuilder.build());
                    }
                    // Without a pop-up, the step completes right after the click is logged.
                    fragment.completeStep(result);
                }
                break;
            }
        }
    }
}
