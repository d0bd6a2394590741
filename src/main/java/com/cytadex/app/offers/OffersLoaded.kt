/*
 * State holding fetched or claim-updated offers; toString prints it as Offers(...).
 */
package com.cytadex.app.offers

data class OffersLoaded(val offers: ArrayList<Offer>) : OffersListener {
    override fun toString(): String = "Offers(offers=$offers)"
}
