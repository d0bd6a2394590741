package com.cytadex.app.dordenex

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/**
 * The metro's service alerts list. Only its configuration is in the build: the list itself reads
 * the server's alert answers, whose fields the sources don't hold.
 */
class ServiceAlertFragment : Fragment() {

    /**
     * Which parts of the alerts screen are shown; every part is off until set. It travels in
     * DordeNexActivity's intent.
     */
    @Parcelize
    class DordeNexUiConfig(
        var showToolbar: Boolean = false,
        var showFilters: Boolean = false,
        var showAllAlerts: Boolean = false,
        @JvmField var showAlerts: Boolean = false,
        @JvmField var showLineAlerts: Boolean = false,
        @JvmField var showTwitterFeed: Boolean = false,
        /** Shown as a page of another screen (the lines tab), not as a screen of its own. */
        @JvmField var embedded: Boolean = false,
    ) : Parcelable

    companion object {
        private const val ARG_CONFIG = "config"

        /** The alerts list with the parts the configuration turns on. */
        @JvmStatic
        fun newInstance(config: DordeNexUiConfig): ServiceAlertFragment =
            ServiceAlertFragment().apply { arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) } }
    }
}
