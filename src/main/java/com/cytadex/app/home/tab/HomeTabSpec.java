package com.cytadex.app.home.tab;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One tab of the home screen: the tab, the fragment that shows it and the fragment's arguments. */
public final class HomeTabSpec {

    @NonNull
    public final HomeTab tab;

    @NonNull
    public final Class<?> fragmentClass;

    @Nullable
    public final Bundle args;

    public HomeTabSpec(@NonNull HomeTab tab, @NonNull Class<?> fragmentClass, @Nullable Bundle args) {
        this.tab = tab;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
