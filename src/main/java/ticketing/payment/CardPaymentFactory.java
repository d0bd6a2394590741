/*
 * Turns card form input into NewCardPaymentData, normalising the expiry to four-character MMYY and
 * always passing false for shouldSave.
 */
package ticketing.payment;

import androidx.annotation.NonNull;

import com.belsavik.justride.sdk.models.purchase.NewCardPaymentData;
import com.cytadex.view.cc.CardFormData;

/**
 * Builder for NewCardPaymentData objects from CardFormData
 */
public final class CardPaymentFactory {

    @NonNull
    public static NewCardPaymentData createCardPaymentData(@NonNull CardFormData cardFormData) {
        // MM
        String expiryMonth = cardFormData.expiryMonth;
        // Pads a one-digit month, so 7 becomes 07; month and year must be non-null or length()
        // throws.
        if (expiryMonth.length() == 1) {
            expiryMonth = "0".concat(expiryMonth);
        }

        // YY
        String expiryYear = cardFormData.expiryYear;
        if (expiryYear.length() > 2) {
            // Keeps the last two characters, so year 2031 with month 7 gives the expiry 0731.
            expiryYear = expiryYear.substring(expiryYear.length() - 2);
        }

        return new NewCardPaymentData.Builder()
                .setCardholderName(cardFormData.cardholderName)
                .setFullPAN(cardFormData.cardNumber)
                .setCardExpiryDate(expiryMonth + expiryYear) // MMYY format.
                .setSecurityCode(cardFormData.securityCode)
                .setPostalCode(cardFormData.postalCode)
                .setShouldSave(false)
                .build();
    }
}
