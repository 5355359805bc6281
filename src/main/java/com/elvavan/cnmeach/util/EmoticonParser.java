/*
 * Turns emoticon tokens in text into inline image spans. A single lazily created instance builds
 * the token names once: the named ones from EmojiTable, then zero-padded "{NN}" tokens. It also
 * builds one alternation regex over those names. replaceEmoticons runs the regex over the text and
 * puts an ImageSpan over each match. The bitmap for each span comes from drawableToBitmap, which
 * doubles the size on large screens.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.elvavan.cnmeach.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmoticonParser {
   private static EmoticonParser instance;
   /**
    * Field initializers run in declaration order, so these three lines cannot be reordered.
    * buildEmoticonNames reads the count, and buildPattern reads the names.
    */
   private int emoticonCount = EmojiTable.emoticonIds.length;
   private String[] emoticonNames = this.buildEmoticonNames();
   private Pattern pattern = this.buildPattern();

   private EmoticonParser() {
   }

   public CharSequence replaceEmoticons(CharSequence text) {
      // Matches are found in the original text but the spans go on this copy; the offsets agree
      // because the copy holds the same characters.
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      Matcher matcher = this.pattern.matcher(text);

      while(matcher.find()) {
         Object bitmap = null;
         if(matcher.group().contains("{")) {
            // For a token like "{07}", substring(1,3) gives "07", which maps to
            // indexResIds[7].
            String number = matcher.group().substring(1, 3);
            // Only the two characters after the brace are tested. When they are digits they give
            // the index. Otherwise the whole token is looked up in EmojiTable.emoticons, and its
            // position picks the resource in codeResIds.
            if(number.matches("\\d*")) {
               int index = Integer.parseInt(number);
               bitmap = drawableToBitmap(App.appContext.getResources().getDrawable(EmojiTable.indexResIds[index]));
            } else {
               int index = ArrayUtils.indexOf(EmojiTable.emoticons, "" + matcher.group());
               bitmap = drawableToBitmap(App.appContext.getResources().getDrawable(EmojiTable.codeResIds[index]));
            }
         }

         // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join the image.
         builder.setSpan(new ImageSpan((Bitmap)bitmap), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      return builder;
   }

   private Pattern buildPattern() {
      // Each name is escaped with Pattern.quote, so '{' matches literally. For names "a" and
      // "{00}" the pattern is (\Qa\E|\Q{00}\E). Alternatives are tried left to right, so when two
      // names could match at the same position, the earlier name wins.
      StringBuilder builder = new StringBuilder(this.emoticonNames.length * 4);
      builder.append('(');
      String[] names = this.emoticonNames;
      int count = names.length;

      for(int i = 0; i < count; ++i) {
         String name = names[i];
         builder.append(Pattern.quote(name));
         builder.append('|');
      }

      // Swaps the trailing '|' for the closing parenthesis. At least one name is needed: with
      // none, the lone '(' becomes ')' and Pattern.compile throws.
      builder.replace(builder.length() - 1, builder.length(), ")");
      return Pattern.compile(builder.toString());
   }

   // Named emoticons come first, the rest are numbered tokens like "{07}".
   private String[] buildEmoticonNames() {
      String[] names = new String[this.emoticonCount];

      for(int i = 0; i < this.emoticonCount; ++i) {
         String name = "";
         if(i < EmojiTable.emoticons.length) {
            name = EmojiTable.emoticons[i];
         } else {
            // Numbered tokens count from 0 after the named ones. With 10 named emoticons, i = 17
            // gives "{07}" and i = 22 gives "{12}".
            int number = i - EmojiTable.emoticons.length;
            name = "{" + (number < 10?"0" + String.valueOf(i - EmojiTable.emoticons.length):String.valueOf(i - EmojiTable.emoticons.length)) + "}";
         }

         names[i] = name;
      }

      return names;
   }

   /**
    * Built on first call and reused afterwards, so the names and the pattern are built only once.
    */
   public static EmoticonParser getInstance() {
      if(instance == null) {
         instance = new EmoticonParser();
      }

      return instance;
   }

   public static Bitmap drawableToBitmap(Drawable drawable) {
      int width = drawable.getIntrinsicWidth();
      int height = drawable.getIntrinsicHeight();
      // Both limits must be exceeded. On a 1080x1920 screen a 48x48 drawable becomes 96x96, while
      // a 720x1280 screen keeps it at 48x48.
      if(App.screenWidth > 720 && App.screenHeight > 1280) {
         width *= 2;
         height *= 2;
      }

      // Opaque drawables use RGB_565, and all others keep their alpha with ARGB_8888.
      Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      // Bounds equal to the bitmap size make the drawable stretch to fill it, which is how the
      // doubled size takes effect.
      drawable.setBounds(0, 0, width, height);
      drawable.draw(canvas);
      return bitmap;
   }
}
