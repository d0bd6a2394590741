package extras;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import components.ServiceComponent;

/** The extra services component of the context wrapper's accessor. */
public final class ExtraServiceProvider extends ServiceComponent {

    public ExtraServiceProvider(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
    }
}
