/*
 * Runs one startup job chosen by taskId: 0 preloads service alert banner ads, 1 flushes web
 * cookies, and 2 runs a sequence of calls on c_2 and f_2. Any other id restores saved session info
 * from the default shared preferences.
 */
package app.gcm

import android.preference.PreferenceManager
import android.webkit.CookieManager
import app.ads.AdManager
import com.cytadex.lib.ads.AdSource
import logging.Logger
import wb.c_2
import wb.f_2
import yb.d_2
import yb.j_2
import yb.l_2
import java.util.UUID

/**
 * taskId selects the branch in run and is fixed for the life of the task.
 */
class SessionStartupTask(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            2 -> {
                val context = rb.j_2.a()
                val purchaseHistory = f_2.f(context, c_2.h)
                c_2.a(c_2.a, context, purchaseHistory, false)
                val client = c_2.h
                var skuSubscriptionList: ArrayList<String>? = null
                // The subscription lookup is skipped when ic.a_2.b returns true for f_2, which
                // leaves the list null for the final call. Any Throwable from the lookup goes to
                // ic.a_2.a instead of escaping run.
                if (!ic.a_2.b(f_2::class.java)) {
                    try {
                        val instance = f_2.a
                        skuSubscriptionList = instance.a(instance.e(context, client, "subs"))
                    } catch (e: Throwable) {
                        ic.a_2.a(f_2::class.java, e)
                    }
                }
                c_2.a(c_2.a, context, skuSubscriptionList, true)
            }
            // Flush failures are logged and swallowed, so this branch never throws out of run.
            1 -> try {
                CookieManager.getInstance().flush()
            } catch (e: Throwable) {
                Logger.error("CookieManagerHelper", e, "Failed to flush cookies")
            }
            0 -> AdManager.get().preloadAds(
                AdSource.SERVICE_ALERT_SCREEN_BANNER,
                AdSource.SERVICE_ALERT_INLINE_BANNER
            )
            // Restores the stored session info if none is loaded yet
            else -> if (d_2.g == null) {
                val prefs = PreferenceManager.getDefaultSharedPreferences(rb.j_2.a())

                // Load Session Info
                var sessionInfo: j_2? = null
                val sessionStartTimeMillis = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val sessionEndTimeMillis = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                val sessionIDString = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                // A session is rebuilt only when both times are nonzero and an id is stored;
                // otherwise d_2.g is set to null, so it stays unloaded.
                if (sessionStartTimeMillis != 0L && sessionEndTimeMillis != 0L && sessionIDString != null) {
                    sessionInfo = j_2(sessionStartTimeMillis, sessionEndTimeMillis)
                    val sessionInterruptionCount = prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    sessionInfo.d = sessionInterruptionCount

                    // Load Source Application Info
                    val prefs1 = PreferenceManager.getDefaultSharedPreferences(rb.j_2.a())
                    var sourceApplicationInfo: l_2? = null
                    // Source application info is attached only if the package key exists, and a
                    // missing opened-by-applink flag defaults to false.
                    if (prefs1.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingApplicationPackage = prefs1.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val openedByApplink = prefs1.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                        sourceApplicationInfo = l_2(callingApplicationPackage, openedByApplink)
                    }
                    sessionInfo.f = sourceApplicationInfo

                    sessionInfo.e = System.currentTimeMillis()
                    // A malformed stored id makes UUID.fromString throw IllegalArgumentException,
                    // which escapes run before d_2.g is assigned.
                    val sessionId = UUID.fromString(sessionIDString)
                    sessionInfo.c = sessionId
                }
                d_2.g = sessionInfo
            }
        }
    }
}
