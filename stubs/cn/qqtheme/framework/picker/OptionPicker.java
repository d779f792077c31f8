// Stand-in for AndroidPicker (cn.qqtheme.framework): the single picker's outer class, holding its callback.
package cn.qqtheme.framework.c;

public class h_2 {

    /** item picked: index and text of the chosen option */
    public interface a {
        void c(int position, String item);
    }
}
