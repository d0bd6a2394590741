/*
 * Memberless type for the values that OffersViewModel's state flow holds.
 */
package com.cytadex.app.offers

interface OffersListener
