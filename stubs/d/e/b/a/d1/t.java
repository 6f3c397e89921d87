// Stand-in for ExoPlayer MediaSource: an address and the data source factory that opens it
package d.e.b.a.d1;

import android.net.Uri;

import d.e.b.a.h1.o;

import java.io.IOException;

public interface t {
    void open() throws IOException;

    class Base implements t {
        public final Uri uri;
        public final o factory;

        public Base(Uri uri, o factory) { this.uri = uri; this.factory = factory; }

        @Override
        public void open() throws IOException {
            factory.open(uri).close();
        }
    }
}
