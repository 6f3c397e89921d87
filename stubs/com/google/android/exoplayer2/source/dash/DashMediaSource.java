// Stand-in for ExoPlayer DashMediaSource: a DASH address for the plain player
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import d.e.b.a.d1.t;
import d.e.b.a.h1.o;

public class DashMediaSource extends t.Base {
    DashMediaSource(Uri uri, o factory) { super(uri, factory); }

    public static class Factory {
        private final o factory;
        public Factory(o factory) { this.factory = factory; }
        public DashMediaSource createMediaSource(Uri uri) { return new DashMediaSource(uri, factory); }
    }
}
