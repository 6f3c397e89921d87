// Stand-in for the multidex Application base class.
package c.r;

import android.app.Application;

public class f_2 extends Application {
}
