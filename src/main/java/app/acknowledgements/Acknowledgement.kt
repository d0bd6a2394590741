/*
 * Holds one acknowledgement entry: a title, plus an optional description and icon.
 */
package app.acknowledgements

import com.cytadex.core.model.image.Image

data class Acknowledgement(
    val title: String,
    val description: String?,
    val icon: Image?
)
