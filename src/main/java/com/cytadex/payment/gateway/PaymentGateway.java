package com.cytadex.payment.gateway;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.cytadex.CytadexActivity;
import com.cytadex.payment.gateway.cash.CashGateway;
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGateway;
import com.cytadex.payment.gateway.googlepay.GooglePayGateway;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGateway;
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType;
import com.cytadex.request.UserRequestError;
import com.cytadex.util.CurrencyAmount;

import app.async.cancel.Cancelable;
import app.lifecycle.SingleLiveEvent;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util3.Preconditions2;

/**
 * A payment gateway.
 */
public interface PaymentGateway extends Parcelable {

    /**
     * Checks if this payment gateway is available.
     *
     * @return a task resolving to whether the gateway is available.
     */
    @NonNull
    Task<Boolean> checkAvailability(@NonNull Context context, PaymentGatewayInfo paymentGatewayInfo);

    /**
     * Get the gateway type.
     *
     * @return the gateway type.
     */
    @NonNull
    PaymentGatewayType getType();

    /**
     * Visitor over the different payment gateway types.
     */
    interface PaymentGatewayVisitor<V, R> {

        R visitPaymentMethod(@NonNull PaymentMethodGateway gateway, V value);

        R visitClearanceProvider(@NonNull ClearanceProviderGateway gateway, V value);

        R visitCash(@NonNull CashGateway gateway, V value);

        R visitGooglePay(@NonNull GooglePayGateway gateway, V value);
    }

    /**
     * Visit this gateway.
     *
     * @param visitor Visitor for gateway, called according to the gateway type.
     * @return the result of the call to the visitor.
     */
    <V, R> R accept(@NonNull PaymentGatewayVisitor<V, R> visitor, V value);

    /**
     * Tokenize a payment gateway.
     *
     * @param request Tokenize request.
     * @return the tokenizer.
     */
    Tokenizer createTokenizer(@NonNull TokenizeRequest request);

    /**
     * Input for createTokenizer. paymentContext and verificationType are required, and the other
     * values may be null.
     */
    final class TokenizeRequest {
        /**
         * The payment context used for this tokenize request.
         */
        @NonNull
        public final String paymentContext;

        public final String referenceId;

        /**
         * Extra params, empty if none were given.
         */
        @NonNull
        public final Map<String, String> extraParams;

        /**
         * How the payment method will be verified.
         */
        @NonNull
        public final PurchaseVerificationType verificationType;

        public final CurrencyAmount amount;

        public TokenizeRequest(@NonNull String paymentContext, String referenceId, Map<String, String> extraParams
                , @NonNull PurchaseVerificationType verificationType, CurrencyAmount amount) {
            Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
            this.paymentContext = paymentContext;
            this.referenceId = referenceId;
            // A null map becomes an empty map, so readers never need a null check. A given map is
            // exposed read-only.
            this.extraParams = extraParams != null ? Collections.unmodifiableMap(extraParams) : Collections.emptyMap();
            Preconditions2.checkNotNullWithMessage(verificationType, "verificationType");
            this.verificationType = verificationType;
            this.amount = amount;
        }
    }

    /**
     * The common base for tokenizer instances. A tokenizer can be cancelled and delivers its
     * {@link Result} through a live event.
     */
    abstract class Tokenizer implements Cancelable, Parcelable {

        /**
         * Guards cancel so that its side effects run at most once, even when several threads call
         * it.
         */
        @NonNull
        public final AtomicBoolean cancelled;

        /**
         * Carries the tokenization result to observers. It is restored from the parcel when the
         * tokenizer is recreated.
         */
        @NonNull
        public final SingleLiveEvent<Tokenizer.Result> resultFuture;

        public Tokenizer() {
            cancelled = new AtomicBoolean(false);
            resultFuture = new SingleLiveEvent<Tokenizer.Result>();
        }

        /**
         * Starts the tokenization.
         *
         * @param activity The parent activity in which the call should be called and the result should
         *                 be handled.
         */
        public abstract void start(@NonNull CytadexActivity activity);

        /**
         * Signal that a tokenize result was completed.
         *
         * @param result the result of the tokenization.
         */
        public final void complete(@NonNull Tokenizer.Result result) {
            // cancel also goes through here, so observers receive the cancelled result the same
            // way as a real one.
            resultFuture.postValue(result);
        }

