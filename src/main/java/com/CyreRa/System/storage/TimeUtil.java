package com.CyreRa.System.storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
   // Combines today's date with the given time and returns that moment one day later.
   public static long getNextDayMillis(String time) {
      Date date = new Date();
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      String today = format.format(date);
      StringBuilder builder = new StringBuilder(today);
      // No separator is added, so time must start with a space, e.g. " 08:30", to match the
      // pattern below.
      String dateTime = builder.append(time).toString();
      format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      // Stays 0 when parsing fails.
      long millis = 0L;

      try {
         date = format.parse(dateTime);
         GregorianCalendar calendar = new GregorianCalendar();
         calendar.setTime(date);
         // The calendar rolls over month and year ends.
         calendar.add(Calendar.DAY_OF_YEAR, 1);
         millis = calendar.getTimeInMillis();
      } catch (ParseException e) {
         e.printStackTrace();
      }

      return millis;
   }
}
