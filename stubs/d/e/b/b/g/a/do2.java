// Stand-in for the ads SDK's task that hands the status to the listener.
package d.e.b.b.g.a;

import d.e.b.b.a.x.c_2;

public class do2 implements Runnable {
    private final bo2 manager;
    private final c_2 listener;

    public do2(bo2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
