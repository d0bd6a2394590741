/*
 * Top-level value built once by o3_2 from DefaultValueFactory(1).
 */
package app.compose.slots

import androidx.compose.runtime.o3_2
import compositionlocals.DefaultValueFactory

val ComposeStateHolder1 = o3_2(DefaultValueFactory(1))
