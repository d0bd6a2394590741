/*
 * Accepts a value when its key is in a shared id set, comparing either the string itself or a
 * ticket's reference id, depending on the kind fixed at construction.
 */
package com.cytadex.commons.appdata;

import com.cytadex.ticketing.ticket.Ticket;

import java.util.HashSet;

import callbacks.Callback2;

public final class AppDataFilter implements Callback2 {
    public final HashSet values;

    public final int kind;

    public AppDataFilter(HashSet hashsets, int kind) {
        this.kind = kind;
        // The caller's set is stored as given, not copied.
        this.values = hashsets;
    }

    // Kind 0 matches plain strings, any other kind matches tickets by their reference id.
    @Override
    public final boolean accept(Object value) {
        switch (kind) {
            case 0:
                return values.contains((String) value);
            default:
                // A value of the wrong type for the kind throws ClassCastException from the cast.
                String s = ((Ticket) value).reference.id;
                return values.contains(s);
        }
    }
}
