// Stand-in for ExoPlayer DefaultBandwidthMeter and its Builder (plain: measures nothing)
package d.e.b.a.h1;

import android.content.Context;

import java.util.Map;

public class m implements e_2 {
    public m(Context context, Map<Integer, Long> estimates, int maxWeight, Object clock, boolean reset) {
    }

    public static final class a {
        public Context a;
        public Map<Integer, Long> b;
        public int c;
        public Object d_4;
        public boolean e;

        public a(Context context) { a = context; }
    }
}
