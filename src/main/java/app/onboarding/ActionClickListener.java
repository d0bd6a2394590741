/*
 * Handles clicks for several unrelated screens through one listener class. The constructor stores
 * an integer type and a target object, and onClick switches on the type, casts the target to the
 * class that branch expects, and acts on it. Most branches record a BUTTON_CLICK analytics event
 * through the target before opening a screen, a dialog or a callback. Types 0 to 6 each have their
 * own branch, and any other value falls to the default branch, which treats the target as a
 * GcmPopupDialogFragment. A target whose class does not match its type fails with a
 * ClassCastException inside onClick, not at construction.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsEvent;
import app.fragment2.TodProviderFragment;
import app.cytadex.adapters.SwitchingFactory;
import app.popup.GcmPopupDialogFragment;
import app.profiles.ProfilesFragment;
import app.push.PushTracker;
import app.resources.StringIds;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.carpool.BaseCarpoolItinerariesActivity;
import com.cytadex.app.intro.login.FirstTimeLoginActivity;
import com.cytadex.app.stopdetail.StopCrowdednessCard;
import com.cytadex.app.stopdetail.StopCrowdednessDialog;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingActivity;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.gcm.popup.GcmPopup;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity;
import com.cytadex.ticketing.activation.ActivationOptionsBottomSheet;
import com.cytadex.transit.TransitStop;
import com.cytadex.web.WebViewActivity;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and stays fixed for the listener's lifetime.
     */
    public final int type;
    /**
     * Typed as Object, so each branch casts it to its own class before use.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onClick(View v) {
        switch(type) {
            case 0:
                FirstTimeLoginActivity firsttimeactivity = (FirstTimeLoginActivity) target;
                // Restarts the login activity by recreating it in place.
                firsttimeactivity.recreate();
                break;

            case 1:
                ProfilesFragment fragment = (ProfilesFragment) target;
                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "continue_clicked");
                // The event is submitted before the arguments are read, so it is recorded even
                // when no profile list is found.
                fragment.submit(analyticsEventBuilder.build());

                Bundle bundle = fragment.requireFragmentArguments();
                ArrayList profiles = bundle.getParcelableArrayList("profiles");
                // With no "profiles" entry in the arguments, no callback is sent and the click
                // does only the analytics step.
                if (profiles != null) {
                    fragment.notifyCallback(ProfilesFragment.Listener.class,
                            new SwitchingFactory(
                                    profiles,
                                    9
                            )
                    );
                }
                break;

            case 2:
                MotPaymentAccountActivity activity = (MotPaymentAccountActivity) target;
                String title = activity.getString(StringIds.payment_mot_services_terms);
                String uri = activity.getString(StringIds.payment_mot_services_terms_link);

                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder2 = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                analyticsEventBuilder2.put(AnalyticsAttributeKey.TYPE, "terms_of_use_clicked");
                // The link is read before the event is built, so the same URI goes into the event
                // and into the web view.
                analyticsEventBuilder2.put(AnalyticsAttributeKey.URI, uri);
                activity.submit(analyticsEventBuilder2.build());
                activity.startActivity(WebViewActivity.createStartIntent(activity, uri, title));
                break;

            case 3:
                ActivationOptionsBottomSheet activationOptionsBottomSheet = (ActivationOptionsBottomSheet) target;
                // dismissAllowingStateLoss lets the sheet close even after its host has saved
                // state, where a plain dismiss would throw.
                activationOptionsBottomSheet.dismissAllowingStateLoss();
                break;

            case 4:
                TodProviderFragment fragments = (TodProviderFragment) target;
                AnalyticsEvent.AnalyticsEventBuilder b = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                b.put(AnalyticsAttributeKey.TYPE, "tod_book_ride_clicked");
                fragments.submit(b.build());
                Intent intent = new Intent(fragments.requireContext(), TodShuttleBookingActivity.class);
                // The provider id is passed as a fixed string rather than read from the fragment.
                intent.putExtra("providerId", "1653");
                fragments.startActivity(intent);
                break;

            case 5:
                BaseCarpoolItinerariesActivity.ItinerariesAdapter outers = (BaseCarpoolItinerariesActivity.ItinerariesAdapter) target;
                BaseCarpoolItinerariesActivity curActivity = outers.outer;
                // This branch relies on the clicked item view carrying its ItineraryViewHolder as
                // its tag.
                BaseCarpoolItinerariesActivity.ItineraryViewHolder holder = (BaseCarpoolItinerariesActivity.ItineraryViewHolder) v.getTag();
                int position = holder.getAdapterPosition();
                // NO_POSITION (-1) comes back while the holder is not bound to an adapter
                // position, such as during removal. The click is then ignored, so the itinerary
                // list is never indexed with -1.
                if (position != RecyclerView.NO_POSITION) {
                    Itinerary itinerary = curActivity.itineraries.get(position);
                    int viewType = holder.getItemViewType();
                    // Rows of view type 2 take their leg from alternativeLegFinder, and all other
                    // rows take it from legFinder. Both results are cast to CarpoolLeg.
                    if (viewType != 2) {
                        CarpoolLeg carpoolLeg = (CarpoolLeg) curActivity.legFinder.findLeg(itinerary);
                        curActivity.onItineraryClicked(itinerary, carpoolLeg, position);
                    } else {
                        CarpoolLeg carpoolLeg = (CarpoolLeg) curActivity.alternativeLegFinder.findLeg(itinerary);
                        curActivity.onItineraryClicked(itinerary, carpoolLeg, position);
                    }
                }
                break;

            case 6:
                StopCrowdednessCard stopCrowdednessCard = (StopCrowdednessCard) target;
                StopDetailActivity stopDetailActivity = stopCrowdednessCard.activity;
                TransitStop stop = stopCrowdednessCard.stop;
                AnalyticsEvent.AnalyticsEventBuilder crowdednessEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                crowdednessEventBuilder.put(AnalyticsAttributeKey.TYPE, "crowdedness_section_not_crowded_clicked");
                // The stop id in the event comes from the activity, while the dialog below gets
                // the id of the card's own stop.
                crowdednessEventBuilder.putId(AnalyticsAttributeKey.STOP_ID, stopDetailActivity.stopId);
                stopDetailActivity.submit(crowdednessEventBuilder.build());
                FragmentManager fragmentManager = stopDetailActivity.getSupportFragmentManager();
                // The "f" tag check keeps a second crowdedness dialog from opening while one is
                // already shown, for example after a double tap.
                if (fragmentManager.findFragmentByTag("f") == null) {
                    ServerId stopServerId = stop.id;
                    Bundle args = new Bundle();
                    args.putParcelable("stop_id", stopServerId);
                    StopCrowdednessDialog dialog = new StopCrowdednessDialog();
                    dialog.setArguments(args);
                    dialog.show(fragmentManager, "f");
                }
                break;

            default:
                GcmPopupDialogFragment fragments2 = (GcmPopupDialogFragment) target;
                GcmPopup popup = fragments2.getPopup();
                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder3 = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                // The event carries the popup payload's push id alongside the action type.
                analyticsEventBuilder3.put(AnalyticsAttributeKey.PUSH_ID, popup.payload.pushId);
                analyticsEventBuilder3.put(AnalyticsAttributeKey.TYPE, "popup_html_action_button_type");
                fragments2.submit(analyticsEventBuilder3.build());

                // Dismissal happens before the payload is visited, and it happens whether or not a
                // visitor is available.
                fragments2.dismiss();

                GcmPayload.Visitor<Void> payloadVisitor = PushTracker.getInstance().createPayloadVisitor(fragments2.cytadexActivity);
                // With no visitor for this activity, the click only records the event and closes
                // the popup.
                if (payloadVisitor != null) {
                    popup.payload.accept(payloadVisitor);
                }
                break;
        }
    }
}
