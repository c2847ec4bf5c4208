/*
 * Process-wide static message list plus the handler that fills it.
 */
package com.CyreRa.System.storage;

import android.os.Handler;

import java.util.List;

public class SharedState {
   public static List messageList = null;
   public static Handler handler = new MediaMessageHandler();
}
