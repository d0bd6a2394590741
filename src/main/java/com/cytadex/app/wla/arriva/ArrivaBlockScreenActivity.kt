/*
 * Shows a blocking screen whose two buttons lead away from it: one opens the metro chooser and one
 * opens an external link through the launcher helper. The activity overrides the base class hooks
 * so that it blocks, prepares nothing and declares no data part dependencies.
 */
package com.cytadex.app.wla.arriva

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import app.util3.ActivityLauncher
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.R
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity

class ArrivaBlockScreenActivity : CytadexAppActivity() {

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.arriva_block_screen_activity)

        // Switching metro opens the metro chooser; downloading opens the block screen's link.
        requireViewById<Button>(R.id.switch_metro_button).setOnClickListener { startActivity(Intent(this, ChangeMetroActivity::class.java)) }

        requireViewById<Button>(R.id.download_button).setOnClickListener {
            ActivityLauncher.startActivity(this, ActivityLauncher.createViewIntent(Uri.parse("https://link.example/block-screen")))
        }
    }

    override fun isBlocking(): Boolean {
        return true
    }

    override fun onPrepare() {
        // Intentionally does nothing.
    }

    override fun getAppDataPartDependencies(): MutableSet<String> {
        // Takes the superclass's set and empties it in place, so the returned set is always empty.
        return super.getAppDataPartDependencies().apply { (this as HashSet<*>).clear() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
