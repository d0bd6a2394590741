package com.cytadex;

import androidx.annotation.NonNull;

/** Base of the app's fragments that fill a part of their host screen. */
public abstract class CytadexFragment2<A extends CytadexActivity> extends CytadexFragment<A> {

    public CytadexFragment2(@NonNull Class<A> hostClass) {
        super(hostClass);
    }
}
