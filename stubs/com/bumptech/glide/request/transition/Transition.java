/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request.transition;

/** How a new resource replaces the shown one; a null transition means it is set at once. */
public interface Transition<R> {
}
