/*
 * Writes a MetroDordeNex with BinarySerializer and its SERIALIZER, reads it back, and compares the
 * two by equality. The test therefore relies on equals covering every nested field. One preview
 * sits both at metro level and inside an agency, and null arguments in the preview and the line
 * group exercise the encoding of absent values.
 */
package app.dordenex.model

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.model.ServiceAlertPreview
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import serialization.BinarySerializer

/** A metro's stored alerts read back as they were written, nested previews and line groups included. */
class MetroDordeNexCodecTest {

    @Test
    fun readsBackWhatItWrote() {
        val status = ServiceAlertStatus(ServiceAlertCategory.MODIFIED, "Modified service")
        val preview = ServiceAlertPreview(MetroEntityId("5", "a7"), status, "Works", UtcTime(1_000L), null, UtcTime(9_000L))
        val lineGroup = TransitLineGroupAlertsRequest(
            ServiceAlertAffectedTransitLineGroup(MetroEntityId("5", "12"), "3", null), status, listOf(MetroEntityId("5", "a7")))
        // The same preview object appears at both levels, so both placements must read back equal.
        val alerts = MetroDordeNex(UtcTime(500L), "5", "41", mutableListOf(preview),
            mutableListOf(AgencyDordeNex(MetroEntityId("5", "9"), mutableListOf(preview), mutableListOf(lineGroup))))

        val bytes = BinarySerializer.toBytes(alerts, MetroDordeNex.SERIALIZER)

        // Equality here depends on the equals of MetroDordeNex and its nested types, and the
        // mutable lists compare by content.
        assertEquals(alerts, BinarySerializer.fromBytes(bytes, MetroDordeNex.SERIALIZER))
    }
}
