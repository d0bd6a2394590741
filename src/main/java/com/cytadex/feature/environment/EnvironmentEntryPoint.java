package com.cytadex.feature.environment;

/** Injects the members of a {@link EnvironmentActivity}; the activity component implements it. */
public interface EnvironmentEntryPoint {
    void injectEnvironmentActivity(EnvironmentActivity activity);
}
