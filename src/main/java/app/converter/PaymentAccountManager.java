package app.converter;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.payment.account.model.PaymentAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stands in for the user's payment account manager. Payment accounts are kept by the payment
 * service, which is not rebuilt here, so no account is ever loaded: no account is enabled, and the
 * screens that offer the account (the wallet's account button) don't show it.
 */
public final class PaymentAccountManager {
    private static final PaymentAccountManager INSTANCE = new PaymentAccountManager();

    @NonNull
    public static PaymentAccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isAccountEnabled() {
        return false;
    }

    /** Nothing hides an account here; there is none to show. */
    public boolean isAccountHidden() {
        return false;
    }

    /** Receivers of account updates; the account never changes here, so none is ever called. */
    private static final Set<BroadcastReceiver> updateReceivers = new CopyOnWriteArraySet<>();

    public static void register(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        updateReceivers.add(receiver);
    }

    public static void unregister(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        updateReceivers.remove(receiver);
    }

    /** The id of the user's payment account: none is ever loaded, so there is none. */
    @Nullable
    public String getPaymentAccountId() {
        return null;
    }

    /** The user's payment account: none is ever loaded, so the task ends with null. */
    @NonNull
    public Task<PaymentAccount> getPaymentAccount(boolean forceRefresh) {
        return Tasks.forResult((PaymentAccount) null);
    }
}
