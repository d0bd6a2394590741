/*
 * Clickable text span that opens the privacy page in WebViewActivity, titled with the same privacy
 * text that PhoneInputFragment uses for the link.
 */
package app.onboarding;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.web.WebViewActivity;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final PhoneInputFragment fragment;

    public PrivacyPolicySpan(PhoneInputFragment phoneInputFragment) {
        this.fragment = phoneInputFragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PhoneInputFragment phoneInputFragment = fragment;
        String uri = phoneInputFragment.getString(StringResourceIds.privacy_url);
        String title = phoneInputFragment.getString(StringResourceIds.privacy_text);
        // The intent is built from the widget's context but started through the fragment.
        phoneInputFragment.startActivity(WebViewActivity.createStartIntent(widget.getContext(), uri, title));
    }
}
