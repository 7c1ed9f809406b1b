// Stand-in for OneConfig v1's @Text option annotation.
package org.polyfrost.oneconfig.api.config.v1.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Text {
    String title();

    String description() default "";
}
