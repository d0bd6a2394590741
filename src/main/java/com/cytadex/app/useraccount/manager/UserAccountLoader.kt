package com.cytadex.app.useraccount.manager

import android.content.Context
import app.favorites.FavoritesProvider
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.network.model.ServerId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * Loads the "USER_ACCOUNT" app-data part: the user's favourite line groups of the user's metro,
 * those the metro's current revision knows, by id and source, followed in the scope given, and the
 * metro's favourites manager, loaded at the metro's revision as the part loads. The stored user names
 * the metro, so the part fails while no user is stored.
 */
class UserAccountLoader(
    private val userRepository: UserRepository,
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val favoriteLineGroupsRepository: FavoriteLineGroupsRepository,
    private val scope: CoroutineScope,
) : AppDataPartLoader<UserAccountManager>() {

    // Runs on the app-data manager's executor, so it may wait for the stores.
    override fun loadLocal(context: Context, storage: AppDataManager, part: String): UserAccountManager = runBlocking {
        val user = userRepository.user.first()
            ?: throw AppDataPartLoadFailedException(part, "No user is stored, so no metro names the user account", null)
        val revisions = MetroRevisionStreamUseCase(metroRevisionInfoRepository).metroRevisionStream(flowOf(user.metroId))
        val favoritesManager = FavoritesProvider(context, ServerId.parse(user.metroId), revisions.first().second)
        favoritesManager.load()
        val account = revisions
            .flatMapLatest { (metroId, metroRevision) -> favoriteLineGroupsRepository.getFavoriteLinesGroupStream(metroId, metroRevision) }
            .map { favorites ->
                UserAccount(favorites.lineGroups.map {
                    FavoriteLineGroup(ServerId.parse(it.lineGroup.id), FavoriteSource.valueOf(it.source.name))
                })
            }
            .stateIn(scope)
        UserAccountManager(user.metroId, account, favoritesManager)
    }
}
