/*
 * Completes a card purchase for an order, paid by one card or split across two, and reports the
 * outcome as a JobResult. Each public completePurchase starts a payment timer and replaces null
 * options with defaults. It then runs a private completePurchaseInternal and publishes the time
 * with a success or failure flag and the payment mode. The internal flow converts secure card data
 * into plain payment data, prepares and finalises the order, generates a request reference, builds
 * a PurchaseRequestV1 and hands it to executePayment. executePayment registers the finalised order
 * with OrderProgressStore before sending the request through MakePurchaseJob, so an order already
 * in progress or already succeeded is rejected. Stored card numbers and security codes for secure
 * data are removed from encrypted memory only after a purchase that did not fail.
 */
package com.belsavik.justride.sdk.jobs.purchase.payment;

import com.belsavik.justride.sdk.error.Error;
import com.belsavik.justride.sdk.error.purchase.PurchaseError;
import com.belsavik.justride.sdk.helpers.ExceptionToErrorConverter;
import com.belsavik.justride.sdk.helpers.StringUtils;
import com.belsavik.justride.sdk.internal.models.purchase.FinalisedOrderInternal;
import com.belsavik.justride.sdk.internal.models.purchase.PaymentVariables;
import com.belsavik.justride.sdk.internal.models.purchase.PurchaseRequestV1;
import com.belsavik.justride.sdk.internal.models.purchase.PurchaseResponseV1;
import com.belsavik.justride.sdk.jobs.JobResult;
import com.belsavik.justride.sdk.jobs.common.PaymentTimePublisher;
import com.belsavik.justride.sdk.jobs.common.RequestReferenceGenerator;
import com.belsavik.justride.sdk.jobs.purchase.PurchaseErrorUtils;
import com.belsavik.justride.sdk.models.account.LoginStatus;
import com.belsavik.justride.sdk.models.purchase.PaymentData;
import com.belsavik.justride.sdk.models.purchase.PurchaseOptions;
import com.belsavik.justride.sdk.models.purchase.SecureNewCardPaymentData;
import com.belsavik.justride.sdk.models.purchase.SecureSavedCardPaymentData;
import com.belsavik.justride.sdk.models.purchase.SplitPaymentOptions;
import com.belsavik.justride.sdk.models.ticket.Price;
import com.belsavik.justride.sdk.platform.storage.PlatformEncryptedMemoryStorage;
import com.belsavik.justride.sdk.platform.storage.Result;
import com.cytadex.core.model.image.ImageConverterTask;

/**
 * Business logic for the completePurchase function. This client function comes in several flavours
 * but for the most part calls the same generically typed {@link #completePurchaseInternal} function
 * that wraps up most of the business logic and error handling.
 */
public class CompletePurchaseUseCase {

    /**
     * Sends the built purchase request and returns the parsed response or a failure.
     */
    private final MakePurchaseJob makePurchaseJob;
    /**
     * Per-order state kept across calls on this instance; executePayment puts a finalised order
     * into progress before sending and marks it incomplete when no success response comes back.
     */
    private final OrderProgressStore orderProgressStore;
    /**
     * Used only after a response with an empty error, to record the finalised order as purchased.
     */
    private final MarkPurchaseAsSuccessfulUseCase markPurchaseAsSuccessfulUseCase;
    private final RequestReferenceGenerator requestReferenceGenerator;
    private final PrepareForPaymentJob prepareForPaymentJob;
    private final PaymentDataFactory paymentDataFactory;
    private final ExceptionToErrorConverter exceptionToErrorConverter;
    /**
     * Holds card numbers and security codes for secure payment data in two slots, card 1 and card
     * 2; this class removes them after a purchase that did not fail.
     */
    private final PlatformEncryptedMemoryStorage encryptedMemoryStorage;
    /**
     * Started at the top of each public completePurchase and stopped after the internal flow
     * returns, with the outcome and payment mode.
     */
    private final PaymentTimePublisher paymentTimePublisher;

