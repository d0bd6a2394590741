/*
 * Tests WalletTicketingPurchaseViewModel's widget state. stateWith installs a loader for the
 * TICKETING_CONFIGURATION app data part that returns one agency with the given capabilities. It
 * also installs an ExecutorHolder whose wallet loader returns the stored values held in a field.
 * It then builds the view model, keeps its widget state flow collected, and pumps the main looper
 * until the stored value statuses have been seen on 20 polls, and returns the state. Because the
 * loader reads the field on each load, the last test can reassign it and invalidate the holder to
 * make the wallet reload. The holder is set to null after each test.
 */
package com.cytadex.ticketing.wallet

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.resources9.ExecutorHolder
import com.cytadex.CytadexApplication
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.network.model.ServerId
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.ticketing.protocol.PurchaseTicketIntent
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueIntent
import com.cytadex.ticketing.storedvalue.StoredValueStatus
import com.cytadex.ticketing.ticket.TicketAgency
import com.cytadex.util.CurrencyAmount
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storedvalues.StoredValue
import walletui.AgencyConfiguration
import walletui.TicketingConfiguration
import java.math.BigDecimal

/** The wallet's buy widget: a row per capability the agencies offer, hidden by an unlimited stored value. */
@RunWith(RobolectricTestRunner::class)
class WalletTicketingPurchaseViewModelTest {

    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication
    /**
     * One agency shared by the configuration and every stored value, so the values belong to the
     * configured agency.
     */
    private val agency = TicketAgency("bus", "City Bus", null, null, null)

    @After
    fun dropManager() {
        ExecutorHolder.instance = null
    }

    /**
     * Read by the wallet loader lambda at each load rather than captured once, so reassigning it
     * changes what the next load returns.
     */
    private var storedValues = emptyList<StoredValue>()
    private lateinit var viewModel: WalletTicketingPurchaseViewModel

    private fun stateWith(capabilities: Set<TicketingAgencyCapability>, storedValues: List<StoredValue>): UiState {
        // Stored in the field, not just passed on, because the loader below reads
        // this.storedValues.
        this.storedValues = storedValues
        val configuration = TicketingConfiguration(listOf(AgencyConfiguration(ServerId(3), agency, capabilities)))
        (application as CytadexApplication<*, *, *>).appDataManager.parts["TICKETING_CONFIGURATION"] =
            object : AppDataPartLoader<TicketingConfiguration>() {
                // The part is served from this local loader with the fixed configuration, so no
                // server request is needed.
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
            }
        // this.storedValues refers to the field, not the parameter of the same name, which is what
        // lets a later reassignment reach a reload.
        ExecutorHolder.instance = ExecutorHolder(application) { TicketWalletResult(emptyList(), this.storedValues) }
        viewModel = WalletTicketingPurchaseViewModel(application)
        // A collector that never ends, in the view model's own scope, so widgetStateFlow.value
        // keeps updating while the test polls.
        viewModel.viewModelScope.launch { viewModel.widgetStateFlow.collect { } }
        // The statuses arrive from the wallet load; the state is read once the flows have run after them.
        var settled = 0
        // settled counts polls that saw statuses and never resets, so the loop runs until 20 such
        // polls, about 200 ms of sleeps plus looper work.
        while (settled < 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.storedValueStatuses.value != null) settled++
            Thread.sleep(10)
        }
        // The returned value may be either a show or a hide state; callers cast or compare it.
        return viewModel.widgetStateFlow.value
    }

    @Test
    fun storedValueShowsAboveTicketsAndPayAsYouGoGetsNoRow() {
        val balance = StoredValue(agency, CurrencyAmount("EUR", BigDecimal("3.00")), StoredValueStatus.OK)
        val state = stateWith(setOf(TicketingAgencyCapability.TICKETS, TicketingAgencyCapability.PAY_AS_YOU_GO,
            TicketingAgencyCapability.STORED_VALUE), listOf(balance)) as WalletShowState
        // Three capabilities give two rows: stored value first, then tickets, and pay as you go
        // adds none.
        assertEquals(listOf("stored_value_clicked", "ticket_clicked"), state.supportedTypes.map { it.clickAnalyticsType })
        assertTrue(state.supportedTypes[0].purchaseIntent is PurchaseStoredValueIntent)
        assertTrue(state.supportedTypes[1].purchaseIntent is PurchaseTicketIntent)
        // The header is the purchase title string from the resources module.
        assertEquals(application.getString(app.resources.R.string.wallet_purchase_title), state.widgetHeaderText)
    }

    @Test
    fun anUnlimitedStoredValueHidesTheWidget() {
        val unlimited = StoredValue(agency, CurrencyAmount("EUR", BigDecimal.ZERO), StoredValueStatus.UNLIMITED)
        // An unlimited stored value hides the widget even though the agency sells tickets.
        assertEquals(WalletHideState, stateWith(setOf(TicketingAgencyCapability.TICKETS), listOf(unlimited)))
    }

    @Test
    fun aWalletUpdateToAnUnlimitedStoredValueHidesTheWidget() {
        val balance = StoredValue(agency, CurrencyAmount("EUR", BigDecimal("3.00")), StoredValueStatus.OK)
        assertTrue(stateWith(setOf(TicketingAgencyCapability.STORED_VALUE), listOf(balance)) is WalletShowState)
        // The field is reassigned first, so the reload started by invalidate() returns the
        // unlimited value.
        storedValues = listOf(StoredValue(agency, CurrencyAmount("EUR", BigDecimal.ZERO), StoredValueStatus.UNLIMITED))
        ExecutorHolder.getInstance().invalidate()
        // Up to 200 polls of about 10 ms, stopping as soon as the widget is hidden.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.widgetStateFlow.value == WalletHideState) break
            Thread.sleep(10)
        }
        assertEquals(WalletHideState, viewModel.widgetStateFlow.value)
    }
}
