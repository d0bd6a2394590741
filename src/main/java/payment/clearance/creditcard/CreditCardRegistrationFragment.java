/*
 * Obtains a token for the entered card by chaining background tasks.
 */
package payment.clearance.creditcard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.tod.TodPaymentCallable;
import com.cytadex.payment.clearance.form.CreditCardFormFragment;
import com.cytadex.payment.continuation.ClientSessionContinuation;
import com.cytadex.request.RequestContext;
import com.cytadex.view.cc.CardFormData;

public class CreditCardRegistrationFragment extends CreditCardFormFragment {

    @NonNull
    @Override
    public final Task requestCardToken(@NonNull Context context, @NonNull CardFormData cardInfo) {
        RequestContext requestContext = getRequestContext();
        // Each stage starts only if the previous one succeeded, so any failure fails the returned
        // Task: a payment callable on the IO executor, a client session continuation on the
        // computation executor, then CreditCardTokenContinuation variant 0, which wraps a String
        // token.
        return Tasks.call(CytadexExecutors.IO, new TodPaymentCallable(1, this, requestContext)).onSuccessTask(CytadexExecutors.COMPUTATION, new ClientSessionContinuation(requestContext, cardInfo, context, 2)).onSuccessTask(new CreditCardTokenContinuation(cardInfo, 0));
    }
}
