// Stand-in for the push-notification SDK entry point: keeps the settings, no push service.
package d.i;

import android.content.Context;

public class f2 {
    public static s displayOption;
    public static boolean unsubscribeWhenDisabled;
    public static boolean initialized;

    /**
     * The context is ignored here, unlike the real SDK, which keeps it for registration.
     */
    public static g_2 I(Context context) {
        return new g_2();
    }

    public enum s { Notification }

    public static class g_2 {
        private s display;
        private boolean unsubscribe;

        public g_2 a(s option) {
            display = option;
            return this;
        }

        public g_2 c(boolean value) {
            unsubscribe = value;
            return this;
        }

        public void b() {
            displayOption = display;
            unsubscribeWhenDisabled = unsubscribe;
            initialized = true;
        }
    }
}
