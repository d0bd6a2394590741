/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Adds loaders, decoders and transcoders to the registry. Glide finds a module through the
 * application's manifest: a meta-data entry whose name is the module class and whose value is
 * "GlideModule".
 */
public abstract class LibraryGlideModule {
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