    public CompletePurchaseUseCase(
            final MakePurchaseJob makePurchaseJob,
            final OrderProgressStore orderProgressStore,
            final MarkPurchaseAsSuccessfulUseCase markPurchaseAsSuccessfulUseCase,
            final RequestReferenceGenerator requestReferenceGenerator,
            final PrepareForPaymentJob prepareForPaymentJob,
            final PaymentDataFactory paymentDataFactory,
            final ExceptionToErrorConverter exceptionToErrorConverter,
            final PlatformEncryptedMemoryStorage encryptedMemoryStorage,
            final PaymentTimePublisher paymentTimePublisher
    ) {
        this.makePurchaseJob = makePurchaseJob;
        this.orderProgressStore = orderProgressStore;
        this.markPurchaseAsSuccessfulUseCase = markPurchaseAsSuccessfulUseCase;
        this.requestReferenceGenerator = requestReferenceGenerator;
        this.prepareForPaymentJob = prepareForPaymentJob;
        this.paymentDataFactory = paymentDataFactory;
        this.exceptionToErrorConverter = exceptionToErrorConverter;
        this.encryptedMemoryStorage = encryptedMemoryStorage;
        this.paymentTimePublisher = paymentTimePublisher;
    }

    /**
     * Wraps up the complexity of completing a purchase with a single payment.
     */
    private JobResult<Void> completePurchaseInternal(
            final String orderId,
            PaymentData paymentData,
            PurchaseOptions purchaseOptions
    ) {
        // The secure flag is taken before paymentData is reassigned, because the converted value
        // is no longer a secure type; the flag later decides whether stored card details are
        // cleared.
        final boolean isSecurePaymentData = isPaymentDataSecure(paymentData);
        if (isSecurePaymentData) {
            try {
                // Secure data is resolved into card 1's plain payment data for this order; a
                // PaymentDataException is converted to an error and the purchase stops before any
                // order preparation.
                paymentData = paymentDataFactory
                        .convertSecurePaymentDataToPaymentDataForCard1(paymentData, orderId);
            } catch (final PaymentDataException e) {
                return notifyError(exceptionToErrorConverter.convertExceptionToError(e));
            }
        }

        // Generate and finalise the order using the payment data.
        final JobResult<PaymentVariables> prepareForPaymentResult =
                prepareForPaymentJob.prepareForCardPayment(
                        orderId,
                        paymentData,
                        purchaseOptions.getEffectivePurchaseDate()
                );
        // A failure here returns before a request reference or order tracking exists, so
        // OrderProgressStore is left untouched.
        if (prepareForPaymentResult.hasFailed()) {
            return notifyError(prepareForPaymentResult.getFailure());
        }

        final PaymentVariables paymentVariables = prepareForPaymentResult.getSuccess();
        final FinalisedOrderInternal finalisedOrderInternal =
                paymentVariables.getFinalisedOrderInternal();

        // The reference is built from the order id, the possibly converted payment data and the
        // options; a failure is wrapped by notifyError like the other steps.
        final Result<String> requestReferenceResult =
                requestReferenceGenerator.generateRequestReference(
                        orderId, paymentData, purchaseOptions);
        if (requestReferenceResult.hasFailed()) {
            return notifyError(requestReferenceResult.getFailure());
        }

        // The email comes from the converted payment data; generateRequestV1Builder sends it only
        // for users who are not logged in.
        final PurchaseRequestV1Builder requestBuilder = generateRequestV1Builder(
                paymentVariables,
                requestReferenceResult.getSuccess(),
                paymentData.getEmailAddress(),
                purchaseOptions
        );

        /*
         * Add the Payment Due amount to the purchase request, converting the payment data to a
         * payment model in order to perform the purchase.
         */
        final PurchaseRequestV1 purchaseRequestV1;
        // One payment covering the whole payment due is attached; the model conversion can still
        // throw, which aborts before executePayment so no order progress is recorded.
        try {
            purchaseRequestV1 = requestBuilder
                    .addPayment(
                            finalisedOrderInternal.getPaymentDue(),
                            paymentDataFactory.convertCardPaymentDataToPaymentModel(paymentData)
                    )
                    .build();
        } catch (final PaymentDataException e) {
            return notifyError(exceptionToErrorConverter.convertExceptionToError(e));
        }

        final JobResult<Void> purchaseSuccessfulResult =
                executePayment(finalisedOrderInternal, purchaseRequestV1);

        // Card 1's stored number and security code are cleared only when the secure path was used
        // and the purchase did not fail; on any failure they stay in encrypted storage.
        if (isSecurePaymentData && !purchaseSuccessfulResult.hasFailed()) {
            encryptedMemoryStorage.removePaymentCardNumberForCard1();
            encryptedMemoryStorage.removeSecurityCodeForCard1();
        }

        return purchaseSuccessfulResult;
    }

