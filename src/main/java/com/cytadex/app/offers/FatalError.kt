/*
 * State holding the throwable raised while requesting the offers.
 */
package com.cytadex.app.offers

data class FatalError(val throwable: Throwable) : OffersListener
