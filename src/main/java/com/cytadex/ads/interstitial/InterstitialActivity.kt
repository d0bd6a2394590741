/*
 * Base screen for interstitial ads: onCreate builds a session from the intent's placementId extra,
 * and onStart, which subclasses cannot override, starts it and reports the open event.
 */
package com.cytadex.ads.interstitial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytadex.ads.AdListener

public abstract class InterstitialActivity : AppCompatActivity() {

    public var session: InterstitialAdSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placementId = intent.getStringExtra("placementId")
            ?: throw IllegalStateException("placementId must exist in intent")
        session = InterstitialAdSession(this, placementId)
    }

    final override fun onStart() {
        super.onStart()
        session?.run {
            start()
            // The open event is reported only when events.add returns true, so a repeated onStart
            // does not report it again if add rejects the duplicate.
            if (events.add("open")) {
                AdListener.notifyEvent(context, placementId, "open")
            }
        }
    }

    public final override fun onBackPressed() {} // Not allowed to close this activity.
}
