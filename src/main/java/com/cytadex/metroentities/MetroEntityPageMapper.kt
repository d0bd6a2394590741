/*
 * Turns an id into its page key: the type, with the id rounded down to a multiple of pageSize. For
 * example, id 137 with pageSize 50 gives 100.
 */
package com.cytadex.metroentities

import com.cytadex.network.model.ServerId

class MetroEntityPageMapper(val type: MetroEntityType, val pageSize: Int): (ServerId) -> Pair<MetroEntityType, Int> {
    override fun invoke(serverId: ServerId): Pair<MetroEntityType, Int> {
        // A pageSize of zero makes the remainder throw ArithmeticException.
        return type to (serverId.value - serverId.value % pageSize)
    }
}
