/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request;

import java.util.concurrent.Future;

/** A load whose result is waited for with get(). */
public interface FutureTarget<R> extends Future<R> {
}
