// Stand-in for OneConfig's (legacy) @Slider option, with the attributes the mods use.
package cc.polyfrost.oneconfig.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Slider {
    String name();

    String subcategory() default "";

    float min();

    float max();

    int step() default 0;
}
