/*
 * Defines compactPadding as f1_2 applied to 8, 4, 8 and 4.
 */
package about

import s1.f1_2

val compactPadding = f1_2(8f, 4f, 8f, 4f)
