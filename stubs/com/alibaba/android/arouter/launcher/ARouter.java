// Stand-in for ARouter (com.alibaba.android.arouter): routes are the actions of the manifest's activity intent-filters.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter instance = new ARouter();
    private static Application application;

    private ARouter() {
    }

    /**
     * Only keeps the application; ARouter's init also loads route tables.
     */
    public static void init(Application app) { application = app; }

    public static ARouter getInstance() { return instance; }

    public Postcard build(String path) { return new Postcard(application, path); }
}
