/*
 * Result listing the user's offers, already mapped to app Offer objects.
 */
package offers

import com.cytadex.app.offers.Offer

class GetUserOffersListResult(val offers: ArrayList<Offer>) : GetOffersResult
