// Stand-in for ExoPlayer ExtractorMediaSource (progressive address)
package d.e.b.a.d1;

import android.net.Uri;

import d.e.b.a.h1.o;
import d.e.b.a.h1.p;
import d.e.b.a.z0.e_2;

public class w extends t.Base {
    /**
     * Ignores every argument but uri and factory.
     */
    public w(Uri uri, o factory, e_2 extractors, p errorPolicy,
             String customCacheKey, int checkInterval, Object tag) {
        super(uri, factory);
    }
}
