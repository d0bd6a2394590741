package com.cytadex.app.tod.shuttle.model

import android.os.Parcelable

/**
 * The user's enrollment in an offered subscription; each kind supplies its own parcel form.
 */
abstract class TodSubscriptionEnroll : Parcelable
