/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide;

/** How soon a load should run. */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
