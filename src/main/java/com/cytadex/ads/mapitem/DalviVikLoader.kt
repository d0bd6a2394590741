package com.cytadex.ads.mapitem

import android.content.Context
import app.dalvivik.DalviVikRequest
import app.dalvivik.DalviVikResponse
import com.cytadex.ads.HtmlDalviVik
import com.cytadex.ads.DalviVik
import com.cytadex.ads.mapitem.html.HtmlDalviVikView
import com.cytadex.commons.request.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Provides the ability to load [DalviVik] objects. */
object DalviVikLoader {

    /** Loads a [DalviVik] object. */
    suspend fun loadAd(context: Context, config: DalviVikConfig): DalviVik {
        val request = DalviVikRequest(context, config)

        val response: DalviVikResponse = request.execute()
        return response.mapItem
    }

    /**
     * Loads a [DalviVik] object and binds it to a new [DalviVikView] on the main dispatcher.
     */
    @JvmStatic
    suspend fun loadAdView(context: Context, config: DalviVikConfig): DalviVikView<*> = withContext(Dispatchers.Main) {
        // The request starts inside the Main context, so the view below is always built on the
        // main thread.
        val ad = loadAd(context, config)
        // This when is the block's result, so it must cover every DalviVik subtype; each new
        // subtype needs its own view branch.
        when (ad) {
            is HtmlDalviVik -> HtmlDalviVikView(context).apply { setDalviVik(ad) }
        }
    }
}
