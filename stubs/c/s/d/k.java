// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: item changes are not animated
package c.s.d;

public class k {
}
