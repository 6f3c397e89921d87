// Stand-in for ExoPlayer SsMediaSource: a SmoothStreaming address for the plain player
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import d.e.b.a.d1.t;
import d.e.b.a.h1.o;

public class SsMediaSource extends t.Base {
    SsMediaSource(Uri uri, o factory) { super(uri, factory); }

    public static class Factory {
        private final o factory;
        public Factory(o factory) { this.factory = factory; }
        public SsMediaSource createMediaSource(Uri uri) { return new SsMediaSource(uri, factory); }
    }
}
