/*
 * Runs one of four loads chosen by kind, casting source to the type that case expects. Kinds 0, 1
 * and 2 have their own cases, and any other value falls through to ConfigLoader.load. A source of
 * the wrong type throws ClassCastException only when call runs.
 */
package app.payment.confirmation;

import com.cytadex.CytadexApplication;

import java.util.concurrent.Callable;

import app.ids.ConfigLoader;
import app.resources9.ExecutorHolder;
import ui.ServiceProvider;

public final class BackgroundTask implements Callable {

    public final Object source;

    public final int kind;

    public BackgroundTask(Object source,int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return ProfileFragment.load((CytadexApplication) ((ProfileFragment) source).getApplication());
            case 1:
                return ExecutorHolder.compute(((ExecutorHolder) source).input);
            case 2:
                return ((ServiceProvider) source).get("firebase");
            default:
                return ConfigLoader.load(((ConfigLoader) source).input);
        }
    }
}
