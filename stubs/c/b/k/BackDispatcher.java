// Stand-in for androidx.activity.OnBackPressedDispatcher: a() runs the default back action.
package c.b.k;

public interface BackDispatcher {
    void a();
}
