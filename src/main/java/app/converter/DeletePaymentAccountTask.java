/*
 * Deletes the payment account file from the application's storage, then sets the shared reference
 * to null, so code reading the reference afterwards finds no account.
 */
package app.converter;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.CytadexAppApplication;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.util3.Preconditions2;

public final class DeletePaymentAccountTask implements Callable<Void> {
    @NonNull
    public final CytadexApplication<?, ?, ?> application;
    @NonNull
    public final AtomicReference<?> reference;

    public DeletePaymentAccountTask(@NonNull CytadexAppApplication application, @NonNull AtomicReference reference) {
        // Both arguments are checked for null here, so call() can use the fields without checks.
        Preconditions2.checkNotNullWithMessage(application, "application");
        this.application = application;
        Preconditions2.checkNotNullWithMessage(reference, "reference");
        this.reference = reference;
    }

    @Override
    public final Void call() throws Exception {
        // The boolean result is ignored, so a missing file does not make the call fail.
        this.application.deleteFile("payment_account.dat");
        this.reference.set(null);
        return null;
    }
}
