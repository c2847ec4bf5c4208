/*
 * Handles playback messages on the thread it was created on. Each message carries a PlaybackState
 * in obj and updates that entry's status through the chat screen's static service, then refreshes
 * the list. Every exception is swallowed, including a missing screen.
 */
package com.CyreRa.System.storage;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.UI.MediaTalkActivity;
import com.CyreRa.System.model.PlaybackState;

class MediaMessageHandler extends Handler {
   @Override
   public void handleMessage(Message message) {
      try {
         int what = message.what;
         PlaybackState state = (PlaybackState)message.obj;
         // 0 and 2 set status "0" or "2" and mark the screen active; 1 sets "1"; 3 sets "1" with
         // the URL and scrolls to the last row; 4 copies the service's message list into
         // SharedState.
         switch(what) {
         case 0:
            MediaTalkActivity.talkService.updateStatus(state.getTitle(), "0");
            MediaTalkActivity.adapter.notifyDataSetChanged();
            MediaTalkActivity.isActive = true;
            break;
         case 1:
            MediaTalkActivity.talkService.updateStatus(state.getTitle(), "1");
            MediaTalkActivity.adapter.notifyDataSetChanged();
            break;
         case 2:
            MediaTalkActivity.talkService.updateStatus(state.getTitle(), "2");
            MediaTalkActivity.adapter.notifyDataSetChanged();
            MediaTalkActivity.isActive = true;
            break;
         case 3:
            MediaTalkActivity.talkService.updateStatusAndUrl(state.getTitle(), "1", state.getUrl());
            MediaTalkActivity.adapter.notifyDataSetChanged();
            MediaTalkActivity.recordList.setSelection(MediaTalkActivity.recordList.getCount() - 1);
            break;
         case 4:
            SharedState.messageList = MediaTalkActivity.talkService.getMessageList();
         default:
            break;
         }
      } catch (Exception ignored) {
      }

   }
}
