/*
 * Declares two callbacks: one receives a layout change event alone, the other also receives a
 * Context and a measurement object.
 */
package app.ads.listener

import android.content.Context
import androidx.privacysandbox.ads.adservices.measurement.d_2
import androidx.window.layout.g_2

interface AdsLayoutListener {
    fun onLayoutChanged(windowLayoutInfoEvent: g_2)
    fun onAdsLayoutChanged(context: Context, measurement: d_2, windowLayoutInfoEvent: g_2)
}
