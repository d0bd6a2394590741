package com.cytadex.core.image.glide

import java.io.IOException

/**
 * The bytes of an image could not be loaded.
 */
class ImageDataException @JvmOverloads constructor(message: String, cause: Throwable? = null) : IOException(message, cause)
