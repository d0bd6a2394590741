package com.cytadex.user;

import android.content.Context;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/** The user's locale as the app sends it to its servers: the device's first locale. */
public final class LocaleInfo {
    @NonNull
    public final String language;
    @NonNull
    public final String country;
    @NonNull
    public final String variant;

    public LocaleInfo(@NonNull String language, @NonNull String country, @NonNull String variant) {
        this.language = language;
        this.country = country;
        this.variant = variant;
    }

    /** The first locale of the context's configuration; null when it lists none. */
    @Nullable
    public static LocaleInfo fromContext(@NonNull Context context) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        if (locales.isEmpty()) return null;
        Locale locale = locales.get(0);
        return new LocaleInfo(locale.getLanguage(), locale.getCountry(), locale.getVariant());
    }
}
