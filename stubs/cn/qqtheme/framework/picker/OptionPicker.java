// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.OptionPicker): only its pick callback is used.
package cn.qqtheme.framework.picker;

public class OptionPicker {

    /** Item picked: index and text of the chosen option. */
    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }
}
