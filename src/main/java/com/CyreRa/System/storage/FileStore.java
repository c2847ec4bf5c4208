/*
 * Stores and loads per-account XML response files and feeds the loaded ones to SAX handlers. The
 * delete, write and read methods each set the static app field from the context, then choose a
 * location: under baseDir when external storage is mounted, otherwise the app's private files
 * directory. In both cases the account name goes into the path, except for the one shared file.
 * readFile resolves the file and passes its stream to parseXmlByName, where the type string picks
 * the handler that receives the parse events, so no method returns parsed data.
 */
package com.CyreRa.System.storage;

import android.content.Context;
import android.util.Xml;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.xml.ActivityHandler;
import com.CyreRa.System.xml.AddressHandler;
import com.CyreRa.System.xml.EmailHandler;
import com.CyreRa.System.xml.MessageHandler;
import com.CyreRa.System.xml.SettingResultHandler;
import com.CyreRa.System.xml.TimeSettingWriteResultHandler;
import com.CyreRa.System.xml.PcListHandler;
import com.CyreRa.System.xml.PcModeHandler;
import com.CyreRa.System.xml.RecordListHandler;
import com.CyreRa.System.xml.RemindCountHandler;
import com.CyreRa.System.xml.RemindMessageHandler;
import com.CyreRa.System.xml.LoginResultHandler;
import com.CyreRa.System.xml.FeedbackResultHandler;
import com.CyreRa.System.xml.TextUploadResultHandler;
import com.CyreRa.System.xml.LockScreenResultHandler;
import com.CyreRa.System.xml.OpinionResultHandler;
import com.CyreRa.System.xml.FindPasswordResultHandler;
import com.CyreRa.System.xml.RegisterResultHandler;
import com.CyreRa.System.xml.ServerInfoHandler;
import com.CyreRa.System.xml.SoftwareListHandler;
import com.CyreRa.System.xml.UnlockScreenResultHandler;
import com.CyreRa.System.xml.TimeLongHandler;
import com.CyreRa.System.xml.TimeSwitchHandler;
import com.CyreRa.System.xml.UpdateHandler;
import com.CyreRa.System.xml.UsageRecordHandler;
import com.CyreRa.System.xml.VoiceHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

// Files are kept per account; only "server_address_back.xml" lives directly in the base location.
public class FileStore {
   /**
    * Absolute root used only while external storage is mounted. writeFile creates the account
    * directories beneath it.
    */
   public static String baseDir = "/sdcard/CyreRa/";
   /**
    * One static reference shared by every call and overwritten by each delete, write and read. Its
    * owner name keeps one account's files apart from another's.
    */
   public static ChildrenApplication app;

   /**
    * Removes the current account's copy of a file. A file that does not exist is skipped in either
    * storage mode.
    */
   public static void deleteStoredFile(String fileName, Context context) {
      app = (ChildrenApplication)context.getApplicationContext();
      if(AppUtils.isSdCardMounted()) {
         // On external storage the account name is a subdirectory. In private storage it is a
         // filename prefix, e.g. account "u1" and "a.xml" give "u1a.xml".
         if(!fileName.equals("server_address_back.xml")) {
            deleteFileAt(baseDir + app.getOwnerName() + "/" + fileName);
         } else {
            deleteFileAt(baseDir + fileName);
         }
      } else if(!fileName.equals("server_address_back.xml")) {
         context.deleteFile(app.getOwnerName() + fileName);
      } else {
         context.deleteFile(fileName);
      }

   }

