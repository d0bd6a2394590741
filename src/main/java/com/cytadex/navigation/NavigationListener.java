package com.cytadex.navigation;

import androidx.annotation.Nullable;

/**
 * Follows the navigation of one navigable. Its accuracy says how far the rider's position can be
 * trusted; only the exact value "accurate" counts as accurate.
 */
public abstract class NavigationListener<N> {

    @Nullable
    public volatile String accuracy;
}
