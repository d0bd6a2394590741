package codec

import app.styledtext.HtmlStyledText
import app.styledtext.LineGroup
import app.styledtext.PlainStyledText
import app.styledtext.StyledTextTypes
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.data.gtfs.MetroReportCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import serialization.BinarySerializer
import serialization.ListCodec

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

    @Test
    fun metroInfoColumnsRoundTrip() {
        val codec = BinaryCodec()
        val location = LatLonE6(52_229_676, 21_012_229)
        val bounds = Polylon(listOf(location, LatLonE6(52_300_000, 21_100_000)), true)
        val categories = listOf(MetroReportCategory.STOP_MISSING_LINE, MetroReportCategory.LINE_LATE_DELAY)

        // Written the way MetroInfoDaoImpl binds the bounds, location and category columns.
        assertEquals(bounds, codec.toPolygon(BinarySerializer.toBytes(bounds, Polylon.WRITER, codec.buffer)))
        assertEquals(location, codec.toLatLonE6(BinarySerializer.toBytes(location, LatLonE6.WRITER, codec.buffer)))
        assertEquals(categories, codec.deserializeMetroReportCategories(codec.serializeMetroReportCategories(categories)))
    }

    @Test
    fun lineGroupSubtitlesRoundTrip() {
        val subtitles: List<LineGroup> = listOf(PlainStyledText("Centrum"), HtmlStyledText("<b>N</b>", null))
        val codec = ListCodec(StyledTextTypes.serializers)

        // As SearchableLineGroupDaoImpl stores and reads the subtitle column: each kind keeps its type.
        assertEquals(subtitles, BinarySerializer.fromBytes(BinarySerializer.toBytes(subtitles, codec, BinaryCodec().buffer), codec))
    }
}
