/*
 * Loads the TOD rides for one wallet category and tells listening receivers when those rides may
 * have changed. load gets the provider singleton on the IO executor. It then reads the rides
 * through getRides on the main thread and filters them through filterRides on the computation
 * executor. The first registerUpdateReceiver call subscribes this loader to the provider. After
 * that, every provider callback sends a local broadcast that the receivers registered here listen
 * for.
 */
package com.cytadex.app.tod.wallet

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.payment.wallet.WalletCategory
import logging.Logger
import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletUpdateReceiver
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Abstract plugin loader for filtered TOD items
 */
internal abstract class AbstractTodItemsWalletPluginLoader<T : WalletItem2>(
    walletCategory: WalletCategory) : RideSource<T>, TodRidesProvider.RidesUpdateListener {

    private val walletCategory: WalletCategory = walletCategory
    /**
     * Counts registerUpdateReceiver calls. Only the call that moves it from 0 to 1 adds this
     * loader as a provider listener, so the loader is never added twice.
     */
    private val receiverCount = AtomicInteger(0)

    override fun load(forceRefresh: Boolean): Task<List<WalletItem2>> {
        // Each step runs only if the step before it succeeded, so a failure at any stage fails the
        // returned Task.
        return Tasks
            .call(CytadexExecutors.IO) { TodRidesProvider.getInstance() }
            .onSuccessTask(CytadexExecutors.MAIN_THREAD) { Tasks.forResult(getRides()) }
            .onSuccessTask(CytadexExecutors.COMPUTATION) { rides ->
                Tasks.forResult<List<WalletItem2>>(filterRides(rides!!))
            }
    }

    private fun sendUpdatedBroadcast(app: CytadexAppApplication) {
        // The action is the fixed prefix plus the category name, so each category gets its own
        // action string.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ACTION_UPDATED + walletCategory.name))
    }

    override fun registerUpdateReceiver(context: CytadexAppApplication, receiver: WalletUpdateReceiver) {
        if (receiverCount.incrementAndGet() == 1) {
            TodRidesProvider.getInstance().addListener(this)
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(ACTION_UPDATED + walletCategory.name))
    }

    override fun onRidesUpdated() {
        Logger.debug("AbstractTodItemsWalletPluginLoader", "onRidesUpdated")
        sendUpdatedBroadcast(CytadexAppApplication.getApp())
    }

    override fun onRidesUpdateHint(action: String) {
        Logger.debug("AbstractTodItemsWalletPluginLoader", "onRidesUpdateHint $action")
        sendUpdatedBroadcast(CytadexAppApplication.getApp())
    }

    /**
     * An error is broadcast the same way as a successful update, so receivers get no separate sign
     * of the failure.
     */
    override fun onErrorUpdatingRides(exception: IOException?) {
        Logger.debug("AbstractTodItemsWalletPluginLoader", "onErrorUpdatingRides ${exception?.message}")
        sendUpdatedBroadcast(CytadexAppApplication.getApp())
    }

    abstract fun getRides(): List<T>
    abstract fun filterRides(rides: List<T>): ArrayList<T>

    companion object {
        private const val ACTION_UPDATED = "com.cytadex.tod.wallet.loader.action.updated."
    }
}
