package app.web

import android.content.Intent
import android.text.TextUtils

/**
 * The url a web view screen shows: the "url" query parameter of the intent data, else the "url"
 * extra.
 */
fun getUrlFromIntent(intent: Intent): String? {
    val uri = intent.data
    val url = uri?.getQueryParameter("url")
    // A non-empty "url" query parameter on the intent data wins. Otherwise the "url" extra
    // is used, which may be null.
    return if (!TextUtils.isEmpty(url)) url else intent.getStringExtra("url")
}
