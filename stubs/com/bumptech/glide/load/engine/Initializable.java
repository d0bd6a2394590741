/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.engine;

/** A resource that prepares itself on the loading thread before it is handed on. */
public interface Initializable {
    void initialize();
}