    /**
     * Tracks the payment for the finalised order and uses the {@link PurchaseRequestV1} to attempt
     * to make a purchase on the FOrc.
     */
    private JobResult<Void> executePayment(
            final FinalisedOrderInternal finalisedOrderInternal,
            final PurchaseRequestV1 purchaseRequestV1
    ) {
        // The finalised order id, not the client order id, keys OrderProgressStore and the success
        // marking.
        final String finalisedOrderId = finalisedOrderInternal.getFinalisedOrderId();

        // The sub-brand of the first line item's product selects the request path in
        // MakePurchaseJob; the order needs at least one line item, or get(0) throws.
        final String subBrandId = finalisedOrderInternal.getLineItems().get(0).getProduct()
                .getSubBrandId();

        // Start tracking this Payment

        final JobResult<Void> initiatePaymentResult =
                orderProgressStore.initiatePayment(finalisedOrderId);

        // An order that already succeeded, is already in progress or conflicts with a concurrent
        // attempt returns the store's error unchanged, and nothing is sent.
        if (initiatePaymentResult.hasFailed()) {
            return initiatePaymentResult;
        }

        final JobResult<PurchaseResponseV1> purchaseWithCardResult =
                makePurchaseJob.purchaseWithCardV1(subBrandId, purchaseRequestV1);

        // Marking the order INCOMPLETE lets a later initiatePayment for the same finalised order
        // move it back to IN_PROGRESS and try again.
        if (purchaseWithCardResult.hasFailed()) {
            // No response to the purchase request so the result of this transaction is unknown
            orderProgressStore.incompletePayment(finalisedOrderId);
            return notifyError(purchaseWithCardResult.getFailure());
        }

        final PurchaseResponseV1 purchaseResponse = purchaseWithCardResult.getSuccess();
        // A response can arrive yet carry a non-empty error string; that counts as a failure,
        // moves the order to incomplete and becomes a purchase error built from the string instead
        // of going through notifyError.
        final String purchaseError = purchaseResponse.getError();
        if (StringUtils.isNotEmpty(purchaseError)) {
            orderProgressStore.incompletePayment(finalisedOrderId);
            return new JobResult<>(null, PurchaseErrorUtils.createPurchaseError(purchaseError));
        }

        // Reached only when the response error is null or empty; the returned JobResult has no
        // failure.
        markPurchaseAsSuccessfulUseCase.markPurchaseAsSuccessful(finalisedOrderId);
        return new JobResult<>(null, null);
    }

    /**
     * Generates a {@link PurchaseRequestV1Builder} with the request reference, user identity,
     * amount and products of the finalised order.
     *
     * @return Returns the {@link PurchaseRequestV1Builder} for you to add the rest of your {@link
     * PurchaseRequestV1} fields to.
     */
    private PurchaseRequestV1Builder generateRequestV1Builder(
            final PaymentVariables paymentVariables,
            final String requestReference,
            final String emailAddress,
            final PurchaseOptions purchaseOptions
    ) {
        final FinalisedOrderInternal finalisedOrderInternal =
                paymentVariables.getFinalisedOrderInternal();
        // Login status decides both the account id sent as user identity and whether the email is
        // included.
        final LoginStatus loginStatus = paymentVariables.getLoginStatus();
        final String appId = paymentVariables.getAppId();

        // Station ids are sent only as a pair: with an origin but no destination station, both ids
        // stay null.
        Integer originStationId = null;
        Integer destinationStationId = null;
        if (finalisedOrderInternal.getOriginStation() != null
                && finalisedOrderInternal.getDestinationStation() != null) {
            originStationId = finalisedOrderInternal.getOriginStation()
                    .getStationId();
            destinationStationId = finalisedOrderInternal.getDestinationStation()
                    .getStationId();
        }

        // The email address is only sent for users who are not logged in
        final String nullSafeEmailAddress = !loginStatus.isLoggedIn() ? emailAddress : null;

        // The builder is returned without payments; the callers add one payment, or two for a
        // split, with addPayment before build.
        return new PurchaseRequestV1Builder()
                .setRequestReference(requestReference)
                .setUserIdentity(appId, PurchaseUtils.getAccountIdNullSafe(loginStatus))
                .setAmount(finalisedOrderInternal.getPaymentDue())
                .setProducts(
                        originStationId,
                        destinationStationId,
                        finalisedOrderInternal.getLineItems(),
                        nullSafeEmailAddress,
                        PurchaseUtils.getEffectivePurchaseDateUTC(purchaseOptions),
                        finalisedOrderInternal.getMultiLegJourneyId(),
                        finalisedOrderInternal.getPreviousTransferAgencyId(),
                        finalisedOrderInternal.getNextTransferAgencyId()
                );
    }

