package com.cytadex.app;

import componentmanagers.RetainedManager;
import componentmanagers.ScopedManager;
import generated.GeneratedComponentMarker;
import retained.RetainedEntryPoint;

/**
 * Memberless type combining these four interfaces; concrete subclasses implement all of them.
 */
public abstract class AppObserverBase implements RetainedEntryPoint, RetainedManager.BuilderEntryPoint, ScopedManager.LifecycleEntryPoint, GeneratedComponentMarker {}
