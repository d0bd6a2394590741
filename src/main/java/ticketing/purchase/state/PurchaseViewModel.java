/*
 * Keeps one b0_2 field per purchase step, each typed by a LoadResult of that step's result. The
 * fields are created with the view model and never reassigned, so every reader of a field sees the
 * same instance for the view model's lifetime.
 */
package ticketing.purchase.state;

import app.dispatch3.ConfirmationResult;
import app.dispatch3.PaymentResult;
import app.dispatch3.ReceiptResult;
import app.dispatch3.ReceiptValidationResult;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import app.util3.LoadResult;

public class PurchaseViewModel extends ViewModel {

    @NonNull
    public final b0_2<LoadResult<ReceiptValidationResult>> stepOneResult = new b0_2<>();

    @NonNull
    public final b0_2<LoadResult<PaymentResult>> stepTwoResult = new b0_2<>();

    @NonNull
    public final b0_2<LoadResult<ConfirmationResult>> stepThreeResult = new b0_2<>();

    @NonNull
    public final b0_2<LoadResult<ReceiptResult>> stepFourResult = new b0_2<>();
}
