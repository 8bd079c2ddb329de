package app.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A primary name for the annotated element, plus further names that are accepted for it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames {

    String value();

    /**
     * Empty by default, leaving only the primary name; kept at runtime for reflection.
     */
    String[] alternate() default {};
}
