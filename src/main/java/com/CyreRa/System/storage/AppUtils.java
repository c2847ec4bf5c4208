/*
 * Stateless helpers for the app: ASCII case folding, raw bitmap decoding, date formatting and
 * comparison on "yyyy-MM-dd HH:mm"-style strings, regex input checks, network and storage checks,
 * an MD5 hex digest, parsing of a small result XML, and a device identifier built from hardware
 * values. The two instance methods keep one-shot flags in SharedPreferences.
 */
package com.CyreRa.System.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.CyreRa.System.android.ChildrenApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AppUtils {
   /**
    * Only 'A' to 'Z' (65 to 90) are shifted by 32, e.g. 'Q' (81) becomes 'q' (113); every other
    * char, non-ASCII letters included, comes back unchanged.
    */
   public static char toLowerAscii(char c) {
      if(c <= 90 && c >= 65) {
         c = (char)(c - 65 + 97);
      }

      return c;
   }

   /**
    * RGB_565 stores two bytes per pixel instead of four. The purgeable flags let older platforms
    * drop the pixels and decode them again under memory pressure. Returns null if the data cannot
    * be decoded.
    */
   public static Bitmap decodeRawBitmap(Context context, int resId) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      options.inInputShareable = true;
      options.inPurgeable = true;
      InputStream stream = context.getResources().openRawResource(resId);
      Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
      try {
         stream.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return bitmap;
   }

   /**
    * The argument is Unix time in seconds, scaled to milliseconds and shown in the device's
    * default time zone, e.g. 60 is one minute after the epoch.
    */
   public static String formatDateTime(long seconds) {
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTimeInMillis(seconds * 1000L);
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      return format.format(calendar.getTime());
   }

   public static boolean isSdCardMounted() {
      return "mounted".equals(Environment.getExternalStorageState());
   }

   /**
    * Returns true as soon as any network reports CONNECTED. A missing service or a null array
    * yields false.
    */
   public static boolean isNetworkConnected(Context context) {
      ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
      boolean connected = false;
      if(manager != null) {
         NetworkInfo[] infos = manager.getAllNetworkInfo();
         if(infos != null) {
            for(int i = 0; i < infos.length; ++i) {
               if(infos[i].getState() == NetworkInfo.State.CONNECTED) {
                  connected = true;
                  break;
               }
            }
         }
      }

      return connected;
   }

   public static boolean isValidUsername(String name) {
      boolean valid;
      // Accepts only 5 to 17 ASCII letters or digits, so "abc12" passes while "ab_c1" and "abcd"
      // fail. A null name throws.
      if(Pattern.compile("^(?!_)(?!.*?_$)[a-zA-Z0-9]{5,17}$").matcher(name).matches()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   /**
    * Uses the default time zone, so the date changes at local midnight. getRelativeDay and
    * isSameYear compare against this value.
    */
   public static String getToday() {
      return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
   }

   public static boolean isValidEmail(String email) {
      boolean valid;
      if(Pattern.compile("^([0-9a-zA-Z]+[-._+&])*[0-9a-zA-Z]+@([0-9a-zA-Z]+[.])+[a-zA-Z]{2,6}$").matcher(email).matches()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   /**
    * Returns the trimmed text after the first colon of the first cpuinfo line containing "Serial",
    * e.g. "Serial : 00ab" gives "00ab". At most 99 lines are read. No match, end of output or an
    * IOException leaves the preset default.
    */
   public static String getCpuSerial() {
      String serial = "0000000000000000";
      Process process = null;

      try {
         process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
         InputStreamReader reader = new InputStreamReader(process.getInputStream());
         LineNumberReader lineReader = new LineNumberReader(reader);

         for(int i = 1; i < 100; ++i) {
            String line = lineReader.readLine();
            if(line == null) {
               return serial;
            }

            if(line.indexOf("Serial") > -1) {
               return line.substring(line.indexOf(":") + 1, line.length()).trim();
            }
         }

         return serial;
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         // Runs on every path, the early returns inside the loop included, so the child process is
         // always destroyed.
         if(process != null) {
            process.destroy();
         }
      }

      return serial;
   }

   /**
    * Splits whole seconds into hours and leftover minutes and drops the rest, e.g. "3725" gives 1
    * hour 2 minutes. Below 3600 the hour part is left out. Non-numeric input throws
    * NumberFormatException.
    */
   public static String formatUptime(String secondsText) {
      int seconds = Integer.parseInt(secondsText);
      int hours = seconds / 3600;
      int minutes = seconds % 3600 / 60;
      String text;
      if(hours > 0) {
         text = "今日电脑已开机:" + hours + "小时" + minutes + "分钟";
      } else {
         text = "今日电脑已开机:" + minutes + "分钟";
      }

      return text;
   }

   // Builds a device identifier from IMEI, Wi-Fi MAC address and CPU serial.
   public static void saveDeviceInfo(Context context) {
      ChildrenApplication app = (ChildrenApplication)context.getApplicationContext();
      // Only a null MAC is replaced. A null device ID is joined as the text "null", and the three
      // parts are joined with no separator.
      String deviceId = ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
      String macAddress = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
      String mac = macAddress;
      if(macAddress == null) {
         mac = "";
      }

      String cpuSerial = getCpuSerial();
      app.setLastMessage(deviceId + mac + cpuSerial);
   }

   public static String getOsVersion() {
      return Build.VERSION.RELEASE;
   }

   /**
    * This helper and the two below rely on fixed offsets in "yyyy-MM-dd HH:mm": 11 to 16 is the
    * time, 5 to 10 is month and day, 0 to 10 is the date. Shorter input throws.
    */
   public static String getHourMinute(String dateTime) {
      return dateTime.substring(11, 16);
   }

   public static String getMonthDay(String dateTime) {
      return dateTime.substring(5, 10);
   }

   public static String getDatePart(String dateTime) {
      return dateTime.substring(0, 10);
   }

   public static String getRelativeDay(String dateTime) {
      String text;
      try {
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
         Date date = format.parse(getDatePart(dateTime));
         // Both dates parse to local midnight, so the gap divided by 86400000 counts whole days:
         // yesterday gives 1 and today 0. Future and older dates fall back to month and day.
         long days = (format.parse(getToday()).getTime() - date.getTime()) / 86400000L;
         if(days == 1L) {
            text = "昨天";
         } else if(days == 0L) {
            text = "今天";
         } else {
            text = getMonthDay(dateTime);
         }
      } catch (ParseException e) {
         e.printStackTrace();
         text = "没有";
      }

      return text;
   }

   /**
    * Only the year fields are compared. A parse failure returns false.
    */
   public static boolean isSameYear(String dateTime) {
      boolean notSame = false;
      boolean same = notSame;

      try {
         SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd");
         Date today = format.parse(getToday());
         Date date = format.parse(getDatePart(dateTime));
         same = notSame;
         if(today.getYear() == date.getYear()) {
            same = true;
         }
      } catch (ParseException e) {
         e.printStackTrace();
      }

      return same;
   }

   /**
    * Counts only the ASCII space, not tabs or other whitespace. An empty string gives false.
    */
   public static boolean containsSpace(String text) {
      boolean found = false;

      int i = 0;
      while(true) {
         if(i >= text.length()) {
            break;
         }

         if(String.valueOf(text.charAt(i)).equals(" ")) {
            found = true;
            break;
         }

         ++i;
      }

      return found;
   }

   /**
    * Field 7 is DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. If parsing fails the calendar
    * keeps the current time, so today's weekday is returned.
    */
   public static String getWeekday(String date) {
      String weekday = "星期";
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      Calendar calendar = Calendar.getInstance();

      try {
         calendar.setTime(format.parse(date));
      } catch (ParseException e) {
         e.printStackTrace();
      }

      if(calendar.get(7) == 1) {
         weekday = "星期" + "天";
      }

      if(calendar.get(7) == 2) {
         weekday += "一";
      }

      if(calendar.get(7) == 3) {
         weekday += "二";
      }

      if(calendar.get(7) == 4) {
         weekday += "三";
      }

      if(calendar.get(7) == 5) {
         weekday += "四";
      }

      if(calendar.get(7) == 6) {
         weekday += "五";
      }

      if(calendar.get(7) == 7) {
         weekday += "六";
      }

      return weekday;
   }

   /**
    * Hashes the default-charset bytes and writes each byte as two lowercase hex digits, 32
    * characters in all. Byte -1 becomes 255 and prints "ff"; byte 10 prints "0a".
    */
   public static String md5Hex(String text) {
      String result = "";

      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         digest.update(text.getBytes());
         byte[] bytes = digest.digest();
         StringBuffer buffer = new StringBuffer("");

         for(int i = 0; i < bytes.length; ++i) {
            int value = bytes[i];
            if(value < 0) {
               value += 256;
            }

            if(value < 16) {
               buffer.append("0");
            }

            buffer.append(Integer.toHexString(value));
         }

         return buffer.toString();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      return result;
   }

   // Returns the text of the last "result" child of the root element.
   public static String parseResultXml(String xml) {
      String result = "";

      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         try {
            // refuse DOCTYPE declarations so no external entities are resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         } catch (ParserConfigurationException ignored) {
            // parser does not know the feature; keep its defaults
         }
         // Only direct children of the root are scanned, and a later "result" overwrites an
         // earlier one. A parse error, or a "result" with no child, is caught and leaves the
         // default.
         NodeList nodes = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement().getChildNodes();
         if(nodes != null) {
            int length = nodes.getLength();

            for(int i = 0; i < length; ++i) {
               if("result".equals(nodes.item(i).getNodeName())) {
                  result = nodes.item(i).getFirstChild().getNodeValue();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Per-key flags live in the "IsFirstLogin" file. The first call for a key writes false
    * synchronously and returns true; later calls return false.
    */
   public boolean checkFirstLogin(Context context, String key) {
      SharedPreferences preferences = context.getSharedPreferences("IsFirstLogin", 0);
      boolean first;
      if(preferences.getBoolean(key, true)) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean(key, false);
         editor.commit();
         first = true;
      } else {
         first = false;
      }

      return first;
   }

   /**
    * The same one-shot pattern, with one fixed key in its own preferences file.
    */
   public boolean checkFirstRun(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("IsFirstRun", 0);
      boolean first;
      if(preferences.getBoolean("isfirstrun", true)) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("isfirstrun", false);
         editor.commit();
         first = true;
      } else {
         first = false;
      }

      return first;
   }
}
