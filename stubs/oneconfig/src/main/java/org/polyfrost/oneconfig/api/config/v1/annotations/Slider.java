// Stand-in for OneConfig v1's @Slider option annotation.
package org.polyfrost.oneconfig.api.config.v1.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Slider {
    String title();

    String description() default "";

    float max();

    float step() default 0;
}
