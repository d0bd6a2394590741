package app.converter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexApplication;
import com.cytadex.CytadexExecutors;
import com.cytadex.payment.account.model.PaymentAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.resources.StringIds;
import payment.PaymentAccountResponse;
import payment.PaymentEmptyWithTypeRequest;

/**
 * The user's payment account, as the app's own server keeps it: the payment account request
 * (api_path_payment_account, an empty body, on the secured app server) loads it with the user's
 * session, and the last answer is held until the next load or invalidate(), which drops it and calls
 * each registered receiver on the main thread so that the account's screens load it again.
 */
public final class PaymentAccountManager {
    private static final PaymentAccountManager INSTANCE = new PaymentAccountManager();

    /** The last answer of the account request; null until one arrives. */
    private final AtomicReference<PaymentAccountResponse> loaded = new AtomicReference<>();

    @NonNull
    public static PaymentAccountManager getInstance() {
        return INSTANCE;
    }

    /** Whether the user's payment account has been loaded. */
    public boolean isAccountEnabled() {
        return loaded.get() != null;
    }

    /** Nothing hides a loaded account here. */
    public boolean isAccountHidden() {
        return false;
    }

    /** Receivers of account updates, each with the context it registered with: the account's screens reload when one is called. */
    private static final Map<BroadcastReceiver, Context> updateReceivers = new ConcurrentHashMap<>();

    public static void register(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        updateReceivers.put(receiver, context);
    }

    public static void unregister(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        updateReceivers.remove(receiver);
    }

    /** The id of the user's payment account, or null while none is loaded. */
    @Nullable
    public String getPaymentAccountId() {
        PaymentAccountResponse answer = loaded.get();
        return answer != null ? answer.accountId : null;
    }

    /**
     * The account changed on the server: the held one is dropped, so the next getPaymentAccount loads it again,
     * and each registered receiver is called on the main thread (no action; none reads one), as a broadcast would be.
     */
    public void invalidate() {
        loaded.set(null);
        Handler main = new Handler(Looper.getMainLooper());
        updateReceivers.forEach((receiver, context) -> main.post(() -> {
            if (updateReceivers.containsKey(receiver)) {
                receiver.onReceive(context, new Intent());
            }
        }));
    }

    /**
     * The user's payment account: the one held, unless none is or forceRefresh asks for a new load.
     * A load that the server refuses fails the task, and no account is held after it.
     */
    @NonNull
    public Task<PaymentAccount> getPaymentAccount(boolean forceRefresh) {
        PaymentAccountResponse held = loaded.get();
        if (!forceRefresh && held != null) {
            return Tasks.forResult(held.account);
        }
        return Tasks.call(CytadexExecutors.IO, () -> {
            PaymentEmptyWithTypeRequest request = new PaymentEmptyWithTypeRequest(CytadexApplication.instance.requestManager.getRequestContext(),
                    StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_account, true, PaymentAccountResponse.class);
            request.thriftRequest = new MVEmptyRequest();
            try {
                PaymentAccountResponse answer = request.execute();
                loaded.set(answer);
                return answer.account;
            } catch (Exception e) {
                loaded.set(null);
                throw e;
            }
        });
    }
}
