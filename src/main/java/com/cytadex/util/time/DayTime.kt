package com.cytadex.util.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A time of day, on no particular date. */
@Parcelize
data class DayTime(
    val hourOfDay: Int,
    val minutes: Int,
    val seconds: Int,
) : Parcelable
