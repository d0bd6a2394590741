package com.cytadex.app.useraccount.manager;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.ServerException;

import java.io.IOException;

/** One kind of user account data, loaded for the account's metro. */
public interface UserAccountDataProvider<T> {

    enum ProviderType {
        FAVORITES
    }

    @NonNull
    ProviderType getType();

    void load() throws IOException, ServerException, InterruptedException;
}
