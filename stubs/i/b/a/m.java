// Stand-in for EventBus's @Subscribe (org.greenrobot.eventbus.Subscribe) under its shortened name; found by i.b.a.c_2.
package i.b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    r threadMode() default r.POSTING;
}
