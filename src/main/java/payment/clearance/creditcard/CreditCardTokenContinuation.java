/*
 * Turns a card token string into a CreditCardToken that carries a card preview: the card type, the
 * last four digits of the number, and the expiration month and year. Both variant branches build
 * the same result, and the returned Task is already complete.
 */
package payment.clearance.creditcard;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.payment.clearance.CreditCardToken;
import com.cytadex.view.cc.CardFormData;
import com.cytadex.view.cc.CreditCardPreview;

public final class CreditCardTokenContinuation implements SuccessContinuation {

    // Selects which of the merged continuations runs
    public final int variant;
    public final CardFormData cardInfo;

    public CreditCardTokenContinuation(CardFormData cardFormData, int variant) {
        this.variant = variant;
        this.cardInfo = cardFormData;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        switch (this.variant) {
            case 0: {
                // The previous stage must yield a String, or the cast throws ClassCastException
                // and the continuation's Task fails.
                String token = (String) result;
                CardFormData cardFormData = this.cardInfo;
                String number = cardFormData.number;
                // A number of four or fewer characters is kept whole; for example
                // "1234567890123456" gives "3456".
                int length = number.length();
                // The preview only keeps the last four digits of the card number
                CreditCardPreview creditCardPreview = new CreditCardPreview(cardFormData.cardType,
                    length > 4 ? number.substring(length - 4, length) : number, cardFormData.expirationMonth,
                    cardFormData.expirationYear);
                // Tasks.forResult returns an already successful Task, so a following stage can run
                // without further waiting.
                return Tasks.forResult(new CreditCardToken(token, creditCardPreview));
            }
            default: {
                String token = (String) result;
                CardFormData cardFormData = this.cardInfo;
                String number = cardFormData.number;
                int length = number.length();
                CreditCardPreview creditCardPreview = new CreditCardPreview(cardFormData.cardType,
                    length > 4 ? number.substring(length - 4, length) : number, cardFormData.expirationMonth,
                    cardFormData.expirationYear);
                return Tasks.forResult(new CreditCardToken(token, creditCardPreview));
            }
        }
    }
}
