/*
 * Opens the details screen with a hand-built active bus activation, then checks the price
 * reference, which fare sections show, and the discount reasons. It then checks that the show-QR
 * action hands the activation's QR code to the viewer and finishes the screen. The activation
 * carries a price with reasons and fare info but no station info, and that mix decides which fare
 * section is visible.
 */
package com.cytadex.app.mot.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytadex.app.R;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationFareInfo;
import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.network.model.ServerId;
import com.cytadex.util.CurrencyAmount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;

/** The details of one activation, opened as the QR code screen opens it (the "activation" extra). */
@RunWith(RobolectricTestRunner.class)
public class MotActivationDetailsActivityTest {

    @Test
    public void theActivationIsShownAndItsQrCodeOpensTheViewer() {
        // A discounted amount, a full amount and two reasons, of which the reasons view is only
        // checked to contain "Student".
        MotActivationPrice price = new MotActivationPrice(new CurrencyAmount("ILS", new BigDecimal("5.50")),
                new CurrencyAmount("ILS", new BigDecimal("8.00")), Arrays.asList("Student", "Night"));
        // ref-901 is the price reference the screen must show and QR-901 the code the viewer must
        // get. The activation has fare info, no station info and -1 as its completion time.
        MotActivation activation = new MotActivation(new ServerId(901), "Ride", "Student", "City buses", "group-7", "ref-901",
                MotActivation.Status.ACTIVE, null, "QR-901", null, MotActivation.ActivationTransitType.BUS, price,
                new MotActivationFareInfo(2, new ServerId(31)), null, 1_700_000_000_000L, -1L, false, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotActivationDetailsActivity.class).putExtra("activation", activation);

        MotActivationDetailsActivity activity = Robolectric.buildActivity(MotActivationDetailsActivity.class, intent).setup().get();
        // Idles the main looper so that work posted during setup runs before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ref-901", ((TextView) activity.findViewById(R.id.price_reference_value)).getText().toString());
        // With fare info and no station info, the regional fare section shows and the origin
        // station section is hidden. Because a price is set, the no-price view stays gone too.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.regional_fare).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.origin_station_fare).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_price_view).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.reasons_text)).getText().toString().contains("Student"));

        activity.findViewById(R.id.show_qr_action).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(MotQrCodeViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("QR-901", viewer.getStringExtra("qrCode"));
        // Unlike the confirmation screen, the details screen finishes once it has opened the
        // viewer.
        assertTrue(activity.isFinishing());
    }
}
