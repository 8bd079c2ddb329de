package app.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the class to use for conversion; null-safe by default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterBinding {
    Class<?> value();

    /**
     * True whenever the annotation leaves nullSafe unset.
     */
    boolean nullSafe() default true;
}
