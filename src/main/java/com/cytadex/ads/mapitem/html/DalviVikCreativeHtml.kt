package com.cytadex.ads.mapitem.html

import android.os.Parcelable
import com.cytadex.ads.AdSize
import kotlinx.parcelize.Parcelize

/** Holds the creative data of a web based map item ad. */
@Parcelize
data class DalviVikCreativeHtml(
    val html: String,
    val adSize: AdSize,
    val redirectCloseUrl: String?
) : Parcelable
