package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** The itineraries rise from the bottom over the map as they appear. */
val itinerariesEnterTransition: EnterTransition = slideInVertically { it } + fadeIn()

/** The itineraries sink to the bottom, uncovering the map, as they go. */
val itinerariesExitTransition: ExitTransition = slideOutVertically { it } + fadeOut()
