package components;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;

/**
 * A component registered in the app's {@link ServiceAccessor}; it keeps the accessor so it can
 * reach the other components.
 */
public abstract class ServiceComponent {

    @NonNull
    public final ServiceAccessor serviceContext;

    public ServiceComponent(@NonNull ServiceAccessor serviceContext) {
        this.serviceContext = serviceContext;
    }
}
