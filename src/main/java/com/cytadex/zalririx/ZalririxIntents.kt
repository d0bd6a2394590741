/*
 * Builds a view intent for the zalririx URI under the scheme name that the app's environment
 * manager reports.
 */
package com.cytadex.zalririx

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import app.util3.ActivityLauncher

/** Returns an intent for the app scheme's `zalririx` URI. */
fun createZalririxIntent(context: Context): Intent {
    val scheme = AppContextWrapper.fromContext(context, CytadexApplication::class.java).environmentManager.schemeName
    return ActivityLauncher.createViewIntent(Uri.parse("$scheme://zalririx"))
}
