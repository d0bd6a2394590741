/*
 * Runs updateTheme on the current theme before the base class's onCreate.
 */
package com.cytadex

import android.os.Bundle

abstract class CytadexActivity2 : CytadexCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        updateTheme(theme)
        super.onCreate(savedInstanceState)
    }
}
