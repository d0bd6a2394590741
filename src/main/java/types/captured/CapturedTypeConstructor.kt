/*
 * Type constructor of a captured type, exposing its source projection.
 */
package types.captured

import types.TypeConstructor
import types.TypeProjection
import types.model.CapturedTypeConstructorMarker

public interface CapturedTypeConstructor : TypeConstructor, CapturedTypeConstructorMarker {
    public val projection: TypeProjection
}
