// Stand-in for Gson (com.google.gson.Gson) under its shortened name: hands on to a Gson (Gson is final).
package c.c.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class f_2 {
    private final Gson gson = new Gson();

    public <T> T o(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
