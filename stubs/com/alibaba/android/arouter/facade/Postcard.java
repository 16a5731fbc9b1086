// Stand-in for ARouter's Postcard (com.alibaba.android.arouter): one route with its extras, ready to navigate.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public final class Postcard {
    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    /** Starts the activity whose intent-filter takes arouter://route + path; an activity route returns null. */
    public Object navigation() {
        // Routes resolve here through activity intent-filters, first match winning; ARouter itself
        // looks paths up in its generated route tables.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("arouter://route" + path))
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            Log.w("ARouter", "No route matched: " + path);
            return null;
        }
        ActivityInfo activity = found.get(0).activityInfo;
        intent.setClassName(activity.packageName, activity.name)
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return null;
    }
}
