// Stand-in for OneConfig v1's @Switch option annotation.
package org.polyfrost.oneconfig.api.config.v1.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Switch {
    String title();

    String description() default "";
}
