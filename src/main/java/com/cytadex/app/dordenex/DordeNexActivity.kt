package com.cytadex.app.dordenex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes

/**
 * The service alerts screen: it takes its title and its ServiceAlertFragment configuration from
 * the intent. The alerts list is not in the build, so the screen shows its title only.
 */
class DordeNexActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent.getIntExtra(EXTRA_TITLE, 0))
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONFIG = "config"

        @JvmStatic
        fun createIntent(context: Context, @StringRes title: Int, config: ServiceAlertFragment.DordeNexUiConfig): Intent =
            Intent(context, DordeNexActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONFIG, config)
    }
}
