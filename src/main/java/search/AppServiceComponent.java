/*
 * An abstract service component whose constructor only passes the service accessor on to
 * ServiceComponent; subclasses supply everything else.
 */
package search;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import components.ServiceComponent;

/**
 * The service component that {@link ServiceAccessor#getService()} returns.
 */
public abstract class AppServiceComponent extends ServiceComponent {

    public AppServiceComponent(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
    }
}
