/*
 * Maps the SHORTCUT_SCREEN_TEST group read from the app configuration to one of four shortcut
 * layouts and reports whether the configuration takes part.
 */
package com.cytadex.app.shrotcuts

import com.cytadex.abtesting.ABTestGroup
import com.cytadex.app.R
import config.AppConfiguration
import app.abtesting.ABTestGroupConverter

object ShortcutScreenTest {

    val abTest = ABTestGroupConverter("SHORTCUT_SCREEN_TEST")

    /**
     * A null config, the control group or any other group gives 0, the same value the fragment
     * falls back to.
     */
    fun getLayoutResId(config: AppConfiguration?) = when (config?.get(abTest)) {
        ABTestGroup.GROUP_A -> R.layout.shortcut_screen_bottom_sheet_dialog_fragment_group1
        ABTestGroup.GROUP_B -> R.layout.shortcut_screen_bottom_sheet_dialog_fragment_group2
        ABTestGroup.GROUP_C -> R.layout.shortcut_screen_bottom_sheet_dialog_fragment_group3
        ABTestGroup.GROUP_D -> R.layout.shortcut_screen_bottom_sheet_dialog_fragment_group4
        else -> 0
    }

    /**
     * True for any non-null config whose group differs from CONTROL.
     */
    fun isInExperiment(config: AppConfiguration?) = config != null && config[abTest] != ABTestGroup.CONTROL
}
