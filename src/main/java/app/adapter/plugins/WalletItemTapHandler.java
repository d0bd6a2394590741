package app.adapter.plugins;

import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics2.AnalyticsEvent;

/**
 * Builds the analytics event of a click on a provider's wallet entry. Its members come in with the
 * wallet lists that call them; no file in the build calls one yet.
 */
public interface WalletItemTapHandler<T> {
    @NonNull
    AnalyticsEvent createTapEvent(@NonNull Context context, @NonNull T item);
}
