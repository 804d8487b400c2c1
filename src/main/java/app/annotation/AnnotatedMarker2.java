/*
 * Declares an empty interface that carries only the MarkerAnnotation annotation.
 */
package app.annotation;

import marker.MarkerAnnotation;

@MarkerAnnotation
public interface AnnotatedMarker2 {

}
