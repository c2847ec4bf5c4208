/*
 * Reads the version name from string resources. The constructor calls it once, discards the result
 * and keeps the context and application object.
 */
package com.CyreRa.System.storage;

import android.content.Context;

import com.CyreRa.System.R;

import com.CyreRa.System.android.ChildrenApplication;

public class VersionHelper {
   private Context context = null;
   private ChildrenApplication app;

   public VersionHelper(Context context, ChildrenApplication app) {
      this.context = context;
      this.app = app;
      this.getVersionName(context);
   }

   public String getVersionName(Context context) {
      // version name string resource
      return context.getString(R.string.version_name);
   }
}
