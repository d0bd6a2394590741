package com.cytadex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

import serialization.BinarySerializer;

public class CurrencyAmountTest {

    private static CurrencyAmount usd(String amount) {
        return new CurrencyAmount("USD", new BigDecimal(amount));
    }

    @Test
    public void arithmeticIsExact() {
        assertEquals(usd("0.30"), CurrencyAmount.add(usd("0.10"), usd("0.20")));
        assertEquals(usd("7.50"), CurrencyAmount.multiply(3, usd("2.50")));
        assertEquals(usd("27"), CurrencyAmount.sum("USD", Arrays.asList(usd("10"), usd("10"), usd("7"))));
        assertEquals(usd("0"), CurrencyAmount.sum("USD", Collections.emptyList()));
        // The same value at another scale is the same amount.
        assertEquals(usd("1.5"), usd("1.50"));
        assertEquals(usd("1.5").hashCode(), usd("1.50").hashCode());
    }

    @Test
    public void currenciesDoNotMix() {
        CurrencyAmount ils = new CurrencyAmount("ILS", BigDecimal.ONE);
        assertThrows(IllegalArgumentException.class, () -> CurrencyAmount.add(usd("1"), ils));
        assertThrows(IllegalArgumentException.class, () -> CurrencyAmount.sum("USD", Collections.singletonList(ils)));
    }

    @Test
    public void formatsWithTheCurrencyAndItsDigits() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("$12.50", usd("12.5").toString());
            assertEquals("$0.125", usd("0.125").toString());
            assertEquals("¥300", new CurrencyAmount("JPY", new BigDecimal("300")).toString());
            assertEquals("ABC 4.20", new CurrencyAmount("ABC", new BigDecimal("4.20")).toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void coderReadsBackWhatItWrote() {
        CurrencyAmount amount = usd("12.340");
        CurrencyAmount back = BinarySerializer.fromBytes(BinarySerializer.toBytes(amount, CurrencyAmount.CODER), CurrencyAmount.CODER);
        assertEquals("USD", back.currencyCode);
        assertEquals(new BigDecimal("12.340"), back.amount);
    }
}
