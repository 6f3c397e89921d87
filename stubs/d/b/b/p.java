// Stand-in for Volley's RequestQueue: queues, cache, network, main-thread delivery and dispatcher slots.
package d.b.b;

import android.os.Handler;
import android.os.Looper;
import d.b.b.w.b_2;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike Volley, there is no add, start or stop here: callers wire the queues and dispatchers
 * themselves.
 */
public class p {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<o<?>> b = new HashSet<>();
    public final BlockingQueue<o<?>> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<o<?>> d = new LinkedBlockingQueue<>();
    public final d.b.b.w.d_2 e;
    public final b_2 f;
    public final Handler g = new Handler(Looper.getMainLooper());
    public final j[] h = new j[4];
    public d_2 i;

    public p(d.b.b.w.d_2 cache, b_2 network) {
        e = cache;
        f = network;
    }
}
