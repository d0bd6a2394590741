/*
 * Declares reading the stored user as a flow and writing it either whole or through a transform.
 */
package com.cytadex.data.user.local

import kotlinx.coroutines.flow.Flow

interface UserLocalDataSource {

    val user: Flow<UserEntity>

    suspend fun setUser(userEntity: UserEntity)

    suspend fun updateData(transform: suspend (UserEntity) -> UserEntity): Any?
}
