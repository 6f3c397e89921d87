// Stand-in for androidx.core.content.ContextCompat.
package c.h.f;

import android.content.Context;

public class a {
    public static int b(Context context, int id) {
        // Always calls Context.getColor, which ContextCompat uses only from API 23 onward.
        return context.getColor(id);
    }
}
