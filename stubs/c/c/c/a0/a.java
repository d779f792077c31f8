// Stand-in for Gson's TypeToken (com.google.gson.reflect.TypeToken) under its shortened name: the type argument of a subclass.
// Not a TypeToken subclass: TypeToken only accepts direct subclasses.
package c.c.c.a0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    private final Type type;

    protected a() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type argument: new a<...>() {}");
        }
        type = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public final Type getType() {
        return type;
    }
}
