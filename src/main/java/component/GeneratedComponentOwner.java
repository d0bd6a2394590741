package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An object that owns a generated component and hands it out on request. Hilt's managers reach
 * the application's singleton component through it.
 */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
}
