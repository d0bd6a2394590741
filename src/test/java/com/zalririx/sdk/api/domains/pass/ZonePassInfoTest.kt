package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.user.ClassLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class ZonePassInfoTest {

    @Test
    fun createKeepsTheZoneIdsItIsGiven() {
        val info = ZonePassInfo.create(ClassLevel.SECOND, "t1", "Zones 10-11", listOf("10", "11"), null)
        assertEquals(listOf("10", "11"), info.zoneIds())
    }
}
