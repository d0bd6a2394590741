/*
 * Tests PayAsYouGoViewModel's uiState over a configuration of one agency with one capability and a
 * wallet of given stored values. stateWith installs both as the TICKETING_CONFIGURATION part
 * loader and as an ExecutorHolder wallet loader. It then collects uiState in the view model's
 * scope and pumps the main looper up to 200 times, returning as soon as the state is other than
 * HiddenUiState. A hidden result is therefore only returned after all polls run out. The holder is
 * cleared after each test.
 */
package com.cytadex.ticketing.wallet.widget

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
import com.cytadex.ticketing.storedvalue.StoredValueStatus
import com.cytadex.ticketing.ticket.TicketAgency
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.cytadex.util.CurrencyAmount
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storedvalues.StoredValue
import walletui.AgencyConfiguration
import walletui.TicketingConfiguration
import java.math.BigDecimal

/** The pay as you go card over the ticketing configuration and the wallet's stored values. */
@RunWith(RobolectricTestRunner::class)
class PayAsYouGoViewModelTest {

    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val agency = TicketAgency("bus", "City Bus", null, null, null)

    @After
    fun dropManager() {
        ExecutorHolder.instance = null
    }

    private fun stateWith(capability: TicketingAgencyCapability, storedValues: List<StoredValue>): PayAsYouGoUiState {
        val configuration = TicketingConfiguration(listOf(AgencyConfiguration(ServerId(3), agency, setOf(capability))))
        (application as CytadexApplication<*, *, *>).appDataManager.parts["TICKETING_CONFIGURATION"] =
            object : AppDataPartLoader<TicketingConfiguration>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
            }
        // The lambda captures this call's list, so every load of this holder returns the same
        // stored values.
        ExecutorHolder.instance = ExecutorHolder(application) { TicketWalletResult(emptyList(), storedValues) }
        val viewModel = PayAsYouGoViewModel(application)
        viewModel.viewModelScope.launch { viewModel.uiState.collect { } }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns on the first non-hidden state, since hidden is also the initial state before
            // the wallet loads.
            if (viewModel.uiState.value != HiddenUiState) return viewModel.uiState.value
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @Test
    fun theFirstStoredValueShowsItsBalanceOrUnlimited() {
        val balance = StoredValue(agency, CurrencyAmount("XXX", BigDecimal("12.50")), StoredValueStatus.OK)
        // The shown amount is the CurrencyAmount's toString, with no icon.
        assertEquals(RegularStoredValue(amount = balance.amount.toString(), icon = null),
            stateWith(TicketingAgencyCapability.PAY_AS_YOU_GO, listOf(balance)))
        val unlimited = StoredValue(agency, CurrencyAmount("XXX", BigDecimal.ZERO), StoredValueStatus.UNLIMITED)
        // With the unlimited value listed first, the card shows unlimited even though a balance
        // follows.
        assertEquals(UnlimitedStoredValue(icon = null),
            stateWith(TicketingAgencyCapability.PAY_AS_YOU_GO, listOf(unlimited, balance)))
    }

    @Test
    fun agenciesWithoutPayAsYouGoHideTheCard() {
        val balance = StoredValue(agency, CurrencyAmount("XXX", BigDecimal("12.50")), StoredValueStatus.OK)
        // A stored value alone is not enough: an agency with only STORED_VALUE leaves the card
        // hidden.
        assertEquals(HiddenUiState, stateWith(TicketingAgencyCapability.STORED_VALUE, listOf(balance)))
    }
}
