/*
 * Wraps Android system services to answer connectivity questions on demand: the active connection
 * type, whether airplane mode is on, and the radio generation of the cells. startListening
 * registers one receiver for connectivity and airplane-mode broadcasts. On each broadcast, the
 * receiver passes the telephony network operator string to the stored callback. stop unregisters
 * the receiver and resets the callback to a no-op.
 */
package com.zalririx.sdk.internal.services.connectivity

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.zalririx.sdk.internal.domains.ConnectivityEvent

/******************************************
 * Provides connectivity information.
 ******************************************/
internal class ConnectivityProvider(private val context: Context) {

    companion object {
        private const val TAG = "e"
    }

    /**
     * Reads the operator from the context the broadcast arrived with; the value may be null if no
     * telephony manager is available.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            operatorNameCallback(getTelephonyManager(context)?.networkOperator)
        }
    }

    /**
     * A no-op until startListening sets it, and again after stop, so broadcasts outside that
     * window go nowhere.
     */
    private var operatorNameCallback: (networkOperator: String?) -> Unit = { }

    private fun getTelephonyManager(context: Context): TelephonyManager? {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    fun getRadioAccessTechnology(): ConnectivityEvent.RadioAccessTechnology {
        // Without fine location permission, the method returns unknown early; the return inside
        // apply exits the whole function.
        ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION).takeIf { it != PackageManager.PERMISSION_GRANTED }
            ?.apply {
                return ConnectivityEvent.RadioAccessTechnology.unknown
            }

        return getTelephonyManager(context)?.run {
            // Keeps the first cell whose type is recognised, so the list order decides: for
            // example, [Gsm, Lte] gives rat_2g. A missing manager, a null list or no recognised
            // cell gives unknown.
            allCellInfo?.mapNotNull {
                when (it) {
                    is CellInfoLte -> ConnectivityEvent.RadioAccessTechnology.rat_4g
                    is CellInfoWcdma -> ConnectivityEvent.RadioAccessTechnology.rat_3g
                    is CellInfoGsm, is CellInfoCdma -> ConnectivityEvent.RadioAccessTechnology.rat_2g
                    else -> null
                }
            }?.firstOrNull()
        } ?: ConnectivityEvent.RadioAccessTechnology.unknown
    }

    fun isAirplaneModeOn(): Boolean {
        // A missing setting reads as 0, which means airplane mode is off.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    fun stop() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered, for example when stop runs before startListening; catching it lets stop
            // be called at any time.
            context.unregisterReceiver(receiver)
        } catch (ex: IllegalArgumentException) { /* ignore */ }
        operatorNameCallback = { }
    }

    fun startListening(callback: (networkOperator: String?) -> Unit) {
        // The callback is stored before registering so that the first broadcast already reaches
        // it.
        operatorNameCallback = callback
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED))
    }

    private fun getConnectivityManager(context: Context): ConnectivityManager? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    fun getConnection(): ConnectivityEvent.Connection {
        // No manager, no active network, or a network that is neither connected nor connecting all
        // give none. Wi-Fi and mobile map to their own values, and any other type maps to other.
        return getConnectivityManager(context)?.activeNetworkInfo
            ?.takeIf { it.isConnectedOrConnecting }
            ?.run {
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> ConnectivityEvent.Connection.wifi
                    ConnectivityManager.TYPE_MOBILE -> ConnectivityEvent.Connection.cellular
                    else -> ConnectivityEvent.Connection.other
                }
            } ?: ConnectivityEvent.Connection.none
    }
}
