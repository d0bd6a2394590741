package com.cytadex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.core.model.image.RemoteImage;

import org.junit.Test;

import serialization.BinarySerializer;

/**
 * The info box's stored form: its icon goes through the image type registry, then its texts and
 * colour scheme.
 */
public class InfoBoxDataTest {

    private static InfoBoxData roundTrip(InfoBoxData box) {
        return BinarySerializer.fromBytes(BinarySerializer.toBytes(box, InfoBoxData.CODER), InfoBoxData.CODER);
    }

    @Test
    public void iconTextsAndSchemeComeBack() {
        InfoBoxData read = roundTrip(new InfoBoxData(new RemoteImage("img-9", null), ColorScheme.PROBLEM, "Title", null));

        assertEquals("img-9", read.getIcon().getId());
        assertEquals(ColorScheme.PROBLEM, read.getBackgroundColor());
        assertEquals("Title", read.getTitle());
        assertNull(read.getSubtitle());
    }

    @Test
    public void noIconStaysNone() {
        assertNull(roundTrip(new InfoBoxData(null, ColorScheme.INFO, null, "Sub")).getIcon());
    }
}
