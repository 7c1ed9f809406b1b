// Stand-in for OneConfig v1's @Dropdown option annotation.
package org.polyfrost.oneconfig.api.config.v1.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Dropdown {
    String title();

    String description() default "";

    String[] options();
}
