package com.cytadex.app.useraccount.manager.favorites;

/**
 * Where a favorite came from: added by the user, added automatically, or kept because it is used
 * frequently.
 */
public enum FavoriteSource {
    UNKNOWN,
    MANUAL,
    AUTOMATIC,
    FREQUENT
}
