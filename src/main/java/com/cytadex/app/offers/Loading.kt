/*
 * State published on offersStateFlow before the offers request is sent.
 */
package com.cytadex.app.offers

data object Loading : OffersListener
