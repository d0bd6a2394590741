package com.cytadex.map;

/** The map implementations that a map implementation provider can stand for. */
public enum MapImplType {
    GOOGLE,
    CODER,
    NUTITEQ
}
