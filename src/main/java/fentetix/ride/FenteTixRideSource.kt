/*
 * Supplies FenteTix rides to the wallet plugin layer by handing both loading and update
 * registration to ConfigLoader, with results passed on through CallbackDispatcher.
 */
package fentetix.ride

import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletUpdateReceiver
import app.ids.ConfigLoader
import app.util.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.cytadex.CytadexExecutors
import com.cytadex.app.CytadexAppApplication
import com.cytadex.fentetix.ride.FenteTixRide

class FenteTixRideSource(val statuses: Set<FenteTixRide.Status>) : RideSource<FenteTixRide> {

    /**
     * The dispatcher runs on the COMPUTATION executor only after the fetch succeeds, and a failed
     * fetch fails the returned Task with the same exception.
     */
    override fun fetchRides(forceRefresh: Boolean): Task<List<WalletItem2>> =
        ConfigLoader.getInstance()
            .fetchFenteTixRides<FenteTixRide>(forceRefresh)
            .onSuccessTask(CytadexExecutors.COMPUTATION, CallbackDispatcher(this, 7))

    override fun register(context: CytadexAppApplication, receiver: WalletUpdateReceiver) {
        ConfigLoader.registerFenteTixRideCallback(context, receiver)
    }
}
