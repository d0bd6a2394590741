/*
 * A data class, so two instances are equal when both the Uri and the anchor are equal.
 */
package app.image.anchor

import android.net.Uri
import com.cytadex.core.model.image.Anchor

data class AnchoredUri(override val data: Uri, override val anchor: Anchor?) : AnchoredData<Uri>
