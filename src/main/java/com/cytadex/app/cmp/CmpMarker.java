/*
 * Declares a marker annotation for classes that is kept at runtime, inherited by subclasses and
 * listed in generated Javadoc.
 */
package com.cytadex.app.cmp;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CmpMarker {
}
