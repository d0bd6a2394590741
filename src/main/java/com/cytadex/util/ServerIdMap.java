package com.cytadex.util;

import com.cytadex.network.model.ServerId;

import java.util.HashMap;

/**
 * Values by their {@link ServerId}.
 */
public class ServerIdMap<V> extends HashMap<ServerId, V> {
}
