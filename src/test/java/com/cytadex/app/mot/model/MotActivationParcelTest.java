/*
 * Writes a completed train activation that has station info and no fare info into a parcel,
 * rewinds it, and reads it back through CREATOR. It then compares fields from each part: id,
 * references, enums, the nested price, the null fare info, the station refs, times and the
 * passenger name.
 */
package com.cytadex.app.mot.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.util.CurrencyAmount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;

/** An activation passed between the MOT screens comes back whole from a parcel. */
@RunWith(RobolectricTestRunner.class)
public class MotActivationParcelTest {

    @Test
    public void aStationActivationSurvivesAParcel() {
        MotActivationPrice price = new MotActivationPrice(new CurrencyAmount("ILS", new BigDecimal("5.50")),
                new CurrencyAmount("ILS", new BigDecimal("7.00")), Collections.singletonList("Student"));
        MotActivation activation = new MotActivation(new ServerId(901), "Ride", "Student", "Rail", "group-7", "ref-1",
                MotActivation.Status.COMPLETED, null, "QR", null, MotActivation.ActivationTransitType.TRAIN, price, null,
                new MotActivationStationInfo(DbEntityRef.newTransitStopRef(new ServerId(400)), DbEntityRef.newTransitStopRef(new ServerId(410))),
                1_700_000_000_000L, 1_700_000_600_000L, true, "Dana");

        Parcel parcel = Parcel.obtain();
        activation.writeToParcel(parcel, 0);
        // Reading starts at the data position, which writing left at the end, so it is reset to 0
        // before createFromParcel reads.
        parcel.setDataPosition(0);
        MotActivation back = MotActivation.CREATOR.createFromParcel(parcel);

        assertEquals(new ServerId(901), back.id);
        assertEquals("group-7", back.parentPriceReference);
        assertEquals(MotActivation.Status.COMPLETED, back.status);
        assertEquals(MotActivation.ActivationTransitType.TRAIN, back.transitType);
        assertEquals(new BigDecimal("7.00"), back.price.fullPrice.amount);
        // A fare info written as null must come back as null.
        assertNull(back.fareInfo);
        // Only the exit stop's server id is compared, 410, which comes from the second station
        // ref.
        assertEquals(new ServerId(410), back.stationInfo.exitStopRef.serverId);
        // A completion time that is set must survive, unlike the -1 given to active activations.
        assertEquals(1_700_000_600_000L, back.completionTime);
        assertEquals("Dana", back.passengerName);
    }
}
