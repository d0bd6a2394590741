package com.cytadex.ticketing.wallet

import android.os.Looper
import app.adapter.plugins.WalletManager
import app.request.ApiRequest
import app.resources9.ExecutorHolder
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.storeUser
import com.cytadex.data.user.useStandIn
import com.cytadex.network.model.ServerId
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.ticketing.ticket.Ticket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** After a metro change the wallet lists the new metro's tickets, not those loaded in the previous one. */
@RunWith(RobolectricTestRunner::class)
class WalletMetroChangeTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    @Test
    fun theWalletDropsThePreviousMetrosTickets() {
        useStandIn(standIn)
        storeUser("1")
        // A ticketing manager of this test's application, with the app's wallet loader.
        ExecutorHolder.instance = ExecutorHolder(app, ExecutorHolder.getInstance().walletLoader)
        // A wallet manager whose receivers are on today's broadcast manager (earlier tests replace it) and that keeps no list yet.
        WalletManager.instance = WalletManager(app, WalletManager.getInstance().config)
        val riverton = WalletManager.getInstance().loadCategory(WalletCategory.ACTIVE, true)
        assertTrue(standIn.served().toString(), waitFor { riverton.isComplete })
        assertEquals(listOf("RT1"), riverton.result.map { (it.content as Ticket).ticketId.id })

        // Lakeside, where the user holds no ticket.
        app.switchMetro(ServerId(2), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val lakeside = WalletManager.getInstance().loadCategory(WalletCategory.ACTIVE, false)
        assertTrue(standIn.served().toString(), waitFor { lakeside.isComplete })
        assertEquals(emptyList<String>(), lakeside.result.map { (it.content as Ticket).ticketId.id })
    }
}
