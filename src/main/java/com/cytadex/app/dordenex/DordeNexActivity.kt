package com.cytadex.app.dordenex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * The service alerts screen: it takes its title and its ServiceAlertFragment configuration from
 * the intent, and shows the alerts list with that configuration.
 */
class DordeNexActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent.getIntExtra(EXTRA_TITLE, 0))
        // A recreated screen keeps the list the fragment manager restores.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val config = intent.getParcelableExtra<ServiceAlertFragment.DordeNexUiConfig>(EXTRA_CONFIG)!!
            supportFragmentManager.beginTransaction().add(android.R.id.content, ServiceAlertFragment.newInstance(config)).commit()
        }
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
