package com.cytadex.ticketing.ticket

import android.app.Activity
import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows the text in a snackbar at the foot of the screen. */
internal fun Activity.showSnackbar(snackText: CharSequence) {
    Snackbar.make(requireViewById<View>(android.R.id.content), snackText, Snackbar.LENGTH_LONG).show()
}

/** Logs the message at verbose level, tagged with the caller's class name. */
internal fun Any.logV(message: String) {
    Log.v(javaClass.simpleName, message)
}
