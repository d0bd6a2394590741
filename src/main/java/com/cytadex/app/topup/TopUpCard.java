package com.cytadex.app.topup;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;

import topup.CardBalance;

/**
 * One of the user's transit cards in the top-up section: how it is shown, its image, name and
 * publisher, the address to top it up and its balance (null when the server sent none).
 */
public final class TopUpCard {

    public enum Type {
        REGULAR,
        BALANCE
    }

    @NonNull
    public final Type type;
    public final Image icon;
    public final String title;
    public final String publisher;
    public final String url;
    public final CardBalance balance;

    public TopUpCard(@NonNull Type type, Image icon, String title, String publisher, String url, CardBalance balance) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.publisher = publisher;
        this.url = url;
        this.balance = balance;
    }
}
