package settings;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.PaymentAccountActivity;

/**
 * The app's settings that screens read: which of the app's screens plays a given part. Holds only
 * what the screens in the build read.
 */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    /**
     * The screen the wallet's account button opens. The wallet hides the button until
     * PaymentAccountManager has loaded the user's payment account.
     */
    @NonNull
    public final Class<? extends Activity> accountActivityClass = PaymentAccountActivity.class;

    /** The itinerary legs show their planned arrival times. */
    public final boolean showArrivalTimes = true;

    /** Real-time arrivals are looked up from the leg's start rather than from now. */
    public final boolean isAgencyFilterEnabled = false;

    /** The next arrivals of an itinerary's wait are counted from the wait's start rather than from now. */
    public final boolean referenceTimeEnabled = false;

    @NonNull
    public static AppSettings get() {
        return INSTANCE;
    }

    @NonNull
    public static AppSettings getInstance() {
        return INSTANCE;
    }
}
