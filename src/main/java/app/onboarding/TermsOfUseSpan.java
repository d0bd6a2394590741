/*
 * Clickable text span that records a terms-of-use click event and then opens the terms page in
 * WebViewActivity.
 */
package app.onboarding;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.web.WebViewActivity;

import app.analytics2.AnalyticsEvent;

public final class TermsOfUseSpan extends ClickableSpan {

    public final PhoneInputFragment fragment;

    public TermsOfUseSpan(PhoneInputFragment phoneInputFragment) {
        this.fragment = phoneInputFragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "terms_of_use_clicked");
        // Recording comes first, so the click is counted before the web view starts.
        fragment.submit(analyticsEventBuilder.build());

        PhoneInputFragment phoneInputFragment = fragment;
        String uri = phoneInputFragment.getString(StringResourceIds.terms_of_use_url);
        // The title reuses terms_of_service_link, the string PhoneInputFragment marks as the link,
        // so the page title matches the tapped words.
        String title = phoneInputFragment.getString(StringResourceIds.terms_of_service_link);
        phoneInputFragment.startActivity(WebViewActivity.createStartIntent(widget.getContext(), uri, title));
    }
}
