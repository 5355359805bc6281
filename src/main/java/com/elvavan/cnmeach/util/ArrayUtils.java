package com.elvavan.cnmeach.util;

import android.content.Context;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.Calendar;
import java.util.Random;

/**
 * Small static helpers shared by the chat, profile and request code.
 */
public class ArrayUtils {

    private static final Random random = new Random();

    /**
     * Position of the first entry equal to value, or -1 (also for a null array).
     */
    public static int indexOf(Object[] array, String value) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Birth years offered by the date pickers, oldest first, ending with the current year.
     */
    public static String[] getYears() {
        int last = Calendar.getInstance().get(Calendar.YEAR);
        int first = 1940;
        String[] years = new String[last - first + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(first + i);
        }
        return years;
    }

    /**
     * Shows the level through the view's level-list drawable.
     */
    public static void setLevelIcon(ImageView view, int level) {
        if (view != null) {
            view.setImageLevel(level);
        }
    }

    /**
     * Null becomes "".
     */
    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    /**
     * A user id or JID without its domain, e.g. "123@mk" gives "123".
     */
    public static String normalize(String jid) {
        return safeString(StringUtils.cutAtSign(jid));
    }

    /**
     * The id shown to users: the JID without the "@mk" server part and any other domain.
     */
    public static String formatDisplayId(String jid) {
        return normalize(StringUtils.removeMkTag(jid));
    }

    /**
     * True when the text contains a blocked keyword: the bundled keyword_filtering list first, then
     * the words the server sent (App.forbiddenWords).
     */
    public static boolean containsKeyword(Context context, String text) {
        if (TextUtilsCompat.isEmpty(text)) {
            return false;
        }
        for (String word : context.getResources().getStringArray(R.array.keyword_filtering)) {
            if (!TextUtilsCompat.isEmpty(word) && text.contains(word)) {
                return true;
            }
        }
        for (String word : App.forbiddenWords) {
            if (!TextUtilsCompat.isEmpty(word) && text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A chat message is held back behind the money limit when it carries blocked content.
     */
    public static boolean isMoneyLimitMessage(Context context, String body) {
        return containsKeyword(context, body);
    }

    /**
     * Request time in seconds, as text.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * A random positive number used once per signed request.
     */
    public static int getRandomKey() {
        return random.nextInt(Integer.MAX_VALUE);
    }

    private static final class TextUtilsCompat {
        static boolean isEmpty(String s) {
            return s == null || s.length() == 0;
        }
    }
}
