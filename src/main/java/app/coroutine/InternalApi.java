/*
 * Marker annotation kept in class files but not at runtime; its empty target list forbids putting
 * it directly on any declaration.
 */
package app.coroutine;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface InternalApi {}
