/*
 * Marks a type with an array of root strings, kept in the class file but not visible through
 * reflection.
 */
package routing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleRoots {
    String[] roots();
}
