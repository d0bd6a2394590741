package com.cytadex.commons.utils;

/**
 * What a screen's callback hands it to build an extra fragment. No callback in the sources gives
 * one (the default is null), so it carries nothing yet.
 */
public final class FragmentFactoryInstructions {
}