    /**
     * Only these two types need conversion and later clearing of stored card details; any other
     * PaymentData passes through unchanged.
     */
    private boolean isPaymentDataSecure(final PaymentData paymentData) {
        return paymentData instanceof SecureNewCardPaymentData
                || paymentData instanceof SecureSavedCardPaymentData;
    }

    /**
     * Returns the error as a failed result, wrapping errors outside the purchase domain in a
     * {@link PurchaseError}.
     */
    private JobResult<Void> notifyError(final Error error) {
        // Errors already in the "purchase" domain are returned as they are; any other, such as a
        // network or JSON error, is wrapped in PurchaseError code 900 carrying the original error.
        if (error.getDomain().equals("purchase")) {
            return new JobResult<>(null, error);
        }
        return new JobResult<>(
                null,
                new PurchaseError(900, "Unexpected error.", error)
        );
    }

    private Error verifySplitPaymentAmounts(
            final long amountPayCardOne,
            final long amountPayCardTwo,
            final long minimumSplitPaymentAmount,
            final long paymentDue
    ) {
        // The checks run in order and the first failure is returned. With payment due 1000 and
        // minimum 100, amounts 600 and 400 pass. Amounts 950 and 50 fail the minimum. Amounts 600
        // and 500 sum to 1100 and fail the total. The integer bound is checked first, so the later
        // int casts of each amount stay in range.
        if (amountPayCardOne > Integer.MAX_VALUE || amountPayCardTwo > Integer.MAX_VALUE) {
            return new PurchaseError(
                    PurchaseError.CODE_AMOUNT_ABOVE_INTEGER_MAX,
                    "See the 'Handling Errors from the SDK' page "
                            + "(https://wiki.example/x/JrNsAw) for information about "
                            + "this error."
            );
        } else if (minimumSplitPaymentAmount > amountPayCardOne
                || minimumSplitPaymentAmount > amountPayCardTwo) {
            return new PurchaseError(
                    PurchaseError.CODE_SPLIT_PAYMENT_AMOUNT_LESS_THAN_MIN_SPLIT_PAYMENT_AMOUNT,
                    "See the 'Handling Errors from the SDK' page "
                            + "(https://wiki.example/x/JrNsAw) for information about "
                            + "this error."
            );
        } else if (paymentDue != (amountPayCardOne + amountPayCardTwo)) {
            return new PurchaseError(
                    PurchaseError.CODE_SUM_OF_SPLIT_PAYMENT_AMOUNTS_NOT_EQUAL_TO_THE_PAYMENT_DUE,
                    "See the 'Handling Errors from the SDK' page "
                            + "(https://wiki.example/x/JrNsAw) for information about "
                            + "this error."
            );
        } else {
            // Null means the split amounts are acceptable.
            return null;
        }
    }

