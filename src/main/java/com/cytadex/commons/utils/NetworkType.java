package com.cytadex.commons.utils;

/**
 * The kind of network the device is connected through.
 */
public enum NetworkType {
    UNKNOWN,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G,
    WIFI
}
