/*
 * Stand-in for Google's User Messaging Platform, which no registry here serves (see FormError).
 */
package com.google.android.ump;

/** The parameters of a consent information update; the stand-in takes none. */
public class ConsentRequestParameters {

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
