/*
 * Application subclass that, once its base context is attached, passes itself to e_2.f, and on
 * creation configures and finishes an f2 builder.
 */
package com.garrevan.iptv;

import android.content.Context;

import c.r.e_2;
import c.r.f_2;

import d.i.f2;

public class ApplicationClass extends f_2 {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e_2.f(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        f2.g_2 builder = f2.I(this);
        builder.a(f2.s.Notification);
        builder.c(true);
        builder.b();
    }
}
