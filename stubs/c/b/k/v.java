// Stand-in for androidx.appcompat.app.WindowDecorActionBar: the window's own action bar.
package c.b.k;

public class v extends a {
}
