/*
 * Handles two kinds of observed result, chosen by caseId. Case 0 reacts to a payment tokenizer
 * result inside PaymentGatewayFragment, and any other caseId updates the payment-method area of
 * DepositActivity. target is cast without checking, so its type must match the caseId.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.payment.account.deposit.DepositActivity;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.payment.gateway.PaymentGatewayFragment;
import com.cytadex.payment.gateway.PaymentGatewayToken;

import app.dispatch2.MultiListener;
import app.callbacks.MultiClickListener;
import app.dispatch5.DispatchingOnClickListener;
import app.request.ErrorCodes;
import app.analytics2.AnalyticsEvent;

public final class PaymentGatewayResultObserver implements Observer {

    public final int caseId;
    public final Object target;

    public PaymentGatewayResultObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }


    @Override
    public final void onChanged(Object t) {
        int i = this.caseId;
        Object tar = this.target;
        switch (i)
        {
            default:
                DepositActivity s1 = (DepositActivity)tar;
                PaymentMethod paymentMethod = (PaymentMethod) t;

                // A null method hides the details view, switches the button to a different click
                // listener and clears the button's tag.
                if (paymentMethod == null) {
                    s1.paymentMethodView.setVisibility(View.GONE);
                    s1.paymentMethodButton.setOnClickListener(new MultiClickListener(s1, 23));
                    s1.paymentMethodButton.setTag(null);
                } else {
                    // Static read kept from the original; its value is unused
                    int initFlag = DepositActivity.INIT_FLAG;
                    // accept is called with the activity before the details view is made visible.
                    paymentMethod.accept(s1, null);
                    s1.paymentMethodView.setVisibility(View.VISIBLE);
                    s1.paymentMethodButton.setOnClickListener(new DispatchingOnClickListener(s1, 24));
                    // The button's tag tracks the displayed method and is reset to null whenever
                    // no method is present.
                    s1.paymentMethodButton.setTag(paymentMethod);

                    // A content-shown event carrying the method id is sent each time a non-null
                    // method is observed.
                    AnalyticsEvent.AnalyticsEventBuilder b = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
                    b.putString(AnalyticsAttributeKey.TYPE, "payment_method");
                    b.putValue(AnalyticsAttributeKey.ID, paymentMethod.id);

                    s1.sendAnalyticsEvent(b.build());
                }
                break;
            case 0:
                PaymentGatewayFragment s = (PaymentGatewayFragment) tar;
                PaymentGateway.Tokenizer.Result result = (PaymentGateway.Tokenizer.Result) t;
                // Result code 1 with a token notifies the host. Code 2 shows an error dialog built
                // from result.error, and code 3 passes null to the view model's
                // tokenizationRequest. Code 1 without a token, or any other code, does nothing.
                int i1 = result.resultCode;

                if (i1 == 1 && result.token != null)
                {
                    PaymentGatewayToken paymentGatewayToken = result.token;
                    s.notifyHost(PaymentGatewayFragment.PaymentGatewayHost.class, new MultiListener(paymentGatewayToken, 6));
                } else {
                    if (i1 == 2)
                    {
                        s.showDialog(ErrorCodes.createErrorDialog(s.requireContext(), null, result.error));
                    } else if (i1 == 3){
                        s.viewModel.tokenizationRequest.j(null);
                    }
                }
                break;
        }

    }
}
