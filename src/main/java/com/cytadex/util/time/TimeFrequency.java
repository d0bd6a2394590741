package com.cytadex.util.time;

/**
 * The schedule of a time that is given by its frequency rather than at a set minute.
 */
public final class TimeFrequency {
}
