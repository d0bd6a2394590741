/*
 * Shows a dialog layout with a discard button and a cancel button, each wired to a click listener
 * object built from this fragment and its own number. Each time the fragment starts it submits a
 * CONTENT_SHOWN analytics event typed "dismiss_dialog". DiscardListener declares the single
 * onDiscard callback for discard events.
 */
package app.payment.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytadex.CytadexFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.payment.registration.PaymentRegistrationActivity;

import app.analytics2.AnalyticsEvent;
import app.clicklisteners.ViewClickListener;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.clicks.ClickActionListener;

/**
 * A dialog asking whether to discard the certificates entered by the user.
 */
public class DiscardCertificatesDialog extends CytadexFragment<PaymentRegistrationActivity> {


    /**
     * Listener for discard events.
     */
    public interface DiscardListener {

        void onDiscard();
    }


    public DiscardCertificatesDialog() {
        super(PaymentRegistrationActivity.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.discard_certifications_dialog_fragment, container, false);

        // Both views are looked up in the freshly inflated layout; if either id is missing,
        // findViewById returns null and setting the listener throws.
        view.findViewById(ViewIds.discard_photos).setOnClickListener(new ClickActionListener(this, 10));
        view.findViewById(ViewIds.cancel).setOnClickListener(new ViewClickListener(this, 9));

        return view;
    }

    @Override
    public void onStart() {
        // onStart runs on every start, not only the first, so the event is submitted again each
        // time the dialog becomes visible.
        super.onStart();
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        builder.put(AnalyticsAttributeKey.TYPE, "dismiss_dialog");
        submit(builder.build());
    }

}
