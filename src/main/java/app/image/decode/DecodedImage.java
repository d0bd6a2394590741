package app.image.decode;

/**
 * An image decoded from image data, the resource class the image decoders produce. Only its class
 * is read so far.
 */
public abstract class DecodedImage {
}
