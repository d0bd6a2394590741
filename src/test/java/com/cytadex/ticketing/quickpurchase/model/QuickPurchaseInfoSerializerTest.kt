/*
 * Tests that quick purchase info written with BinaryWriter reads back equal through ParcelReader
 * with the same serializer. The two items carry prices in euros.
 */
package com.cytadex.ticketing.quickpurchase.model

import com.cytadex.util.CurrencyAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import serialization.BinaryWriter
import serialization.ParcelReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

/** The stored quick purchase info reads back as written, the items' prices included. */
class QuickPurchaseInfoSerializerTest {

    @Test
    fun itemsWithPricesAndTheDisclaimerReadBackAsWritten() {
        // The second item and the disclaimer leave several fields null, so nulls go through the
        // round trip as well as text and amounts.
        val info = QuickPurchaseInfo(
            listOf(
                QuickPurchaseItem("day", null, "Day pass", "All zones", "Central", "Airport", CurrencyAmount("EUR", BigDecimal("7.50"))),
                QuickPurchaseItem("single", null, "Single", null, null, null, CurrencyAmount("EUR", BigDecimal("2.10"))),
            ),
            QuickPurchaseDisclaimer(null, "Before you buy", null, "Accept"),
        )
        val bytes = ByteArrayOutputStream()
        BinaryWriter(bytes).writeObject(info, QuickPurchaseInfo.serializer)

        // The read-back object has to equal the original, which covers each item's price, down to
        // the scale of "7.50".
        assertEquals(info, ParcelReader(ByteArrayInputStream(bytes.toByteArray())).readObject(QuickPurchaseInfo.serializer))
    }
}
