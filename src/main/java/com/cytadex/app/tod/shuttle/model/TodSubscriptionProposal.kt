package com.cytadex.app.tod.shuttle.model

import android.os.Parcelable

/**
 * A subscription offered with a shuttle trip order; each kind supplies its own parcel form.
 */
abstract class TodSubscriptionProposal(open val id: String) : Parcelable
