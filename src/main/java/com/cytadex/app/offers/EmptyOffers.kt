/*
 * State set when the fetched offers list comes back empty.
 */
package com.cytadex.app.offers

data object EmptyOffers : OffersListener
