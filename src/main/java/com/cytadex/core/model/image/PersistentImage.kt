package com.cytadex.core.model.image

/**
 * An [Image] that can be stored: its type registry (ImageTypeRegistry) writes and reads it by a
 * fixed number per class.
 */
abstract class PersistentImage : Image()
