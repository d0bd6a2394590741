/*
 * Names the two kinds of saved-location chip shown on the home screen.
 */
package com.cytadex.app.home.homepage2.homechips

enum class FavoriteLocationChipType {
    HOME, WORK
}
