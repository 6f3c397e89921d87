// Stand-in for ExoPlayer HlsMediaSource: a HLS address for the plain player
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import d.e.b.a.d1.t;
import d.e.b.a.h1.o;

public class HlsMediaSource extends t.Base {
    HlsMediaSource(Uri uri, o factory) { super(uri, factory); }

    public static class Factory {
        private final o factory;
        public Factory(o factory) { this.factory = factory; }
        public HlsMediaSource createMediaSource(Uri uri) { return new HlsMediaSource(uri, factory); }
    }
}
