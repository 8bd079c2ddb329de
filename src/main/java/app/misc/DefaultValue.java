/*
 * Runtime-retained annotation holding one string, with a fixed default string.
 */
package app.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultValue {
    String value() default "##default";
}
