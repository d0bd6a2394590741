package com.cytadex.core.model.image

/**
 * The raw bytes of an image as loaded from the server or from the app's resources, with the
 * format that tells which decoder reads them and the optional anchor of the image.
 */
class ImageData(
    @JvmField val id: String,
    @JvmField val format: Format,
    @JvmField val data: ByteArray,
    @JvmField val anchor: Anchor?,
) {
    enum class Format {
        /** An image the platform decodes itself (PNG). */
        BUILT_IN,
        MVF,
        NINE_PATCH,
    }

    override fun toString() = "ImageData(id=$id, format=$format, size=${data.size}, anchor=$anchor)"
}
