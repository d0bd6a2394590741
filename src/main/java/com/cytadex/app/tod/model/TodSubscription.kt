package com.cytadex.app.tod.model

import android.os.Parcelable

/**
 * An on-demand subscription the user holds; each kind supplies its own parcel form.
 */
abstract class TodSubscription(open val id: String) : Parcelable
