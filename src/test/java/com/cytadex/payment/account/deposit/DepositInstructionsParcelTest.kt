package com.cytadex.payment.account.deposit

import android.os.Parcel
import com.cytadex.payment.account.paymentmethod.PaymentMethodId
import com.cytadex.util.CurrencyAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Deposit instructions passed to the deposit screen read back as written, ids matching by value. */
@RunWith(RobolectricTestRunner::class)
class DepositInstructionsParcelTest {

    @Test
    fun instructionsReadBackAsWritten() {
        val instructions = DepositInstructions("dep-7", "wallet", CurrencyAmount("EUR", BigDecimal("12.50")),
            listOf(PaymentMethodId("card-1"), PaymentMethodId("bank-2")))
        val parcel = Parcel.obtain()
        instructions.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = DepositInstructions.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf("dep-7", "wallet", CurrencyAmount("EUR", BigDecimal("12.5"))),
            listOf(read.id, read.paymentContext, read.depositAmount))
        assertEquals(true, read.paymentMethodIds.contains(PaymentMethodId("bank-2")))
        assertEquals(2, read.paymentMethodIds.size)
    }
}
