/*
 * Converts a protocol MVOffer into the app's Offer. The optional label, details and expiration
 * date become null when unset. The content is checked for claim first, then web link, and anything
 * else is read as a code.
 */
package offers

import com.cytadex.app.offers.Offer
import com.cytadex.app.offers.OfferCode
import com.cytadex.app.offers.OfferContent
import com.cytadex.app.offers.OfferContentClaim
import com.cytadex.app.offers.OfferContentWebLink
import com.cytadex.app.offers.OfferDeepLink
import com.cytadex.image.ImageUtils
import com.telmezo.cytadex.protocol.economy_engine.MVOffer

object OfferMapper {
    fun toOffer(mvOffer: MVOffer): Offer {
        
        val id = mvOffer.id
        val icon = ImageUtils.toImage(mvOffer.icon)
        val name = mvOffer.name
        
        // Each optional field is read only when its isSet flag is true, so an unset field maps to
        // null.
        val label = if (mvOffer.isSetLabel()) {
            mvOffer.label
        } else {
            null
        }
        
        val details = if (mvOffer.isSetDetails()) {
            mvOffer.details
        } else {
            null
        }
        
        val expirationDate = if (mvOffer.isSetExpirationDate()) {
            mvOffer.expirationDate
        } else {
            null
        }
        
        val content = mvOffer.content
        val offerContent: OfferContent
        
        if (content.isSetClaim()) {
            offerContent = OfferContentClaim(
                content.getClaim().ctaText,
                content.getClaim().paymentContext
            )
        } else if (content.isSetWebLink()) {
            val webLink = content.getWebLink()
            offerContent = OfferContentWebLink(
                webLink.ctaText,
                webLink.url
            )
        } else {
            // Fallback branch: the content is read as a code without checking that it is set.
            val codeObj = content.getCode()
            val codeStr = codeObj.code
            
            // A deep link is only built when both its url and CTA text are set
            val deeplinkIsSet = if (codeObj.deeplink != null) {
                if (codeObj.deeplink.isSetUrl() && codeObj.deeplink.isSetCtaText()) {
                    codeObj.deeplink
                } else {
                    null
                }
            } else {
                null
            }
            
            val deeplink = if (deeplinkIsSet != null) {
                // Argument order is url, then CTA text, the reverse of the web link's CTA text,
                // then url.
                OfferDeepLink(
                    codeObj.deeplink.url,
                    codeObj.deeplink.ctaText
                )
            } else {
                null
            }
            
            offerContent = OfferCode(codeStr, deeplink)
        }
        
        return Offer(
            id,
            icon,
            name,
            label,
            details,
            expirationDate,
            offerContent
        )
    }
}