    /**
     * Complete a purchase for an order with a single payment, publishing the payment time.
     *
     * @param orderId The unique identifier for the order.
     * @param details The {@link PaymentData} with which to complete the order.
     * @param purchaseOptions May be null, in which case default options are used.
     */
    public JobResult<Void> completePurchase(
            final String orderId,
            final PaymentData details,
            PurchaseOptions purchaseOptions
    ) {
        // The timer starts before options are defaulted and data converted, so the published time
        // covers the whole internal flow, including early failures.
        paymentTimePublisher.startPaymentTime();

        // Null options are replaced so internal code can call getEffectivePurchaseDate without a
        // null check.
        if (purchaseOptions == null) {
            purchaseOptions = new PurchaseOptions();
        }

        final JobResult<Void> internalResult =
                completePurchaseInternal(orderId, details, purchaseOptions);

        // The payment mode is read from the caller's details, not the converted data, because
        // conversion happens only inside completePurchaseInternal.
        paymentTimePublisher.stopAndPublishPaymentTime(
                internalResult.hasFailed()
                        ? PaymentTimePublisher.PaymentResult.PAYMENT_FAILURE
                        : PaymentTimePublisher.PaymentResult.PAYMENT_SUCCESS,
                PurchaseUtils.getPaymentMode(details),
                orderId
        );

        return internalResult;
    }

    /**
     * Split-card variant: each amount must reach the order's minimum split amount and the two must
     * sum to the payment due. purchaseOptions may be null, and both cards' payment modes are
     * published.
     */
    public JobResult<Void> completePurchase(
            final String orderId,
            final PaymentData paymentDataOne,
            long amountPayCardOne,
            final PaymentData paymentDataTwo,
            long amountPayCardTwo,
            PurchaseOptions purchaseOptions
    ) {
        paymentTimePublisher.startPaymentTime();

        if (purchaseOptions == null) {
            purchaseOptions = new PurchaseOptions();
        }

        final JobResult<Void> internalResult = completePurchaseInternal(
                orderId,
                paymentDataOne,
                amountPayCardOne,
                paymentDataTwo,
                amountPayCardTwo,
                purchaseOptions
        );

        // Both cards' modes are passed with a comma to concat3, and its result is published as the
        // mode for this single timing record.
        final String paymentModesConcat = ImageConverterTask.concat3(
                PurchaseUtils.getPaymentMode(paymentDataOne),
                ",",
                PurchaseUtils.getPaymentMode(paymentDataTwo)
        );

        paymentTimePublisher.stopAndPublishPaymentTime(
                internalResult.hasFailed()
                        ? PaymentTimePublisher.PaymentResult.PAYMENT_FAILURE
                        : PaymentTimePublisher.PaymentResult.PAYMENT_SUCCESS,
                paymentModesConcat,
                orderId
        );

        return internalResult;
    }

