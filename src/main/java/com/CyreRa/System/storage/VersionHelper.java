package com.CyreRa.System.storage;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

public class AppLabelHelper {
   private Context context = null;
   private ChildrenApplication app;

   public AppLabelHelper(Context context, ChildrenApplication app) {
      this.context = context;
      this.app = app;
      this.getAppName(context);
   }

   /**
    * Resolves against the context passed in, not the stored one; a missing resource throws
    * Resources.NotFoundException.
    */
   public String getAppName(Context context) {
      // application name string resource
      return context.getString(2131296273);
   }
}
