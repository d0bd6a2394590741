/*
 * Keeps the single stored UserEntity in a DataStore and exposes its data as the user flow.
 */
package com.cytadex.data.user.local

import androidx.datastore.core.DataStore

import kotlinx.coroutines.flow.Flow

internal class DefaultUserLocalDataSource(
    private val userDataStore: DataStore<UserEntity>
) : UserLocalDataSource {

    override val user: Flow<UserEntity> = userDataStore.data

    override suspend fun setUser(userEntity: UserEntity) {
        // This is an atomic DataStore write whose lambda ignores the current value, so the stored
        // user is fully replaced.
        userDataStore.updateData {
            userEntity
        }
    }

    override suspend fun updateData(transform: suspend (UserEntity) -> UserEntity): Any? {
        return userDataStore.updateData(transform)
    }
}
