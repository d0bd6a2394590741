/*
 * Copies a payment account's personal details, payment-method set and marketing consent onto a
 * user-profile task when the sync succeeds. The account is captured at construction and read only
 * inside onSuccess, after the base listener's own handling has run.
 */
package app.braze;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.braze.BrazeProfileManager;
import com.cytadex.core.model.image.ImageConverterTask;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PersonalDetails;

import java.util.HashSet;
import java.util.List;

public final class PaymentAccountAttributeUpdate extends com.cytadex.braze.BrazeUserAttributesSyncListener {
    @NonNull
    public final PaymentAccount account;

    //constructors
    public PaymentAccountAttributeUpdate(@NonNull CytadexApplication<?, ?, ?> app, @NonNull PaymentAccount account) {
        super(app);
        this.account = account;
    }

    //overrides
    @Override
    public final void onSuccess(@NonNull com.cytadex.braze.BrazeProfileManager.BrazeProfileTask task) {
        super.onSuccess(task);

        PaymentAccount account = this.account;
        // personalDetails and marketingConsent are dereferenced without checks, so the account
        // must carry both or onSuccess throws NullPointerException.
        PersonalDetails details = account.personalDetails;
        List methods = account.paymentMethods;

        // Stays null when the account has no payment methods
        HashSet providerIds = null;
        if (!collections.CollectionUtils.isEmpty(methods)) {
            // Converts the method list into a HashSet through the converter task, so duplicate
            // entries collapse into one.
            providerIds = util.SetUtils.toSet(methods, null, new ImageConverterTask(9));
        }

        // Each attribute is set even when its source value is null, because the raw field value is
        // passed straight to the task.
        task.setAttribute(com.cytadex.braze.BrazeProfileManager.FIRST_NAME, details.firstName);
        task.setAttribute(BrazeProfileManager.LAST_NAME, details.lastName);
        task.setAttribute(BrazeProfileManager.EMAIL, details.email);
        task.setAttribute(BrazeProfileManager.PHONE_NUMBER, details.phoneNumber);
        task.setAttribute(BrazeProfileManager.DATE_OF_BIRTH, details.dateOfBirth);
        task.setAttribute(com.cytadex.braze.BrazeProfileManager.PAYMENT_METHODS, providerIds);
        task.setAttribute(com.cytadex.braze.BrazeProfileManager.MARKETING_CONSENT, new com.cytadex.braze.BrazeMarketingConsentUpdate.AccountConsentUpdate(account.marketingConsent.value));
    }
}
