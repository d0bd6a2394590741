/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request.target;

/** Told the size to load at, once the target knows it. */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
