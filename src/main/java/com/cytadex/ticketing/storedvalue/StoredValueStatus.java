package com.cytadex.ticketing.storedvalue;

/**
 * The state of a stored value: a balance to spend (OK), or unlimited, which has no balance.
 */
public enum StoredValueStatus {
    OK,
    UNLIMITED
}
