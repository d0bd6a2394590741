package manager;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppComponent;
import com.cytadex.app.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the application's singleton component the first time it is asked for and returns that
 * same component afterwards.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {

    public final Object componentSupplier;

    public final Object componentLock = new Object();

    public volatile Object component;

    public ComponentManager(Object componentSupplier) {
        this.componentSupplier = componentSupplier;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking, so one component is built however many threads ask at once.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new AppComponent(new ApplicationContextModule(CytadexApplication.getInstance()));
                }
            }
        }
        return component;
    }
}
