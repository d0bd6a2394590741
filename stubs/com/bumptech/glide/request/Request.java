/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request;

/** One load of a model into a target. */
public interface Request {
    /** Stops the load and clears what it showed; a cleared request delivers nothing. */
    void clear();

    boolean isComplete();

    boolean isCleared();
}
