package appservices;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import search.SearchResult;

/** The app's service component, registered first in the context wrapper's accessor. */
public final class AppServiceProvider extends SearchResult {

    public AppServiceProvider(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
    }
}
