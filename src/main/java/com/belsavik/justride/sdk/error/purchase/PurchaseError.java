package com.belsavik.justride.sdk.error.purchase;

import androidx.annotation.Nullable;

import com.belsavik.justride.sdk.error.Error;

/**
 * An error of the purchase flow. The callers also use the plain codes 200 (network) and 900
 * (unexpected); the named codes below follow them from 901 on.
 */
public class PurchaseError extends Error {

    public static final int CODE_PURCHASE_ALREADY_SUCCEEDED = 901;
    public static final int CODE_PURCHASE_ALREADY_IN_PROGRESS = 902;
    public static final int CODE_CONCURRENT_PURCHASE_ERROR = 903;
    public static final int CODE_SPLIT_PAYMENT_NOT_SUPPORTED = 904;
    public static final int CODE_AMOUNT_ABOVE_INTEGER_MAX = 905;
    public static final int CODE_SPLIT_PAYMENT_AMOUNT_LESS_THAN_MIN_SPLIT_PAYMENT_AMOUNT = 906;
    public static final int CODE_SUM_OF_SPLIT_PAYMENT_AMOUNTS_NOT_EQUAL_TO_THE_PAYMENT_DUE = 907;
    public static final int CODE_PAN_INVALID = 908;
    public static final int CODE_CANNOT_GET_MASKED_PAN_FROM_SECURITY_CODE = 909;

    public PurchaseError(int code) {
        this(code, null, null);
    }

    public PurchaseError(int code, @Nullable String message, @Nullable Error underlyingError) {
        super(code, message, underlyingError);
    }
}
