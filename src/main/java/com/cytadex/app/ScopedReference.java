package com.cytadex.app;

import decode.DecodeInput;
import decode.DecodeOptions;

/**
 * Holds the references passed to one of its constructors; the third one is only set by the first constructor.
 */
public final class ScopedReference {
    public final Object primary;
    public final Object secondary;
    /**
     * Not final because the second constructor never assigns it.
     */
    public Object tertiary;

    public ScopedReference(DecodeInput primary, Object secondary, DecodeOptions tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Leaves tertiary null, so code built from this constructor must not expect a third reference.
     */
    public ScopedReference(AppComponent primary, ActivityRetainedCImpl secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
