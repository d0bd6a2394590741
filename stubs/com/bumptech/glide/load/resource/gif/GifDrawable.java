/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * An animated GIF. This stand-in decodes no GIFs, so no instance is ever made; the app only tells
 * it apart from other drawables and reads its first frame.
 */
public abstract class GifDrawable extends Drawable {
    /** The first frame, shown before the animation starts. */
    @NonNull
    public abstract Bitmap getFirstFrame();
}
