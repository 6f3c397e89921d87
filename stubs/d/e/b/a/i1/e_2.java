// Stand-in for ExoPlayer Assertions
package d.e.b.a.i1;

import java.util.Objects;

public final class e_2 {
    public static void p(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T l(T reference) { return Objects.requireNonNull(reference); }
}
