/*
 * Shows the loading layout with title and message text taken from integer resource ids in its
 * arguments; ZalririxFragment passes 0 for both on Sync.
 */
package com.cytadex.ticketing.zalririx

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cytadex.commons.utils.UiUtils
import app.resources4.SimpleFragment
import app.resources9.Layouts
import app.resources9.ViewIds

class ZalririxLoadingFragment : SimpleFragment(Layouts.zalririx_loading_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 for a missing key, and the `?: 0` covers a missing bundle, so both
        // fields receive 0 when no values are given.
        UiUtils.setText(view.findViewById<TextView>(ViewIds.title)!!, arguments?.getInt("title") ?: 0)
        UiUtils.setText(view.findViewById<TextView>(ViewIds.message)!!, arguments?.getInt("message") ?: 0)
    }
}
