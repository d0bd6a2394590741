/*
 * Result of claiming an offer that carries the claimed offer.
 */
package offers

import com.cytadex.app.offers.Offer

class ClaimOfferOfferResult(val offer: Offer) : ClaimOfferResult
