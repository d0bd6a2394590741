package com.cytadex.ticketing.wallet

import android.os.Looper
import app.resources9.ExecutorHolder
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** After a metro change the ticketing manager loads the new metro's wallet, not the one it loaded in the previous metro. */
@RunWith(RobolectricTestRunner::class)
class WalletMetroChangeTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theWalletDropsThePreviousMetrosTickets() {
        storeUser("1")
        // A ticketing manager of this test's application, with the app's wallet loader.
        ExecutorHolder.instance = ExecutorHolder(app, ExecutorHolder.getInstance().walletLoader)
        val riverton = ExecutorHolder.getInstance().loadWallet(false)
        assertTrue(standIn.served().toString(), waitFor { riverton.isComplete })
        assertTrue(riverton.result.tickets.any { it.ticketId.id == "RT1" })

        // Lakeside, where the user holds no ticket.
        app.switchMetro(ServerId(2), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val lakeside = ExecutorHolder.getInstance().loadWallet(false)
        assertTrue(standIn.served().toString(), waitFor { lakeside.isComplete })
        assertEquals(emptyList<String>(), lakeside.result.tickets.map { it.ticketId.id })
    }
}