   /**
    * Replaces the file's whole content and creates the account directory first when needed.
    * Content is encoded in the platform default charset. Any failure is only logged, so callers
    * cannot tell whether the write took place.
    */
   public static void writeFile(String fileName, String content, Context context) {
      app = (ChildrenApplication)context.getApplicationContext();

      try {
         if(AppUtils.isSdCardMounted()) {
            String dir = baseDir;
            if(!fileName.equals("server_address_back.xml")) {
               dir = dir + app.getOwnerName() + "/";
            }

            File dirFile = new File(dir);
            File file = new File(dir + fileName);
            if(!dirFile.exists()) {
               dirFile.mkdirs();
            }

            if(file.exists()) {
               file.delete();
            }

            // Closed in finally so a failed write still releases the file descriptor.
            FileOutputStream stream = new FileOutputStream(file);
            try {
               stream.write(content.getBytes());
            } finally {
               stream.close();
            }
         } else {
            String prefix = "";
            if(!fileName.equals("server_address_back.xml")) {
               prefix = prefix + app.getOwnerName();
            }

            // MODE_PRIVATE replaces any existing content.
            FileOutputStream stream = context.openFileOutput(prefix + fileName, Context.MODE_PRIVATE);
            try {
               stream.write(content.getBytes());
            } finally {
               stream.close();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Deletes the file at an absolute path if present. The result of File.delete is not passed
    * back.
    */
   public static boolean deleteFileAt(String path) {
      File file = new File(path);
      if(file.exists()) {
         file.delete();
      }

      return false;
   }

   /**
    * Synchronized on the class, so only one read and parse runs at a time across all callers and
    * threads. Parsed values reach only the handler that the type string selects.
    */
   public static synchronized void readFile(String fileName, String type, Context context) {
      try {
         app = (ChildrenApplication)context.getApplicationContext();
         InputStream stream;
         File file;
         String path;
         if(AppUtils.isSdCardMounted()) {
            path = baseDir;
            if(!fileName.equals("server_address_back.xml")) {
               path = path + app.getOwnerName() + "/";
            }

            path += fileName;
            file = new File(path);
            // A missing external file is skipped, and no handler runs.
            if(file.exists()) {
               stream = new FileInputStream(path);
               parseXmlByName(stream, type, context);
               // parseXmlByName catches its own errors, so this close is still reached after a
               // failed parse.
               stream.close();
            }
         } else {
            path = "";
            if(!fileName.equals("server_address_back.xml")) {
               path = app.getOwnerName() + path;
            }

            // In private storage a missing file makes openFileInput throw FileNotFoundException.
            // The outer catch only logs it, so no handler runs here either.
            InputStream input = context.openFileInput(path + fileName);
            if(input != null) {
               parseXmlByName(input, type, context);
               input.close();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Each type string selects one handler class, built with the context, for a UTF-8 SAX parse of
    * the stream. Parse errors are caught and logged here and never reach the caller. "permission"
    * and unknown types leave the stream unread.
    */
   public static void parseXmlByName(InputStream stream, String type, Context context) {
      try {
         if(type.equals("server_Address")) {
        	 AddressHandler handler = new AddressHandler(context);
        	 Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("login")) {
        	 LoginResultHandler handler = new LoginResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("permission")) {
         } else if(type.equals("devinfo")) {
        	 PcListHandler handler = new PcListHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("register")) {
        	 RegisterResultHandler handler = new RegisterResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("main_time")) {
        	 TimeLongHandler handler = new TimeLongHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("main_activities")) {
        	 ActivityHandler handler = new ActivityHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("usesorted")) {
        	 SoftwareListHandler handler = new SoftwareListHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("webstatistics")) {
        	 RecordListHandler handler = new RecordListHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("timestatistics")) {
        	 UsageRecordHandler handler = new UsageRecordHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("findpassword")) {
        	 FindPasswordResultHandler handler = new FindPasswordResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("update")) {
        	 UpdateHandler handler = new UpdateHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("remindcount")) {
        	 RemindCountHandler handler = new RemindCountHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("lockscreen")) {
        	 LockScreenResultHandler handler = new LockScreenResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("unlockscreen")) {
        	 UnlockScreenResultHandler handler = new UnlockScreenResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("timesetting_read")) {
        	 TimeSwitchHandler handler = new TimeSwitchHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("timesetting_write")) {
        	 TimeSettingWriteResultHandler handler = new TimeSettingWriteResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("remindMessage")) {
        	 RemindMessageHandler handler = new RemindMessageHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("opinion")) {
        	 OpinionResultHandler handler = new OpinionResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("getvoicesetting")) {
        	 VoiceHandler handler = new VoiceHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("getdefmode")) {
        	 PcModeHandler handler = new PcModeHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("getemail")) {
        	 EmailHandler handler = new EmailHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("setdefmode") || type.equals("setpcvoice") || type.equals("setemail") || type.equals("setpwd")) {
        	 SettingResultHandler settingResultHandler = new SettingResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, settingResultHandler);
         } else if(type.equals("load_message")) {
        	 MessageHandler handler = new MessageHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("TalkMessgaeUpload")) {
        	 ServerInfoHandler handler = new ServerInfoHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("TextMessgaeUpload")) {
        	 TextUploadResultHandler handler = new TextUploadResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } else if(type.equals("feedBack")) {
             FeedbackResultHandler handler = new FeedbackResultHandler(context);
             Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
