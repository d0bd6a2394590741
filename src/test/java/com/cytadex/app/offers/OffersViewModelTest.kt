/*
 * Drives OffersViewModel directly, with no activity, against a LoopbackServer rule. Setup swaps
 * the CONFIGURATION data part for one giving PAYMENT_CONTEXT "ctx-1". fetchOffers and claimOffer
 * publish their outcome to claimState, which awaitState polls while idling the main looper;
 * claimOffer also returns a Job that tests poll for completion. The tests cover separate states
 * for an empty list and for missing steps, a claimed offer replacing its own entry, a claim that
 * meets missing steps leaving the offer under "pending_offer" in offersState, and the claim
 * request not finishing on the main thread that launched it.
 */
package com.cytadex.app.offers

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferRequest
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offers screen's view model asking the test's own HTTP server for the user's offers. */
@RunWith(RobolectricTestRunner::class)
class OffersViewModelTest {

    /**
     * As in the activity test, JUnit wraps every test in this server rule, and answer sets the
     * reply to the next request.
     */
    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    /**
     * No offers answer is set here. Each test sets the answer its first request needs.
     */
    @Before
    fun startServer() {
        (RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>).appDataManager.parts["CONFIGURATION"] =
            object : AppDataPartLoader<AppConfiguration>() {
                // A fixed configuration. Its "ctx-1" matches the context in the first test's
                // missing-steps answer.
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    AppConfiguration(mapOf("PAYMENT_CONTEXT" to "ctx-1"))
            }
    }

    /**
     * Gives a code offer named "Offer <id>" with code "CODE-<id>", so codeOffer("c") as a claim
     * answer yields "CODE-c".
     */
    private fun codeOffer(id: String) =
        MVOffer(id, "Offer $id", MVOfferContent(MVOfferContent._Fields.CODE, MVOfferContentCode("CODE-$id")))

    /**
     * Polls up to 1000 times, 10 ms apart. It returns the last state even if until never held, so
     * the caller's assertion reports the mismatch instead of hanging.
     */
    private fun OffersViewModel.awaitState(until: (OffersListener) -> Boolean): OffersListener {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(claimState.value)) break
            Thread.sleep(10)
        }
        return claimState.value
    }

    @Test
    fun anEmptyListAndMissingRegistrationStepsHaveTheirOwnStates() {
        server.answer(MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.OFFERS, MVOffers(emptyList())))
        val viewModel = OffersViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
        viewModel.fetchOffers()
        // An empty OFFERS list must give the EmptyOffers state, not OffersLoaded with no entries.
        assertEquals(EmptyOffers, viewModel.awaitState { it !is Loading })

        server.answer(MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.MISSING_STEPS,
            MVMissingPaymentRegistrationSteps("ctx-1", emptyList())))
        viewModel.fetchOffers()
        // The wait targets NotRegistered itself, since claimState still reads EmptyOffers until
        // the second fetch's answer arrives.
        val state = viewModel.awaitState { it is NotRegistered }
        assertEquals("ctx-1", (state as NotRegistered).instructions.paymentContext)
    }

    @Test
    fun aClaimedOfferReplacesItsEntryAndAPendingClaimIsKept() {
        val claimable = MVOffer("c", "Claim me", MVOfferContent(MVOfferContent._Fields.CLAIM, MVOfferContentClaim("Claim", "ctx-9")))
        server.answer(MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.OFFERS, MVOffers(listOf(codeOffer("a"), claimable))))
        val viewModel = OffersViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
        viewModel.fetchOffers()
        // Entry 1 is the claim offer "c", as the view model converted it.
        val offer = (viewModel.awaitState { it !is Loading } as OffersLoaded).offers[1]

        // The claim is answered with a code offer carrying the same id "c".
        server.answer(MVClaimOfferResponse(MVClaimOfferResponse._Fields.CLAIMED_OFFER, codeOffer("c")))
        viewModel.claimOffer(offer)
        val state = viewModel.awaitState { (it as? OffersLoaded)?.offers?.get(1)?.content is OfferCode } as OffersLoaded
        // The ids keep their order "a", "c", so the claimed offer took its old slot rather than
        // being appended.
        assertEquals(listOf("a", "c"), state.offers.map { it.id })
        assertEquals("CODE-c", (state.offers[1].content as OfferCode).code)
        // The claim request the server received carries the offer's own context "ctx-9", not the
        // configured "ctx-1", plus the offer's id.
        val sent = server.sent(MVClaimOfferRequest())
        assertEquals("ctx-9", sent.paymentContext)
        assertEquals("c", sent.offerId)

        server.answer(MVClaimOfferResponse(MVClaimOfferResponse._Fields.MISSING_STEPS, MVMissingPaymentRegistrationSteps("ctx-9", emptyList())))
        val job = viewModel.claimOffer(offer)
        // The job is polled rather than the state, because a missing-steps claim is checked
        // through offersState, not claimState.
        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idle(); if (job.isCompleted) break; Thread.sleep(10) }
        assertTrue(job.isCompleted)
        // The same offer, equal to the one claimed, is kept under the key "pending_offer".
        assertEquals(offer, viewModel.offersState.get<Offer>("pending_offer"))
    }

    @Test
    fun aClaimIsSentOffTheMainThread() {
        server.answer(MVClaimOfferResponse(MVClaimOfferResponse._Fields.CLAIMED_OFFER, codeOffer("c")))
        val viewModel = OffersViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
        // Built directly, with no fetch, as an Offer holding claim content for "ctx-9".
        val offer = Offer("c", null, "Claim me", null, null, null, OfferContentClaim("Claim", "ctx-9"))

        // Launched from the main thread: the request must not run (and block) there.
        val job = viewModel.claimOffer(offer)
        assertFalse(job.isCompleted)

        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idle(); if (job.isCompleted) break; Thread.sleep(10) }
        // After idling, the request reaches the server with offer id "c".
        assertEquals("c", server.sent(MVClaimOfferRequest()).offerId)
    }
}
