package com.cytadex.feature.settings.language;

/** Injects the members of a {@link ChangeMetroLanguageActivity}; the activity component implements it. */
public interface ChangeMetroLanguageComponent {
    void injectChangeMetroLanguageActivity(ChangeMetroLanguageActivity activity);
}
