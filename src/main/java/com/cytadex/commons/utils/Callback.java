package com.cytadex.commons.utils;

/** Receives one result. */
public interface Callback<T> {
    void invoke(T result);
}
