// Stand-in for the ads SDK's settings manager: local state only, no ad service.
package d.e.b.b.g.a;

import android.content.Context;

import d.e.b.b.a.x.c_2;

import java.util.ArrayList;
import java.util.List;

public class bo2 {
    private static bo2 instance;
    public final Object b = new Object();
    public boolean d_4;
    public boolean e;
    public final List<c_2> a_4 = new ArrayList<>();
    public rm2 c;
    public final d.e.b.b.a.p g = new d.e.b.b.a.p();
    public co2 h;

    public static synchronized bo2 e() {
        if (instance == null) {
            instance = new bo2();
        }
        return instance;
    }

    public co2 a() {
        return h;
    }

    /**
     * Returns a fixed version string rather than the SDK's real version.
     */
    public String b() {
        return "1";
    }

    public void d(Context context) {
        if (c == null) {
            c = new rm2() {};
        }
    }

    public class a {
        public a(Object unused) {
        }
    }
}
