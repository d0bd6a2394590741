package search;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import components.ServiceComponent;

/**
 * The service component that {@link ServiceAccessor#getService()} returns.
 */
public abstract class SearchResult extends ServiceComponent {

    public SearchResult(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
    }
}
