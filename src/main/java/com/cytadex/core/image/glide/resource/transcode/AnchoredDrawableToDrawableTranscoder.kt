package com.cytadex.core.image.glide.resource.transcode

import android.graphics.drawable.Drawable
import app.image.anchor.AnchoredDrawable
import app.image.anchor.AnchoredDrawableResource
import ga.l_2
import app.glide.transcode.e_2

internal class AnchoredDrawableToDrawableTranscoder constructor() :
    e_2<AnchoredDrawable, Drawable> {

    /**
     * Wraps the given resource, exposing each AnchoredDrawable's data as the Drawable.
     */
    override fun a(
        toTranscode: l_2<AnchoredDrawable>,
        options: ea.e_2
    ): l_2<Drawable>? = AnchoredDrawableResource(toTranscode, Drawable::class.java) { it.data }
}
