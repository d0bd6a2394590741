package app.adapter.plugins;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.cytadex.app.CytadexAppApplication;

import java.util.List;

/**
 * Loads one wallet provider's entries, and tells the wallet manager, through its receiver, when they
 * change.
 */
public interface RideSource<T> {
    @NonNull
    Task<List<WalletItem2>> load(boolean reload);

    void registerUpdateReceiver(@NonNull CytadexAppApplication application, @NonNull WalletUpdateReceiver receiver);
}
