package app.resources9;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.ticketing.wallet.TicketWalletResult;

import java.util.concurrent.Callable;

/**
 * The ticketing manager: loads the user's ticket wallet, keeps the loaded wallet until it is
 * invalidated, and tells the registered receivers when the wallet changes.
 * Process-wide instance. initialize must run once before getInstance.
 * Its wallet comes from the loader given to initialize: the application's (AppComponent) sends the
 * user-wallet request.
 */
public final class ExecutorHolder {

    /** The local broadcast sent whenever the wallet's tickets change. */
    public static final String ACTION_WALLET_UPDATED = "com.cytadex.ticketing.wallet.updated";

    public static volatile ExecutorHolder instance;

    @NonNull
    public final CytadexAppApplication application;

    @NonNull
    public final Callable<TicketWalletResult> walletLoader;

    /** The last load, kept until it fails or the wallet is invalidated. */
    private Task<TicketWalletResult> walletTask;

    public ExecutorHolder(@NonNull CytadexAppApplication application,
                          @NonNull Callable<TicketWalletResult> walletLoader) {
        this.application = application;
        this.walletLoader = walletLoader;
    }

    public static synchronized void initialize(@NonNull CytadexAppApplication application,
                                               @NonNull Callable<TicketWalletResult> walletLoader) {
        // Later calls are ignored, as WalletManager's are.
        if (instance == null) {
            instance = new ExecutorHolder(application, walletLoader);
        }
    }

    @NonNull
    public static ExecutorHolder getInstance() {
        ExecutorHolder inst = instance;
        if (inst == null) {
            throw new IllegalStateException("you must call initialize first");
        }
        return inst;
    }

    /**
     * The wallet: the kept load unless reload is set or the last load failed, else a new load on
     * the IO executor.
     */
    @NonNull
    public synchronized Task<TicketWalletResult> loadWallet(boolean reload) {
        Task<TicketWalletResult> task = walletTask;
        if (reload || task == null || (task.isComplete() && !task.isSuccessful())) {
            task = Tasks.call(CytadexExecutors.IO, walletLoader);
            walletTask = task;
        }
        return task;
    }

    /**
     * Drops the kept wallet and tells the receivers, which load it again. Answers call it from
     * their request's thread.
     */
    public synchronized void invalidate() {
        walletTask = null;
        LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent(ACTION_WALLET_UPDATED));
    }

    public static void registerReceiver(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_WALLET_UPDATED));
    }

    public static void unregisterReceiver(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
