/*
 * Checks the TOD wallet loaders in two ways: how two of them filter rides, and how a cancelled
 * ride makes the wallet manager drop its cached active list. Filtering is called directly through
 * filterRides, on rides that differ only in id, status and issue time. The cancellation test
 * builds a WalletProvider and a WalletManager by hand around the active loader and seeds an empty
 * cached list. It then sends a CancelRideRequest to a loopback server and idles the main looper so
 * the queued callbacks run.
 */
package com.cytadex.app.tod.wallet

import android.os.Looper
import app.adapter.plugins.WalletConfiguration
import app.adapter.plugins.WalletItem
import app.adapter.plugins.WalletItemBinder
import app.adapter.plugins.WalletItemReader
import app.adapter.plugins.WalletItemTapHandler
import app.adapter.plugins.WalletManager
import app.adapter.plugins.WalletProvider
import cancellation.CancelRideRequest
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.tod.cancellation.TodRideId
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import com.cytadex.core.network.LoopbackServer
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.request.RequestContext
import java.lang.reflect.Proxy
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodWalletLoadersTest {

    /** The wallet's views, taps and events play no part here. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    /**
     * Only id, status and the seventh argument (the issue time) vary. The rest are zero, false or
     * null.
     */
    private fun ride(id: String, status: TodRideStatus, issuedAt: Long) = TodRide(id, status, null, 0L, 0L, false, issuedAt, null, false, null)

    @Test
    fun activeListKeepsActiveRidesAndRecentNoShows() {
        val now = System.currentTimeMillis()
        // Times count back from now: the no-shows were issued 60,000 ms and 301,000 ms ago.
        val rides = listOf(
            ride("active", TodRideStatus.ACTIVE, now - 3_600_000L),
            ride("future", TodRideStatus.FUTURE, now),
            ride("no-show-now", TodRideStatus.PASSENGER_NOT_SHOWN, now - 60_000L),
            ride("no-show-old", TodRideStatus.PASSENGER_NOT_SHOWN, now - 301_000L),
        )
        // The active list keeps the active ride and the no-show from 60 s ago, but drops the one
        // from 301 s ago and the future ride. So a no-show stays listed only for some age between
        // those two.
        assertEquals(listOf("active", "no-show-now"),
            UpcomingTodItemsWalletLoader(WalletCategory.ACTIVE).filterRides(rides).map { it.id })
        // This loader keeps only the statuses in its set.
        assertEquals(listOf("future"),
            StatusFilteredTodWalletLoader(EnumSet.of(TodRideStatus.FUTURE), WalletCategory.FUTURE).filterRides(rides).map { it.id })
    }

    @Test
    fun cancelledRideDropsTheWalletsActiveList() {
        // Not a rule here, so it is started by hand and stopped in finally.
        val server = LoopbackServer().pointing("secureApp", "/services/").start()
        try {
            val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
            val provider = WalletProvider(TodRide::class.java, WalletCategory.ACTIVE, UpcomingTodItemsWalletLoader(WalletCategory.ACTIVE),
                unused<WalletItemBinder<TodRide>>(), unused<WalletItemReader<TodRide>>(), unused<WalletItemTapHandler<TodRide>>())
            val manager = WalletManager(app, WalletConfiguration(listOf(provider), emptyList(), null))
            // Seeded so that its removal can be seen.
            manager.cachedLists[WalletCategory.ACTIVE] = emptyList<WalletItem>()

            CancelRideRequest(RequestContext(app, null, null), TodRideId("ride-7"), null, "late").execute()
            // Runs the callbacks the request queued on the main looper.
            shadowOf(Looper.getMainLooper()).idle()

            // The rides provider hints its listeners, the loader tells the wallet, the wallet drops its list.
            assertFalse(manager.cachedLists.containsKey(WalletCategory.ACTIVE))
        } finally {
            server.stop()
        }
    }
}
