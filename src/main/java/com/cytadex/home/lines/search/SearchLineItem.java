package com.cytadex.home.lines.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;

/** A line group as the line search lists it: its id, its title and its subtitle text. */
public final class SearchLineItem {

    /** The line group's id, which the line screens open. */
    @NonNull
    public final ServerId lineId;

    @Nullable
    public final String title;

    @Nullable
    public final String subtitle;

    /** The name of the line group's transit type, where known. */
    @Nullable
    public final String transitTypeName;

    public SearchLineItem(@NonNull ServerId lineId, @Nullable String title, @Nullable String subtitle, @Nullable String transitTypeName) {
        this.lineId = lineId;
        this.title = title;
        this.subtitle = subtitle;
        this.transitTypeName = transitTypeName;
    }
}
