package com.cytadex.dordenex;

import androidx.annotation.NonNull;

/**
 * A service alert as the older alert screens hold it: its id and the service status it reports.
 */
public final class ServiceAlert {

    @NonNull
    public final String id;
    @NonNull
    public final ServiceStatus serviceStatus;

    public ServiceAlert(@NonNull String id, @NonNull ServiceStatus serviceStatus) {
        this.id = id;
        this.serviceStatus = serviceStatus;
    }
}
