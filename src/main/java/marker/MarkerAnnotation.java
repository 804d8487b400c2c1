package marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a type; it carries no values (app.annotation.AnnotatedMarker2). */
@Documented
@Target(ElementType.TYPE)
public @interface MarkerAnnotation {
}
