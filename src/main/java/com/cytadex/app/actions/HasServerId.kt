/*
 * Exposes an optional server id for objects that may lack one.
 */
package com.cytadex.app.actions

import com.cytadex.network.model.ServerId

interface HasServerId {
    val serverId: ServerId?
}
