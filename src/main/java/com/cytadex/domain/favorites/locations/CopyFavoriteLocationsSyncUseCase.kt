/*
 * Copies one metro's saved favorites into another's and blocks the caller until done. It reads
 * each group's first emitted value from the repository and fills home and work only where the
 * target has none.
 */
package com.cytadex.domain.favorites.locations

import android.content.Context
import services.ServiceLocator
import favorites.FavoriteLocationsProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

object CopyFavoriteLocationsSyncUseCase {

    @JvmStatic
    fun copyFavoriteLocations(context: Context, sourceMetroId: String, targetMetroId: String) {
        runBlocking {
            val reposiotry =
                ServiceLocator.get(context, FavoriteLocationsProvider::class.java).repository
            // If either group's first emission is null, nothing is copied.
            val src = reposiotry.getGroup(sourceMetroId).first() ?: return@runBlocking
            val dst = reposiotry.getGroup(targetMetroId).first() ?: return@runBlocking

            src.home?.let {
                if (dst.home == null) {
                    reposiotry.insertHome(targetMetroId, it)
                }
            }

            src.work?.let {
                if (dst.work == null) {
                    reposiotry.insertWork(targetMetroId, it)
                }
            }

            // Unlike home and work, locations are inserted without comparing against the target's
            // existing entries.
            src.locations.forEach {
                reposiotry.insertLocation(targetMetroId, it)
            }
        }
    }

}
