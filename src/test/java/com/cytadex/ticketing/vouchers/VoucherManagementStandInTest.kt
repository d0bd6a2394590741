package com.cytadex.ticketing.vouchers

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.converter.PaymentAccountManager
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The vouchers link's code, applied with the backend stand-in, is reserved and listed on the vouchers screen. */
@RunWith(RobolectricTestRunner::class)
class VoucherManagementStandInTest {

    /**
     * Cast below to GeneratedComponentOwner to reach the app component; the tests rely on the
     * application class implementing it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun theLinksVoucherIsReservedAndListed() {
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        // The stored user id matches the id the configuration stream is requested for just below.
        storeUser("1")
        // The screen reads the stored configuration's PAYMENT_CONTEXT, which the repository fetches from the stand-in.
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        // first() reads the stream's current emission, so each poll sees the latest stored
        // configuration; the wait's result is not asserted, and a missing property surfaces only
        // through the later assertions.
        waitFor { runBlocking { configuration.first() }.configuration.properties["PAYMENT_CONTEXT"] != null }
        // The stand-in's payment account, connected in that context, is the one of the user it created last.
        createStandInUser(standIn)
        // An account an earlier test in the JVM loaded would be held instead of this one.
        PaymentAccountManager.getInstance().invalidate()
        clearViewModelFactory()

        // The code query parameter is what the screen takes from the link and offers in the
        // add-voucher dialog.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("cytadex://vouchers?code=DAY10"))
        val activity = Robolectric.buildActivity(VoucherManagementActivity::class.java, intent).setup().get()
        val dialogs = activity.supportFragmentManager
        assertTrue(standIn.served().toString(), waitFor { dialogs.fragments.any { it is AddManagementVoucherDialogFragment } })
        // single() also fails the test if the link opened more than one such dialog.
        val dialog = dialogs.fragments.filterIsInstance<AddManagementVoucherDialogFragment>().single()
        // The click starts the reservation of the code; the list assertion below waits for its
        // outcome.
        dialog.requireView().requireViewById<Button>(R.id.action_button).performClick()

        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(standIn.served().toString(), waitFor {
            // Measuring and laying out again on each poll lets the list bind rows for items that
            // arrived since the previous poll, so their texts can be read.
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            "Ten percent off a day ticket" in viewTexts(list)
        })
    }

    @Test
    fun doneOnTheKeyboardWhileTheCodeIsReservedSendsNoSecondReservation() {
        // Same preparation as the first test, in the same order, before the screen is launched.
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        waitFor { runBlocking { configuration.first() }.configuration.properties["PAYMENT_CONTEXT"] != null }
        createStandInUser(standIn)
        PaymentAccountManager.getInstance().invalidate()
        clearViewModelFactory()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("cytadex://vouchers?code=DAY10"))
        val activity = Robolectric.buildActivity(VoucherManagementActivity::class.java, intent).setup().get()
        val dialogs = activity.supportFragmentManager
        assertTrue(standIn.served().toString(), waitFor { dialogs.fragments.any { it is AddManagementVoucherDialogFragment } })
        val dialog = dialogs.fragments.filterIsInstance<AddManagementVoucherDialogFragment>().single()
        // Clicking starts the reservation, and the Done sent on the next line arrives before that
        // reservation has finished.
        dialog.requireView().requireViewById<Button>(R.id.action_button).performClick()
        // Done on the keyboard while the apply button's reservation is still under way.
        dialog.requireView().requireViewById<EditText>(R.id.voucher_code_edit_text).onEditorAction(EditorInfo.IME_ACTION_DONE)

        // The voucher still has to be listed once, whatever the second trigger did.
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(standIn.served().toString(), waitFor {
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            "Ten percent off a day ticket" in viewTexts(list)
        })
        // Counts every served entry that mentions the coupon registration, duplicates included.
        fun reservations() = standIn.served().count { "register coupon" in it }
        waitFor(1_000) { reservations() > 1 }
        // Exactly one: Done while the apply is under way must not send the code again.
        assertEquals(standIn.served().toString(), 1, reservations())
    }
}
