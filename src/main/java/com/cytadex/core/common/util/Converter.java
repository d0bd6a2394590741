package com.cytadex.core.common.util;

/**
 * Converts a input to an output.
 */
public interface Converter<I, O, E extends Exception> {

    /**
     * Converts the given input to an output.
     *
     * @param in The input that needs to be converted.
     * @return The extracted output.
     * @throws E If there is a problem during the conversion.
     */
    O convert(I in) throws E;
}
