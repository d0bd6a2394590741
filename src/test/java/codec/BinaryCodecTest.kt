package codec

import org.junit.Assert.assertEquals
import org.junit.Test

/** The GTFS database's string list columns read back what was written. */
class BinaryCodecTest {

    @Test
    fun stringListsRoundTrip() {
        val codec = BinaryCodec()
        val bytes = codec.serializeStrings(listOf("12", "", "7"))

        assertEquals(listOf("12", "", "7"), BinaryCodec.deserializeList(bytes))
        // The shared buffer is reused: a second list doesn't carry the first one's bytes.
        assertEquals(listOf("3"), BinaryCodec.deserializeList(codec.serializeStrings(listOf("3"))))
    }
}
