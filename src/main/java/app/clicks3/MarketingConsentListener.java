/*
 * Records each change of the marketing-consent toggle on the payment account settings screen. It
 * sends a BUTTON_CLICK analytics event whose type is "marketing_consent_clicked" and whose state
 * is the new checked value, submits it through the captured activity, and then tags the view with
 * that value.
 */
package app.clicks3;

import app.analytics2.AnalyticsEvent;
import app.resources.ViewIds;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity;

public final class MarketingConsentListener implements AbstractListItemView.OnCheckedChangeListener {

    /**
     * Owns no state of its own; every check change is forwarded to this activity's submit method.
     */
    public final PaymentAccountSettingsActivity activity;

    @Override
    public final void onCheckedChanged(AbstractListItemView abstractListItemView, boolean isChecked) {
        PaymentAccountSettingsActivity paymentAccountSettingsActivity = this.activity;
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "marketing_consent_clicked");
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.STATE, isChecked);
        paymentAccountSettingsActivity.submit(analyticsEventBuilder.build());
        // The tag is written only after the event is submitted, and it is boxed, so a later tag
        // read on this view returns a Boolean under view_tag_param1.
        abstractListItemView.setTag(ViewIds.view_tag_param1, Boolean.valueOf(isChecked));
    }

    public MarketingConsentListener(PaymentAccountSettingsActivity paymentAccountSettingsActivity) {
        this.activity = paymentAccountSettingsActivity;
    }
}
