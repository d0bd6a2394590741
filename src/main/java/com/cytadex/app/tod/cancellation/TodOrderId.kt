package com.cytadex.app.tod.cancellation

import android.os.Parcelable

/**
 * Each subclass supplies its own describeContents, writeToParcel and CREATOR.
 */
abstract class TodOrderId(
    open val id: String
) : Parcelable
