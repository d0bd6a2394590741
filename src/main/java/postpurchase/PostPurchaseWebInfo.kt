/*
 * Value holder for the web return instruction plus the optional token and success URL after a
 * purchase; equals, hashCode and toString cover all three fields.
 */
package postpurchase

import com.cytadex.payment.registration.steps.cc.WebInstruction

class PostPurchaseWebInfo(
    val returnUrl: WebInstruction,
    val postPurchaseToken: String?,
    val postPurchaseSuccessUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostPurchaseWebInfo) return false

        // Relies on WebInstruction's own equals.
        if (returnUrl != other.returnUrl) return false
        if (postPurchaseToken != other.postPurchaseToken) return false
        if (postPurchaseSuccessUrl != other.postPurchaseSuccessUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = returnUrl.hashCode()
        // A null token or URL adds 0, and multiplying by 31 before each addition makes the order
        // of the fields matter.
        result = 31 * result + (postPurchaseToken?.hashCode() ?: 0)
        result = 31 * result + (postPurchaseSuccessUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostPurchaseWebInfo(returnUrl=$returnUrl, postPurchaseToken=$postPurchaseToken, postPurchaseSuccessUrl=$postPurchaseSuccessUrl)"
    }

}
