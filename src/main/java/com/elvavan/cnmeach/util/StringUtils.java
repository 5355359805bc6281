/*
 * Static string helpers: blank checks, same-day comparison, UTF-8 encoding, email, mobile and
 * digit checks, phone masking, digit-run extraction, "@mk" removal and random strings. The only
 * shared state in use is the email pattern, compiled once at class load.
 */
package com.elvavan.cnmeach.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
   private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
   private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
   private static String emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
   private static Pattern emailPattern;

   public static boolean isEmpty(String s) {
      return s == null || s.trim().length() == 0;
   }

   public static String cutAtSign(String s) {
      if(s != null && !s.trim().equals("")) {
         int index = s.indexOf("@");
         if(index != -1) {
            s = s.substring(0, index);
         }
      }

      return s;
   }

   /**
    * Compares day, month and year in the default time zone and ignores the time of day; null
    * throws.
    */
   public static boolean isSameDay(Date first, Date second) {
      return first.getDate() == second.getDate() && first.getMonth() == second.getMonth() && first.getYear() == second.getYear();
   }

   /**
    * The text as UTF-8 bytes; null for null.
    */
   public static byte[] toBytes(String s) {
      return s == null ? null : s.getBytes(java.nio.charset.Charset.forName("UTF-8"));
   }

   public static boolean isBlank(String s) {
      // The literal "null" in any case is also blank, but only untrimmed, so " null " is not.
      return s == null || "".equals(s.trim()) || "null".equalsIgnoreCase(s);
   }

   public static boolean isEmail(String s) {
      return emailPattern.matcher(s).matches();
   }

   public static boolean isMobileNumber(String s) {
      // True for 11 or more digits starting with '1'; there is no upper limit.
      return TextUtils.isEmpty(s)?false:(TextUtils.isDigitsOnly(s)?(s.length() < 11?false:s.startsWith("1")):false);
   }

   public static boolean isDigits(String s) {
      return TextUtils.isEmpty(s)?false:(TextUtils.isDigitsOnly(s)?s.length() >= 1:false);
   }

   public static String maskPhone(String phone) {
      if(!TextUtils.isEmpty(phone) && phone.length() >= 8) {
         // Every occurrence of the four characters at indexes 3 to 6 is replaced: "13812345678"
         // gives "138****5678".
         String middle = phone.substring(3, 7);
         phone = phone.replace(middle, "****");
         return phone;
      } else {
         return "";
      }
   }

   public static List extractNumbers(String s) {
      ArrayList numbers = new ArrayList();
      // "a12b3" becomes ",12,3", then ["12", "3"] once the empty pieces are dropped.
      String replaced = s.replaceAll("[^0-9]", ",");
      String[] parts = replaced.split(",");
      String[] items = parts;
      int count = parts.length;

      for(int i = 0; i < count; ++i) {
         String part = items[i];
         if(part.length() > 0) {
            numbers.add(part);
         }
      }

      return numbers;
   }

   public static String removeMkTag(String s) {
      if(TextUtils.isEmpty(s)) {
         s = "";
      } else if(s.contains("@mk")) {
         s = s.replace("@mk", "").trim();
      }

      return s;
   }

   /**
    * A digit or a letter with even odds, and upper or lower case with even odds; 65 is 'A' and 97
    * is 'a'. A length of 0 or less gives "".
    */
   public static String randomString(int length) {
      Random random = new Random();
      String result = "";

      for(int i = 0; i < length; ++i) {
         String kind = "num";
         if(random.nextInt(2) % 2 == 0) {
            kind = "char";
         }

         if("char".equalsIgnoreCase(kind)) {
            int base;
            if(random.nextInt(2) % 2 == 0) {
               base = 65;
            } else {
               base = 97;
            }

            result = result + (char)(base + random.nextInt(26));
         } else if("num".equalsIgnoreCase(kind)) {
            result = result + String.valueOf(random.nextInt(10));
         }
      }

      return result;
   }

   static {
      emailPattern = Pattern.compile(emailRegex);
   }
}
