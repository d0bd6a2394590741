/*
 * Pairs an InputStream with an optional anchor; nothing here reads or closes the stream.
 */
package app.image.anchor

import com.cytadex.core.model.image.Anchor
import java.io.InputStream

class AnchoredStream(val stream: InputStream, override val anchor: Anchor?) : AnchoredData<InputStream> {
    override val data: InputStream
        get() = stream
}
