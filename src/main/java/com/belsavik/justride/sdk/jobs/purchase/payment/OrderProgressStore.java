package com.belsavik.justride.sdk.jobs.purchase.payment;

import com.belsavik.justride.sdk.error.purchase.PurchaseError;
import com.belsavik.justride.sdk.jobs.JobResult;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Prevents multiple purchases for the same orderID from occurring concurrently.
 *
 * Allows for easy error messaging when trying to make multiple purchases for the same order.
 *
 * When making purchase for single order.
 * 1. Check the current order status with initiatePayment
 * 2. If the order cannot be further purchased then an error is produced for the specific scenario.
 * 3. Make requests to FOrc as usual.
 * 4. Update the order status upon completion of these requests, so that we can act correctly if the
 * user tries to pay for the same order again.
 *
 */

public class OrderProgressStore {

    /**
     * The concurrent map lets atomic putIfAbsent and replace calls decide between racing purchases
     * for the same order.
     */
    private final ConcurrentHashMap<String, OrderProgress> orderProgressMap =
            new ConcurrentHashMap<>();

    private JobResult<Void> notifyError(
            final Integer code,
            final String errorMessage
    ) {
        final PurchaseError purchaseError = new PurchaseError(code, errorMessage, null);
        return new JobResult<>(null, purchaseError);
    }

    /**
     * Call when a purchase for an order has completed with an incomplete result.
     */
    public void incompletePayment(final String orderId) {
        // This changes only IN_PROGRESS entries. A SUCCEEDED order is never downgraded, and an
        // unknown id is not added.
        orderProgressMap.replace(orderId, OrderProgress.IN_PROGRESS, OrderProgress.INCOMPLETE);
    }

    /**
     * Starts a transaction for this order by putting the orderID into the map with the value
     * IN_PROGRESS. If the order has already succeeded, return an error saying this.
     *
     * If already in progress, return an error saying this.
     *
     * If it has previously been tried but not concluded, then attempt to replace the value with
     * IN_PROGRESS; if the replace fails, return an error.
     */
    public JobResult<Void> initiatePayment(final String orderId) {

        // The put is atomic. A null return means this caller has just claimed the order as
        // IN_PROGRESS.
        OrderProgress existingProgress =
                orderProgressMap.putIfAbsent(orderId, OrderProgress.IN_PROGRESS);

        if (existingProgress == OrderProgress.SUCCEEDED) {
            return notifyError(
                    PurchaseError.CODE_PURCHASE_ALREADY_SUCCEEDED,
                    "The purchase for this order has already succeeded"
            );
        } else if (existingProgress == OrderProgress.IN_PROGRESS) {
            return notifyError(
                    PurchaseError.CODE_PURCHASE_ALREADY_IN_PROGRESS,
                    "The purchase for this order is already in progress"
            );
        } else if (existingProgress == OrderProgress.INCOMPLETE) {
            // Try a concurrent replace
            boolean didReplace = orderProgressMap.replace(
                    orderId, OrderProgress.INCOMPLETE, OrderProgress.IN_PROGRESS);
            // Another caller moved the entry from INCOMPLETE first, so this attempt must not also
            // proceed.
            if (!didReplace) {
                return notifyError(
                        PurchaseError.CODE_CONCURRENT_PURCHASE_ERROR,
                        "Multiple concurrent purchases for the same order have conflicted"
                );
            }
        }

        // Reached when this caller owns the IN_PROGRESS state, either as a new entry or through a
        // retry from INCOMPLETE.
        return new JobResult<>(null, null);
    }

    /**
     * Call when a purchase for an order has successfully completed.
     */
    public void succeedPayment(final String orderId) {
        // This is an unconditional put, so SUCCEEDED overrides any earlier state, including
        // INCOMPLETE.
        orderProgressMap.put(orderId, OrderProgress.SUCCEEDED);
    }

    public enum OrderProgress {
        // A purchase has started for the order
        IN_PROGRESS,
        // A purchase has successfully completed for the order
        SUCCEEDED,
        // A purchase was in progress but finished in an inconsistent state.
        INCOMPLETE
    }

}
