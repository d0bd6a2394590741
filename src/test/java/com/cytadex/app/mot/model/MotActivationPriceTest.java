package com.cytadex.app.mot.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.cytadex.util.CurrencyAmount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

/** An activation price read back from a parcel as written, and its total for several activations. */
@RunWith(RobolectricTestRunner.class)
public class MotActivationPriceTest {

    @Test
    public void parcelRoundTripAndTotal() {
        MotActivationPrice price = new MotActivationPrice(new CurrencyAmount("ILS", new BigDecimal("5.50")),
                new CurrencyAmount("ILS", new BigDecimal("7.00")), Arrays.asList("student", "night"));
        Parcel parcel = Parcel.obtain();
        price.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MotActivationPrice read = MotActivationPrice.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(new BigDecimal("5.50"), read.amount.amount);
        assertEquals(new BigDecimal("7.00"), read.fullPrice.amount);
        assertEquals("ILS", read.fullPrice.currencyCode);
        assertEquals(Arrays.asList("student", "night"), read.discountReasons);
        assertEquals(new BigDecimal("16.50"), read.getTotal(3).amount);
    }
}
