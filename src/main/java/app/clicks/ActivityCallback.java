/*
 * Routes a click result to one of two activities, chosen by the type number given at construction.
 * Type 0 expects a PaymentAccountEditProfileActivity and a support URL string: it logs the click
 * and opens the URL. Every other type expects a UserCreationFailureActivity and an Integer button
 * index, and relaunches the app only for button 0.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;

import app.analytics2.AnalyticsEvent;
import app.util3.ActivityLauncher;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.intro.UserCreationFailureActivity;
import com.cytadex.commons.utils.Callback;
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity;

public final class ActivityCallback implements Callback {

    /**
     * Chooses the branch in invoke, and so which concrete activity class and argument type the
     * caller must supply.
     */
    public final int type;
    public final CytadexActivity activity;

    public ActivityCallback(CytadexActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void invoke(Object arg0) {

        switch (type) {
            case 0: {
                // Throws ClassCastException if the stored activity is not this subclass.
                final PaymentAccountEditProfileActivity activity = (PaymentAccountEditProfileActivity) this.activity;
                final String supportUrl = (String) arg0;
                {
                    AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(
                            AnalyticsEventKey.BUTTON_CLICK)
                            .put(AnalyticsAttributeKey.TYPE, "payment_account_edit_profile_support_clicked");
                    activity.submitEvent(eventBuilder.build());
                }
                // The support string is parsed as given, and a view intent is launched for it.
                Uri uri = Uri.parse(supportUrl);
                ActivityLauncher.startActivity(activity, ActivityLauncher.createViewIntent(uri));
                break;
            }
            default: {
                // A null argument would throw when it is unboxed for the comparison below.
                Integer clickedButton = (Integer) arg0;
                final UserCreationFailureActivity activity = (UserCreationFailureActivity) this.activity;
                {
                    if (clickedButton == 0) {
                        CytadexApplication app = CytadexAppApplication.getInstance();
                        // The target intent is read from the activity before the cached
                        // "USER_CONTEXT" data is invalidated and the app is relaunched with that
                        // intent.
                        Intent intent = activity.getTargetIntent();
                        app.appDataManager.invalidate("USER_CONTEXT");
                        app.relaunch(intent, activity);
                    }
                }
            }
        }
    }
}
