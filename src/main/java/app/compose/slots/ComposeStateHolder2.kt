/*
 * Top-level value built once by o3_2 from MetroProgressDefaults(29).
 */
package app.compose.slots

import androidx.compose.runtime.o3_2
import com.cytadex.feature.settings.metro.progress.MetroProgressDefaults

val ComposeStateHolder2 = o3_2(MetroProgressDefaults(29))
