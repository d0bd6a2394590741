/*
 * Shows an explanation screen inside the add-profile activity: its view is inflated from a layout,
 * and the view's positive button is wired to a ClickDispatcher. Each time the fragment starts, it
 * logs a content-shown analytics event and clears the host's title.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.analytics2.AnalyticsEvent;
import paymentres.PaymentLayouts;

import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.design.view.AlertMessageView;
import com.cytadex.payment.account.profile.PaymentAccountAddProfileActivity;

/**
 * Explains to the user why a payment profile should be added.
 */
public class PaymentAddProfileFragment extends CytadexFragment2<PaymentAccountAddProfileActivity> {

    public PaymentAddProfileFragment() {
        // Passing the host activity class to the superclass gives hostActivity its type, which
        // onStart relies on.
        super(PaymentAccountAddProfileActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view for the framework to attach.
        AlertMessageView view = (AlertMessageView) inflater.inflate(PaymentLayouts.payment_add_profile_explanation_fragment, container, false);
        view.setPositiveButtonClickListener(new ClickDispatcher(this, 0));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        builder.put(AnalyticsAttributeKey.TYPE, "substep_profiles_explanation");
        submitEvent(builder.build());
        // Runs on every start, so any title the host set is blanked again after each return to
        // this fragment.
        hostActivity.setTitle("");
    }
}
