package com.cytadex.app.offers

import android.os.Parcelable

/**
 * What an offer gives: a claim ([OfferContentClaim]), a web link ([OfferContentWebLink]) or a
 * code ([OfferCode]); each is parcelled whole inside its [Offer].
 */
interface OfferContent : Parcelable
