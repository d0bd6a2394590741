package com.cytadex.domain.favorites.locations

/** Maps an entry with the function for its kind. */
object LocationModelMapper {

    @JvmStatic
    fun <T> map(
        model: FavoriteLocationModel,
        onLocation: (FavoriteLocationModel.Location) -> T,
        onStop: (FavoriteLocationModel.Stop) -> T,
    ): T = when (model) {
        is FavoriteLocationModel.Location -> onLocation(model)
        is FavoriteLocationModel.Stop -> onStop(model)
    }
}