        /**
         * Let tokenizer handle an activity result.
         *
         * @param activity    The activity that started the tokenizer
         * @param requestCode The request code used to launch the activity
         * @param resultCode  The result code returned from the started activity
         * @param data        intent containing the data returned from the started activity
         * @return true if activity result was handled
         */
        public boolean handleActivityResult(@NonNull CytadexActivity activity, int requestCode, int resultCode, Intent data) {
            // By default activity results are ignored. Tokenizers that launch activities override
            // this to claim their request codes.
            return false;
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // Only the first call wins the compareAndSet. It runs onCancelled and posts the
            // cancelled result, and later calls do nothing.
            if (cancelled.compareAndSet(false, true)) {
                onCancelled();
                // inform the listener that the tokenization was cancelled
                complete(new Result(Result.RESULT_CANCELED, null, null));
            }
            // Returns true on every call, repeated ones included.
            return true;
        }

        /**
         * Executed when the "cancel" method of the tokenizer will be called.
         */
        public void onCancelled() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Saves the cancelled flag and the latest result, which may be null, so a recreated
            // tokenizer keeps its state.
            dest.writeInt(cancelled.get() ? 1 : 0);
            dest.writeParcelable(resultFuture.getValue(), flags);
        }

        /**
         * Reads in the same order as writeToParcel. Subclasses must call this before reading their
         * own fields.
         */
        public Tokenizer(@NonNull Parcel in) {
            cancelled = new AtomicBoolean(in.readInt() == 1);
            resultFuture = new SingleLiveEvent<>();
            resultFuture.setValue(in.readParcelable(Result.class.getClassLoader()));
        }

        /**
         * Outcome of a tokenization: a result code, the token on success, and an optional error.
         */
        public static class Result implements Parcelable {
            /**
             * Indicates that the tokenizer call was completed successfully.
             */
            public static final int RESULT_SUCCESS = 1;

            /**
             * Indicates that the tokenizer was cancelled.
             */
            public static final int RESULT_CANCELED = 3;

            public int resultCode;

            public PaymentGatewayToken token;

            /**
             * An additional error, if any.
             */
            public Exception error;

            public Result() {
            }

            /**
             * The error is accepted as a UserRequestError but stored as a plain Exception.
             */
            public Result(int resultCode, PaymentGatewayToken token, UserRequestError error) {
                this.resultCode = resultCode;
                this.token = token;
                this.error = error;
            }

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(resultCode);
                dest.writeParcelable(token, flags);
                // The error goes through Java serialization, so any stored exception must be
                // serializable.
                dest.writeSerializable(error);
            }

            public static final Creator<Tokenizer.Result> CREATOR = new Creator<Result>() {
                @Override
                public Result createFromParcel(Parcel in) {
                    final Result result = new Result();
                    result.resultCode = in.readInt();
                    result.token = in.readParcelable(PaymentGatewayToken.class.getClassLoader());
                    result.error = (Exception) in.readSerializable();
                    return result;
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }
    }

    /**
     * Tokenizer for a token that is already known. start completes at once with success.
     */
    class SimpleTokenizer extends Tokenizer {

        @NonNull
        public final PaymentGatewayToken token;

        public SimpleTokenizer(@NonNull PaymentGatewayToken token) {
            this.token = token;
        }

        @Override
        public final void start(@NonNull CytadexActivity activity) {
            complete(new Tokenizer.Result(Result.RESULT_SUCCESS, token, null));
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Base fields are written first and the token last. The Parcel constructor reads them
            // in the same order.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(token, flags);
        }

        public SimpleTokenizer(@NonNull Parcel in) {
            super(in);
            token = in.readParcelable(PaymentGatewayToken.class.getClassLoader());
            // A missing token after unparceling fails here instead of at first use.
            Preconditions2.checkNotNullWithMessage(token, "token");
        }

        public static final Creator<SimpleTokenizer> CREATOR = new Creator<SimpleTokenizer>() {
            @Override
            public SimpleTokenizer createFromParcel(Parcel in) {
                return new SimpleTokenizer(in);
            }

            @Override
            public SimpleTokenizer[] newArray(int size) {
                return new SimpleTokenizer[size];
            }
        };
    }
}
