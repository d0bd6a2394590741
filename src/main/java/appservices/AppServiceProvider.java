package appservices;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import search.AppServiceComponent;

/** The app's service component, registered first in the context wrapper's accessor. */
public final class AppServiceProvider extends AppServiceComponent {

    public AppServiceProvider(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
    }
}
