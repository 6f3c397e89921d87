// Stand-in for Volley's CacheDispatcher: serves fresh cache entries, hands misses to the network queue.
package d.b.b;

import android.os.Handler;
import java.util.concurrent.BlockingQueue;

public class d_2 extends Thread {
    public boolean f;
    final BlockingQueue<o<?>> cacheQueue, networkQueue;
    final d.b.b.w.d_2 cache;
    final Handler delivery;

    public d_2(BlockingQueue<o<?>> cacheQueue, BlockingQueue<o<?>> networkQueue, d.b.b.w.d_2 cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            o<?> r;
            try {
                r = cacheQueue.take();
            } catch (InterruptedException e) {
                if (f) return;
                continue;
            }
            // Unlike Volley, there is no cancel check, soft refresh or merging of duplicate
            // misses; every miss joins the network queue.
            byte[] body = cache.get(r.url);
            if (body != null) {
                r.f("cache-hit");
                r.deliver(delivery, body);
            } else {
                r.f("cache-miss");
                networkQueue.add(r);
            }
        }
    }
}