    /**
     * Wraps up the complexity of splitting payment between two cards.
     */
    private JobResult<Void> completePurchaseInternal(
            final String orderId,
            PaymentData paymentDataOne,
            long amountPayCardOne,
            PaymentData paymentDataTwo,
            long amountPayCardTwo,
            final PurchaseOptions purchaseOptions
    ) {
        // Both flags are captured before reassignment, so clearing after success targets only the
        // slots whose input was secure.
        final boolean isPaymentDataOneSecure = isPaymentDataSecure(paymentDataOne);
        final boolean isPaymentDataTwoSecure = isPaymentDataSecure(paymentDataTwo);
        // Card 1 and card 2 use separate conversion methods and storage slots; if card 1 fails,
        // card 2 is never converted.
        if (isPaymentDataOneSecure) {
            try {
                paymentDataOne = paymentDataFactory
                        .convertSecurePaymentDataToPaymentDataForCard1(paymentDataOne, orderId);
            } catch (final PaymentDataException e) {
                return notifyError(exceptionToErrorConverter.convertExceptionToError(e));
            }
        }
        if (isPaymentDataTwoSecure) {
            try {
                paymentDataTwo = paymentDataFactory
                        .convertSecurePaymentDataToPaymentDataForCard2(paymentDataTwo, orderId);
            } catch (final PaymentDataException e) {
                return notifyError(exceptionToErrorConverter.convertExceptionToError(e));
            }
        }

        // The first card's email takes precedence; the second card's is used only when the first
        // is null.
        String emailAddress = paymentDataOne.getEmailAddress();
        if (emailAddress == null) {
            emailAddress = paymentDataTwo.getEmailAddress();
        }

        // Generate and finalise the order using both sets of payment data.
        final JobResult<PaymentVariables> prepareForPaymentResult =
                prepareForPaymentJob.prepareForSplitCardPayment(
                        orderId,
                        paymentDataOne,
                        paymentDataTwo,
                        emailAddress,
                        purchaseOptions
                );
        if (prepareForPaymentResult.hasFailed()) {
            return notifyError(prepareForPaymentResult.getFailure());
        }

        final PaymentVariables paymentVariables = prepareForPaymentResult.getSuccess();
        final FinalisedOrderInternal finalisedOrderInternal =
                paymentVariables.getFinalisedOrderInternal();
        final Price paymentDue = finalisedOrderInternal.getPaymentDue();
        // Split payment needs split options on the finalised order; without them the purchase
        // stops with a not-supported error before the amounts are checked.
        final SplitPaymentOptions splitPaymentOptions =
                finalisedOrderInternal.getPaymentOptions().getSplitPaymentOptions();
        if (splitPaymentOptions == null) {
            return notifyError(new PurchaseError(
                    PurchaseError.CODE_SPLIT_PAYMENT_NOT_SUPPORTED,
                    "See the 'Handling Errors from the SDK' page "
                            + "(https://wiki.example/x/JrNsAw) for information about "
                            + "this error."
            ));
        }
        // The payment due is narrowed with intValue and then compared with the long sum of the two
        // card amounts.
        final Error verificationError = verifySplitPaymentAmounts(
                amountPayCardOne,
                amountPayCardTwo,
                splitPaymentOptions.getMinimumSplitPaymentAmount(),
                paymentDue.getAmount().intValue()
        );
        if (verificationError != null) {
            return notifyError(verificationError);
        }

        // The reference takes both payment data objects, unlike the single-card overload.
        final Result<String> requestReferenceResult =
                requestReferenceGenerator.generateRequestReference(
                        orderId, paymentDataOne, paymentDataTwo, purchaseOptions);
        if (requestReferenceResult.hasFailed()) {
            return notifyError(requestReferenceResult.getFailure());
        }
        final String requestReference = requestReferenceResult.getSuccess();

        // Both prices use the order's currency, and the casts cannot overflow for positive amounts
        // because verification rejected anything above Integer.MAX_VALUE.
        final Price priceCardOne = new Price(paymentDue.getCurrencyCode(), (int) amountPayCardOne);
        final Price priceCardTwo = new Price(paymentDue.getCurrencyCode(), (int) amountPayCardTwo);

        // The builder's amount is the full payment due, while the two payments carry the split
        // amounts that verification proved add up to it.
        final PurchaseRequestV1Builder requestBuilder = generateRequestV1Builder(
                paymentVariables,
                requestReference,
                emailAddress,
                purchaseOptions
        );

        final PurchaseRequestV1 purchaseRequestV1;
        try {
            // Card one's payment is added before card two's; a conversion failure on either aborts
            // before executePayment, so no order progress is recorded.
            purchaseRequestV1 = requestBuilder.addPayment(
                    priceCardOne,
                    paymentDataFactory.convertCardPaymentDataToPaymentModel(paymentDataOne)
            )
                    .addPayment(
                            priceCardTwo,
                            paymentDataFactory.convertCardPaymentDataToPaymentModel(paymentDataTwo)
                    )
                    .build();
        } catch (final PaymentDataException e) {
            return notifyError(exceptionToErrorConverter.convertExceptionToError(e));
        }

        final JobResult<Void> purchaseSuccessfulResult = executePayment(
                finalisedOrderInternal,
                purchaseRequestV1
        );

        // After success each secure card's slot is cleared on its own, so a pair of one secure and
        // one plain card clears only the secure card's stored details.
        if (!purchaseSuccessfulResult.hasFailed()) {
            if (isPaymentDataOneSecure) {
                encryptedMemoryStorage.removePaymentCardNumberForCard1();
                encryptedMemoryStorage.removeSecurityCodeForCard1();
            }
            if (isPaymentDataTwoSecure) {
                encryptedMemoryStorage.removePaymentCardNumberForCard2();
                encryptedMemoryStorage.removeSecurityCodeForCard2();
            }
        }

        return purchaseSuccessfulResult;
    }
}
