package com.cytadex.app.taxi.providers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexApplication;
import com.cytadex.network.model.ServerId;

import java.util.Collections;
import java.util.List;

/**
 * The taxi and on-demand providers of the user's metro: the value of the TAXI_PROVIDERS_MANAGER
 * app-data part.
 */
public final class TaxiProvidersManager {

    @NonNull
    public final List<TaxiProvider> providers;

    public TaxiProvidersManager(@NonNull List<TaxiProvider> providers) {
        this.providers = Collections.unmodifiableList(providers);
    }

    /** The manager the app-data part holds, or null while the part is not loaded. */
    @Nullable
    public static TaxiProvidersManager getInstance(@NonNull Context context) {
        CytadexApplication<?, ?, ?> app = (CytadexApplication<?, ?, ?>) context.getApplicationContext();
        return (TaxiProvidersManager) app.appDataManager.getPart("TAXI_PROVIDERS_MANAGER");
    }

    /** The provider with this server id, or null if the metro has none. */
    @Nullable
    public TaxiProvider getProvider(@Nullable ServerId serverId) {
        for (TaxiProvider provider : providers) {
            if (provider.serverId.equals(serverId)) {
                return provider;
            }
        }
        return null;
    }
}
