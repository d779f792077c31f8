// Stand-in for a marker annotation under the shortened name i.d.a.d_2: put on methods, carries nothing.
package i.d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface d_2 {
}
