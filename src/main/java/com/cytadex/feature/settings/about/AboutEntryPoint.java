package com.cytadex.feature.settings.about;

/** Injects the members of an {@link AboutAndContactActivity}; the activity component implements it. */
public interface AboutEntryPoint {
    void injectAboutAndContactActivity(AboutAndContactActivity activity);
}
