// Stand-in for ArchTaskExecutor (arch-core): its IO executor.
package c.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public static final Executor d = Executors.newFixedThreadPool(4);
}
