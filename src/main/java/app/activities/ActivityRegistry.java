/*
 * Holds a fixed set of twenty activity classes in one static field, built once when the class
 * loads, and passes the application object to BaseActivityRegistry when an instance is
 * constructed.
 */
package app.activities;

import androidx.annotation.NonNull;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.home.HomeActivity;
import com.cytadex.app.itinerary.StepByStepActivity;
import com.cytadex.app.itinerary2.ItineraryActivity2;
import com.cytadex.app.linedetail.ui.LineDetailActivity;
import com.cytadex.app.mot.activation.MotActivationConfirmationActivity;
import com.cytadex.app.mot.activation.MotActivationDetailsActivity;
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity;
import com.cytadex.app.mot.purchase.MotQrCodeScanActivity;
import com.cytadex.app.mot.purchase.MotStationEntranceActivationActivity;
import com.cytadex.app.mot.purchase.MotStationEntranceOnlyActivationActivity;
import com.cytadex.app.mot.purchase.MotStationExitActivationActivity;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.app.navigation.MultiLegNavActivity;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity;
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity;
import com.cytadex.payment.registration.steps.mot.payment.MotBitConnectResultActivity;
import com.cytadex.ticketing.zalririx.journey.ZalririxTicketDetailsActivity;
import com.cytadex.ticketing.purchase.PurchaseTicketActivity;
import com.cytadex.ticketing.validation.TicketValidationActivity;

import java.util.Arrays;
import java.util.HashSet;

import app.registry.BaseActivityRegistry;

public final class ActivityRegistry extends BaseActivityRegistry {

    /**
     * Built once from a fixed list. Being a HashSet, membership checks are constant time,
     * duplicate entries would collapse into one, and iteration order does not follow the listed
     * order. Adding an activity here means adding one class literal to this list.
     */
    @NonNull
    public static final HashSet<Class<?>> activities = new HashSet<>(Arrays.asList(
            HomeActivity.class,
            StopDetailActivity.class,
            LineDetailActivity.class,
            ItineraryActivity2.class,
            SuggestRoutesActivity.class,
            StepByStepActivity.class,
            MultiLegNavActivity.class,
            TicketValidationActivity.class,
            PurchaseTicketActivity.class,
            MotQrCodeScanActivity.class,
            MotQrCodeActivationActivity.class,
            MotStationEntranceActivationActivity.class,
            MotStationEntranceOnlyActivationActivity.class,
            MotStationExitActivationActivity.class,
            MotActivationConfirmationActivity.class,
            MotQrCodeViewerActivity.class,
            MotActivationDetailsActivity.class,
            MotBitConnectResultActivity.class,
            MotPaymentAccountActivity.class,
            ZalririxTicketDetailsActivity.class
    ));

    /**
     * Only forwards the application to the base class. The static set above is shared by every
     * instance and does not depend on the app passed here.
     */
    public ActivityRegistry(CytadexAppApplication app) {
        super(app);
    }
}
