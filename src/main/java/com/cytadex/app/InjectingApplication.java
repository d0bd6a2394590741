package com.cytadex.app;

import com.cytadex.CytadexApplication;

import component.GeneratedComponentOwner;
import manager.ComponentManager;
import session.MetroSession;
import app.service.ServiceAccessor;

public abstract class InjectingApplication<G extends ServiceAccessor, M extends MetroSession, C extends AppContextWrapper> extends CytadexApplication<G, M, C>
        implements GeneratedComponentOwner {

    /**
     * Set before injection runs, so an injection that throws is not retried by a later onCreate
     * call.
     */
    public boolean injected = false;

    public final ComponentManager componentManager = new ComponentManager(new Object() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Final, so subclasses cannot skip injection. The cast below requires this object to be a
     * CytadexAppApplication.
     */
    @Override
    public final void onCreate() {
        // Inject the application once, before the base class onCreate runs.
        if (!injected){
            injected = true;
            ((ApplicationInitializer) componentManager.generatedComponent()).onApplicationReady((CytadexAppApplication) this);
        }
        super.onCreate();
    }
}
