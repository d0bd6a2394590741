package com.cytadex.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class DistanceUtilsTest {

    @Test
    public void metersBecomeYardsOnlyWhereMilesAreUsed() {
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            assertEquals(1760f, DistanceUtils.toDisplayUnits((app.resources4.MetroContext) null, 1609.344f), 0.01f);
            Locale.setDefault(Locale.GERMANY);
            assertEquals(1609.344f, DistanceUtils.toDisplayUnits((app.resources4.MetroContext) null, 1609.344f), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
