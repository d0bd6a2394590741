/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.engine;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A failed load, with the causes of each path that was tried. */
public final class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(@NonNull String message) {
        this(message, Collections.emptyList());
    }

    public GlideException(@NonNull String message, @NonNull List<Throwable> causes) {
        super(message, causes.isEmpty() ? null : causes.get(0));
        this.causes = new ArrayList<>(causes);
    }

    @NonNull
    public List<Throwable> getRootCauses() {
        return causes;
    }
}
