/*
 * Holds a zero-filled float buffer whose length is the product of the shape's dimensions. For
 * example, shape [2, 3, 4] gives size 24. An empty shape throws at construction.
 */
package app.tensor

public class Tensor(shape: IntArray) {
    public var shape = shape
        private set(value) {
            field = value
        }

    public var size = ShapeUtils.product(shape)
        private set

    public var data = FloatArray(size)
        private set

    public object ShapeUtils {
        public fun product(shape: IntArray): Int {
            return when {
                shape.isEmpty() -> throw UnsupportedOperationException("Empty array can't be reduced.")
                else -> shape.fold(1) { product, element -> product * element }
            }
        }
    }
}
