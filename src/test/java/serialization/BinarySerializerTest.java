/*
 * Round-trips values through BinarySerializer.toBytes and fromBytes, each time with a coder taken
 * from the value's class companion or built in place. It checks three failures that fromBytes
 * reports as IllegalStateException: a version the reading adapter does not support, bytes cut
 * short, and an item code the reader has no item for. The success cases read with the same coder
 * they wrote with; the refusal cases read with another coder or with altered bytes.
 */
package serialization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.feedback.CarbonAgreementInfo;
import app.itinerary.raw.RawItineraryEntity;

import org.junit.Test;

public class BinarySerializerTest {

    @Test
    public void codecReadsBackWhatItWrote() {
        RawItineraryEntity entity = new RawItineraryEntity("req-1", "it-7", new byte[] {1, 2, 3});
        byte[] bytes = BinarySerializer.toBytes(entity, RawItineraryEntity.Companion.getADAPTER());

        // fromBytes returns a plain object, so the entity is cast back to its class.
        RawItineraryEntity back = (RawItineraryEntity) BinarySerializer.fromBytes(bytes, RawItineraryEntity.Companion.getADAPTER());

        assertEquals("req-1", back.getRequestId());
        assertEquals("it-7", back.getId());
        assertArrayEquals(new byte[] {1, 2, 3}, back.getServerRawData());
    }

    @Test
    public void serializerReadsBackWhatItWrote() {
        CarbonAgreementInfo info = new CarbonAgreementInfo(true, 1_700_000_000_123L);
        byte[] bytes = BinarySerializer.toBytes(info, CarbonAgreementInfo.Companion.getSERIALIZER());

        // The round trip is judged by CarbonAgreementInfo's own equality, covering both the flag
        // and the long time value.
        assertEquals(info, BinarySerializer.fromBytes(bytes, CarbonAgreementInfo.Companion.getSERIALIZER()));
    }

    @Test
    public void unsupportedVersionIsRefused() {
        // The adapter is built with the entity's class name and version 1, so the bytes are
        // written at a version the companion's ADAPTER is expected to refuse.
        RawItineraryEntity.RawItineraryEntityAdapter newer = new RawItineraryEntity.RawItineraryEntityAdapter(RawItineraryEntity.class.getName(), 1);
        byte[] bytes = BinarySerializer.toBytes(new RawItineraryEntity("r", "i", new byte[0]), newer);

        assertThrows(IllegalStateException.class, () -> BinarySerializer.fromBytes(bytes, RawItineraryEntity.Companion.getADAPTER()));
    }

    @Test
    public void truncatedBytesAreRefused() {
        byte[] bytes = BinarySerializer.toBytes(new RawItineraryEntity("req", "id", new byte[] {9}), RawItineraryEntity.Companion.getADAPTER());
        // Dropping the last two bytes leaves the read short of what the adapter expects.
        byte[] cut = java.util.Arrays.copyOf(bytes, bytes.length - 2);

        assertThrows(IllegalStateException.class, () -> BinarySerializer.fromBytes(cut, RawItineraryEntity.Companion.getADAPTER()));
    }

    @Test
    public void itemCodeWithoutItemIsRefused() {
        // The writer knows four items and the reader only three, so the code written for "d" has
        // no item on the reading side.
        byte[] bytes = BinarySerializer.toBytes("d", new ItemArrayCoder<>("a", "b", "c", "d"));

        assertThrows(IllegalStateException.class, () -> BinarySerializer.fromBytes(bytes, new ItemArrayCoder<>("a", "b", "c")));
    }
}
