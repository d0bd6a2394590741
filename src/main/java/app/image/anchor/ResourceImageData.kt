/*
 * Identifies one resolved resource image by type, resource value and optional anchor. It also
 * serves as a Glide Key: the disk-cache digest, equals and hashCode all use these same three
 * fields.
 */
package app.image.anchor

import app.pool.updateInt
import com.cytadex.core.model.image.Anchor
import com.bumptech.glide.load.Key
import java.security.MessageDigest

class ResourceImageData(val type: Int, val value: Int, val anchor: Anchor?) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.updateInt(type)
        messageDigest.updateInt(value)
        // The anchor enters the digest only through its hashCode, with 0 for null.
        messageDigest.updateInt(anchor?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceImageData) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (anchor != other.anchor) return false
        return true
    }

    /**
     * Example: type 1, value 2 and no anchor give (31*1+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + value
        result = 31 * result + (anchor?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "PersistentResourceImageData(type=$type, value=$value, anchor=$anchor)"
}
