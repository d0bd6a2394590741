package about

import androidx.compose.material3.y_2
import androidx.compose.ui.graphics.e1_2
import app.ui.compose2.z_2
import s1.d1_2

class AppButtonParams(
    override val shape: e1_2,
    override val border: n3.g_2?,
    override val contentPadding: d1_2,
    override val minWidth: Float,
    override val minHeight: Float,
    override val iconSize: Float,
    override val iconSpacing: Float,
    override val icon: z_2?,
) : AboutScreenStyle {

    /**
     * Elevation is always null, so these buttons never get a Material elevation.
     */
    override val elevation: y_2?
        get() = null
}
