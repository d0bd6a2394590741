/*
 * Runs the offers screen under Robolectric against a LoopbackServer rule, whose answers the
 * screen's requests receive. Before each test, a two-offer code list is set as the answer, the
 * application's CONFIGURATION data part is swapped for a loader that gives PAYMENT_CONTEXT
 * "ctx-1", and the view-model factory is cleared. openOffers builds the activity and polls the
 * main looper until the list holds an OffersAdapter. The tests then bind rows by hand and click
 * their buttons, setting each server answer before the action whose request should receive it.
 */
package com.cytadex.app.offers

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferResponse
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersResponse
import com.telmezo.cytadex.protocol.economy_engine.MVOffer
import com.telmezo.cytadex.protocol.economy_engine.MVOfferContent
import com.telmezo.cytadex.protocol.economy_engine.MVOfferContentClaim
import com.telmezo.cytadex.protocol.economy_engine.MVOfferContentCode
import com.telmezo.cytadex.protocol.economy_engine.MVOffers
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps
import config.AppConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offers screen: the user's offers from the test's own server listed, a code copied, a claim lacking registration steps sent to the registration. */
@RunWith(RobolectricTestRunner::class)
class OffersActivityTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")
    /**
     * Robolectric's application. It is cast to CytadexApplication to reach appDataManager, and it
     * serves as the Context for intents and the clipboard.
     */
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Offers "a" and "b" are named "Offer a" and "Offer b" and carry codes "CODE-a" and
        // "CODE-b". The first test checks row 1 against the second of these.
        val offers = listOf("a", "b").map { MVOffer(it, "Offer $it", MVOfferContent(MVOfferContent._Fields.CODE, MVOfferContentCode("CODE-$it"))) }
        server.answer(MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.OFFERS, MVOffers(offers)))
        (application as CytadexApplication<*, *, *>).appDataManager.parts["CONFIGURATION"] =
            object : AppDataPartLoader<AppConfiguration>() {
                // Overriding loadLocal hands the screen a configuration directly. Its "ctx-1"
                // differs from the "ctx-9" that the claim test expects, so that test's extra
                // cannot come from here.
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    AppConfiguration(mapOf("PAYMENT_CONTEXT" to "ctx-1"))
            }
        clearViewModelFactory()
    }

    /**
     * setup() takes the activity through create, start and resume. If the adapter never becomes an
     * OffersAdapter, the cast on return fails and so does the calling test.
     */
    private fun openOffers(): Pair<OffersActivity, OffersAdapter> {
        val activity = Robolectric.buildActivity(OffersActivity::class.java, Intent(application, OffersActivity::class.java)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // At most 1000 rounds with 10 ms sleeps. Idling only runs tasks already posted to the main
        // looper, so the sleep gives background work time to post its result.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter is OffersAdapter) break
            Thread.sleep(10)
        }
        return activity to list.adapter as OffersAdapter
    }

    @Test
    fun theOffersAreListedAndACodeIsCopied() {
        val (activity, adapter) = openOffers()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // The two offers come from the answer set in startServer.
        assertEquals(2, adapter.itemCount)
        // Measuring at exactly 1000 by 2000 and then laying out makes the RecyclerView attach
        // holders for the rows that fit. Without a layout pass, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Each offer is a row of its own height, so both show.
        assertNotNull(list.findViewHolderForAdapterPosition(1))
        // A holder created with view type 0 and bound by hand gives row 1's views directly,
        // whichever rows the layout attached.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 1)
        val row = holder.itemView
        assertEquals("Offer b", row.requireViewById<TextView>(R.id.name).text.toString())
        val code = row.requireViewById<Button>(R.id.code_button)
        assertEquals("CODE-b", code.text.toString())
        // The click is expected to put the code on the system clipboard. It is read back as the
        // first item of the primary clip.
        code.performClick()
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CODE-b", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aClaimThatLacksRegistrationStepsOpensTheRegistration() {
        // A claim offer: its content has label "Claim" and payment context "ctx-9", not a code.
        val claimable = MVOffer("c", "Claim me", MVOfferContent(MVOfferContent._Fields.CLAIM, MVOfferContentClaim("Claim", "ctx-9")))
        // Set after startServer's answer and before openOffers. The test then treats position 0 as
        // this claim row.
        server.answer(MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.OFFERS, MVOffers(listOf(claimable))))
        val (activity, adapter) = openOffers()
        val holder = adapter.createViewHolder(activity.requireViewById(R.id.recycler_view), 0)
        adapter.bindViewHolder(holder, 0)

        // Set before the click, so the claim request is answered with missing steps for "ctx-9"
        // and an empty step list.
        server.answer(MVClaimOfferResponse(MVClaimOfferResponse._Fields.MISSING_STEPS, MVMissingPaymentRegistrationSteps("ctx-9", emptyList())))
        holder.itemView.requireViewById<Button>(R.id.action_button).performClick()
        var started: Intent? = null
        // The registration screen is expected to be started for a result.
        // nextStartedActivityForResult consumes the record, so the loop stops at the first one
        // found.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivityForResult?.intent
            if (started != null) break
            Thread.sleep(10)
        }

        assertEquals(PaymentRegistrationActivity::class.java.name, started!!.component!!.className)
        // The registration receives "ctx-9", the claim's context, through EXTRA_PAYMENT_CONTEXT.
        assertEquals("ctx-9", started.getStringExtra(PaymentRegistrationActivity.EXTRA_PAYMENT_CONTEXT))
    }
}
