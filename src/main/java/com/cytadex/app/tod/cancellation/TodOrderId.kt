/*
 * Parcelable base of an order id, narrowed to ride or subscription.
 */
package com.cytadex.app.tod.cancellation

import android.os.Parcelable

sealed class TodOrderId(
    open val id: String
) : Parcelable
