// Stand-in for the multidex installer.
package c.r;

import android.content.Context;

public class e_2 {
    public static void f(Context context) {
        // The runtime here loads every dex file itself.
    }
}
