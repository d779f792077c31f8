// Stand-in for Butterknife (butterknife.Unbinder): what ButterKnife.bind returns; unbind() releases the views.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
