/*
 * Debug logging under the tag "chu" that is skipped unless App.debugConfig reports debugging
 * enabled. Messages use "{}" placeholders, and a trailing Throwable argument becomes an appended
 * stack trace. Long text is cut into pieces of at most 4000 characters before Log.println.
 */
package net.calnovan;

import android.util.Log;

import com.elvavan.cnmeach.App;

import java.util.Arrays;

public class DebugLog {
    public static void debug(String msg, Object... arguments) {
        if (!App.debugConfig.isDebugEnabled()) {
            return;
        }
        printLog(Log.DEBUG, true, msg, arguments);
    }

    private static void printLog(int priority, boolean disableWrap, String msg, Object... arguments) {
        String msg2;
        // Only the last argument is checked. A Throwable in any other position is formatted as an
        // ordinary argument.
        if (arguments == null || arguments.length <= 0 || !(arguments[arguments.length - 1] instanceof Throwable)) {
            msg2 = formatMessage(msg, arguments);
        } else {
            Object[] arguments2 = Arrays.copyOf(arguments, arguments.length - 1);
            Throwable tr = (Throwable) arguments[arguments.length - 1];
            msg2 = formatMessage(msg, arguments2) + "\n" + android.util.Log.getStackTraceString(tr);
        }
        if (disableWrap) {
            while (!msg2.isEmpty()) {
                // Char 10 is the newline, and the search runs backward from index 4000, so the
                // latest break within the limit wins. Example: for 5000 chars with a newline at
                // index 3000, chars 0..2999 are printed and the rest continues from 3001, dropping
                // the newline.
                int newline = msg2.lastIndexOf(10, 4000);
                int end = newline != -1 ? newline : Math.min(4000, msg2.length());
                android.util.Log.println(priority, "chu", msg2.substring(0, end));
                if (newline != -1) {
                    msg2 = msg2.substring(end + 1);
                } else {
                    msg2 = msg2.substring(end);
                }
            }
            return;
        }
        android.util.Log.println(priority, "chu", msg2);
    }

    private static String formatMessage(String template, Object... arguments) {
        String msg2;
        try {
            // Each "{}" becomes "%s". If format fails, for example on a stray percent sign, the
            // raw template followed by the argument array is logged instead.
            msg2 = String.format(template.replaceAll("\\{\\}", "%s"), arguments);
        } catch (Exception e) {
            msg2 = template + Arrays.toString(arguments);
        }
        return msg2;
    }
}
