package appservices;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import components.ServiceComponent;

/** The app data component of the context wrapper's accessor. */
public final class AppDataProvider extends ServiceComponent {

    public AppDataProvider(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
    }
}
