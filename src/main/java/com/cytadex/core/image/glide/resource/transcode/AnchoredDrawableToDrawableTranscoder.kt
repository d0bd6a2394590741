/*
 * Lets Glide turn a decoded AnchoredDrawable into a plain Drawable result by wrapping the resource
 * in AnchoredDrawableResource with a selector that returns its data; options are ignored.
 */
package com.cytadex.core.image.glide.resource.transcode

import android.graphics.drawable.Drawable
import app.image.anchor.AnchoredDrawable
import app.image.anchor.AnchoredDrawableResource
import com.bumptech.glide.load.engine.Resource
import app.glide.transcode.ResourceTranscoder

internal class AnchoredDrawableToDrawableTranscoder constructor() :
    ResourceTranscoder<AnchoredDrawable, Drawable> {

    override fun transcode(
        toTranscode: Resource<AnchoredDrawable>,
        options: com.bumptech.glide.load.Options
    ): Resource<Drawable>? = AnchoredDrawableResource(toTranscode, Drawable::class.java) { it.data }
}
