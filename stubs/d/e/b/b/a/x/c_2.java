// Stand-in for the ads SDK's initialization-complete listener.
package d.e.b.b.a.x;

import d.e.b.b.g.a.co2;

public interface c_2 {
    void a(co2 status);
}
