/*
 * Shows the phone number step of first-time login. The accept button is enabled only while the
 * phone field holds text, and a legal notice is built with its terms and privacy phrases turned
 * into links that open web pages.
 */
package app.onboarding;

import app.clicks.ClickHandler;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.intro.login.FirstTimeLoginActivity;

public class PhoneInputFragment extends com.cytadex.CytadexFragment2<FirstTimeLoginActivity> {

    public PhoneInputFragment() {
        super(FirstTimeLoginActivity.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.first_time_login_phone_input, container, false);

        Button acceptButton = rootView.findViewById(ViewIds.accept_button);
        acceptButton.setOnClickListener(new ClickHandler(this, 27));

        EditText phoneInput = rootView.findViewById(ViewIds.phone_number);
        phoneInput.addTextChangedListener(new ButtonTextWatcher(acceptButton));

        String title = getString(StringResourceIds.login_onboarding_phone_input_button);
        String terms = getString(StringResourceIds.terms_of_service_link);
        ClickableSpan termsOfUseSpan = new TermsOfUseSpan(this);

        String privacyPolicy = getString(StringResourceIds.privacy_text);
        ClickableSpan privacySpan = new PrivacyPolicySpan(this);

        // The three strings are formatted into the legal resource, and each phrase is then located
        // in the result to place its link.
        String text = getString(StringResourceIds.login_onboarding_phone_input_legal, title, terms, privacyPolicy);

        Spannable span = new SpannableString(text);
        // indexOf finds the first occurrence. For example, if terms starts at index 20 and is 5
        // characters long, the span covers 20 to 25 with the end excluded. A phrase missing from
        // the formatted text simply gets no link.
        int index = text.indexOf(terms);
        if (index != -1) {
            span.setSpan(termsOfUseSpan, index, index + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        index = text.indexOf(privacyPolicy);
        if (index != -1) {
            span.setSpan(privacySpan, index, index + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView legal = rootView.findViewById(ViewIds.legal);
        legal.setText(span);

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would not respond.
        legal.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }
}
