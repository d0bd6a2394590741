package app.image.drawable;

/**
 * A drawable decoded from image data, the resource class the drawable decoders produce. Only its
 * class is read so far.
 */
public abstract class DecodedDrawable {
}
