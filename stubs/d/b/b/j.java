// Stand-in for Volley's NetworkDispatcher: performs queued requests, caches and delivers the results.
package d.b.b;

import android.os.Handler;
import d.b.b.w.b_2;
import d.b.b.w.d_2;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

public class j extends Thread {
    public boolean f;
    final BlockingQueue<o<?>> queue;
    final b_2 network;
    final d_2 cache;
    final Handler delivery;

    public j(BlockingQueue<o<?>> queue, b_2 network, d_2 cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            o<?> r;
            try {
                r = queue.take();
            } catch (InterruptedException e) {
                if (f) return;
                continue;
            }
            try {
                byte[] body = network.a(r);
                r.f("network-http-complete");
                if (r.j) cache.put(r.url, body, r.expires);
                r.deliver(delivery, body);
            } catch (IOException e) {
                // Failures go straight to the error listener; Volley's retry policy and cancel
                // checks have no counterpart here.
                r.fail(delivery, e);
            }
        }
    }
}
