package com.cytadex.domain.gtfs.metro

import com.cytadex.data.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Streams the metro id of the stored user, once per change; nothing is emitted while there is no
 * user.
 */
class UserMetroIdStreamUseCase(private val userRepository: UserRepository) {

    fun metroIdStream(): Flow<String> =
        userRepository.user.filterNotNull().map { it.metroId }.distinctUntilChanged()
}
