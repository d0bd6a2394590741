/*
 * Value holder whose three fields are all non-null; equality and hash are built from every field
 * in declaration order, and toString prints all of them.
 */
package postpurchase

import com.cytadex.payment.registration.steps.cc.WebInstruction

/**
 * The details needed to continue to the web after a purchase
 */
internal class PostPurchaseWebStep(
    val returnUrls: WebInstruction,
    val postPurchaseWebUrl: String,
    val postPurchaseToken: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostPurchaseWebStep) return false

        if (returnUrls != other.returnUrls) return false
        if (postPurchaseWebUrl != other.postPurchaseWebUrl) return false
        if (postPurchaseToken != other.postPurchaseToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = returnUrls.hashCode()
        // No null handling is needed because every field is non-null; each step is 31 times the
        // running result plus the next field's hash.
        result = 31 * result + postPurchaseWebUrl.hashCode()
        result = 31 * result + postPurchaseToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostPurchaseWebStep(returnUrls=$returnUrls, postPurchaseWebUrl=$postPurchaseWebUrl, postPurchaseToken=$postPurchaseToken)"
    }
}
