/*
 * Lets the user crop a picture and hands the result back to the caller. onCreate reads the crop
 * settings from the intent extras. It then either decodes a local file through loadBitmap and
 * shows it with setupCropView, or passes a download URL to the shared ImageLoader. On confirm,
 * cropAndSave cuts the crop window's rectangle out of sourceBitmap, may clear everything outside a
 * circle, and may resize the result to outputX by outputY. The result goes back inline or to a
 * background job, and saveBitmap writes a bitmap to outputUri and finishes. The cropped flag makes
 * the crop run once and makes CropImageView ignore touches afterwards.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CropUtil;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.CropTouchHelper;
import com.elvavan.cnmeach.view.CropWindow;
import com.elvavan.cnmeach.view.DecodeManager;
import com.elvavan.cnmeach.view.ThreadRegistry;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImage extends MonitoredActivity {
   private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
   private Uri sourceUri = null;
   private Uri outputUri = null;
   /**
    * Set when the circleCrop extra is present. It starts the aspect at 1:1, keeps an alpha channel
    * in the cropped bitmap and clears the area outside the circle.
    */
   boolean circleCrop = false;
   final Handler uiHandler = new Handler();
   int aspectX;
   int aspectY;
   /**
    * Target size from the outputX and outputY extras. Missing extras give 0, which turns off both
    * the upscaling in loadBitmap and the resize step in cropAndSave.
    */
   int outputX;
   int outputY;
   private boolean scale;
   private boolean scaleUpIfNeeded = true;
   boolean ready = true;
   /**
    * Token handed to DecodeManager.cancelAll in onPause.
    */
   private final ThreadRegistry monitor = new ThreadRegistry();
   private int sampleSize = 1;
   private ImageLoader imageLoader = ImageLoader.getInstance();
   private boolean isFromNet = false;
   private String imageDownloadUrl = "";
   /**
    * Set by cropAndSave before it crops. Once true, further confirm clicks do nothing and
    * CropImageView returns false for every touch.
    */
   boolean cropped;
   private Bitmap croppedBitmap;
   private ContentResolver contentResolver;
   CropImageView cropImageView;
   CropWindow cropWindow;
   /**
    * While true, CropImageView treats touches as choosing among several crop windows rather than
    * dragging one.
    */
   boolean selectingWindow;
   private String imagePath;
   Bitmap sourceBitmap;
   CropTouchHelper touchHelper;
   Runnable faceDetectTask = new CropFaceDetectTask(this);

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.contentResolver = getContentResolver();
      App.pushActivity(this, "CropImage");
      setContentLayout(R.layout.cropimage);
      this.cropImageView = (CropImageView) findViewById(R.id.image);
      getWindow().addFlags(1024);
      findViewById(R.id.discard).setOnClickListener(new CropCancelClickListener(this));
      findViewById(R.id.save).setOnClickListener(new CropConfirmClickListener(this));
      checkStorage(this);
      Bundle extras = getIntent().getExtras();
      if(extras != null) {
         // Circle crop starts at 1:1. The aspectX and aspectY reads below use the current values
         // as their defaults, so explicit extras still override it.
         if(extras.getString("circleCrop") != null) {
            this.circleCrop = true;
            this.aspectX = 1;
            this.aspectY = 1;
         }

         this.imagePath = extras.getString("image-path");
         this.outputUri = this.pathToUri(extras.getString("save_path"));
         this.isFromNet = extras.getBoolean("isBitmapFromNet");
         this.imageDownloadUrl = extras.getString("imageDownloadUrl");
         this.sourceUri = this.pathToUri(this.imagePath);
         this.aspectX = extras.getInt("aspectX", this.aspectX);
         this.aspectY = extras.getInt("aspectY", this.aspectY);
         this.outputX = extras.getInt("outputX");
         this.outputY = extras.getInt("outputY");
         this.scale = extras.getBoolean("scale", true);
         this.scaleUpIfNeeded = extras.getBoolean("scaleUpIfNeeded", true);
         // A remote image is loaded asynchronously into the view by ImageLoader and its listener,
         // so the local decode and setupCropView are not reached on that path.
         if(!this.isFromNet) {
            this.sourceBitmap = this.loadBitmap(this.imagePath);
            // A file that cannot be opened or decoded closes the activity at once.
            if(this.sourceBitmap == null) {
               this.finish();
            } else {
               this.setupCropView();
            }
         } else {
            this.imageLoader.displayImage(this.imageDownloadUrl, this.cropImageView, new CropImageLoadListener(this));
            return;
         }
      }

   }

   /**
    * A null path gives null. loadBitmap then returns null, and saveBitmap skips writing.
    */
   private Uri pathToUri(String path) {
      return path == null ? null : Uri.fromFile(new File(path));
   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   /**
    * Maps the EXIF orientation tag to a rotation of 90, 180 or 270 degrees. Any other tag value, a
    * missing tag, an empty or null path, or an IOException gives 0.
    */
   private int getExifRotation(String imagePath) {
      int orientation = 0;
      if(imagePath != null && imagePath.length() != 0) {
         try {
            switch(new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
               case ExifInterface.ORIENTATION_ROTATE_180:
                  orientation = 180;
                  break;
               case ExifInterface.ORIENTATION_ROTATE_90:
                  orientation = 90;
                  break;
               case ExifInterface.ORIENTATION_ROTATE_270:
                  orientation = 270;
                  break;
            }
         } catch (IOException e) {
            e.printStackTrace();
         }

         return orientation;
      } else {
         return 0;
      }
   }

   /**
    * Decodes in two passes: bounds only, to pick a power-of-two sample size, then the pixels. The
    * pixels are rotated to match EXIF and, when smaller than the output size in both directions,
    * scaled up by a whole factor. Returns null on an IOException or on a failed decode or
    * rotation.
    */
   private Bitmap loadBitmap(String path) {
      int sampleSize = 1;
      Uri sourceUri = this.pathToUri(path);
      if(sourceUri == null) {
         return null;
      } else {
         BitmapFactory.Options dbo = null;
         Bitmap sampledBitmap = null;

         try {
            dbo = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
            // stream is reopened below for the real decode.
            dbo.inJustDecodeBounds = true;
            InputStream is = this.contentResolver.openInputStream(sourceUri);
            BitmapFactory.decodeStream(is, null, dbo);
            is.close();
            // downsample large images to roughly 1024 px on the longer side
            if(dbo.outHeight > 1024 || dbo.outWidth > 1024) {
               // The exponent is log base 2 of (longer side / 1024), rounded to the nearest whole
               // number. A 3000 px side gives log(0.341)/log(0.5) ≈ 1.55, rounded to 2, so
               // inSampleSize 4 and about 750 px. A 2048 px side gives exactly 1, so 2 and 1024
               // px.
               sampleSize = (int) Math.pow(2.0D, (double) ((int) Math.round(Math.log(1024.0D / (double) Math.max(dbo.outHeight, dbo.outWidth)) / Math.log(0.5D))));
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            is = this.contentResolver.openInputStream(sourceUri);
            sampledBitmap = BitmapFactory.decodeStream(is, null, options);
            int degrees = this.getExifRotation(path);
            if(degrees > 0) {
               Matrix m = new Matrix();
               m.preRotate((float) degrees);

               try {
                  // createBitmap with the rotation matrix builds a rotated copy. Any Exception
                  // here is treated like a failed decode.
                  sampledBitmap = Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.getWidth(), sampledBitmap.getHeight(), m, true);
               } catch (Exception e) {
                  e.printStackTrace();
                  sampledBitmap = null;
               }
            }

            if(sampledBitmap == null) {
               ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtThisImageError));
               is.close();
               return null;
            } else {
               // Upscales only when both sides are below the output size, using integer division.
               // A 200x150 image with output 500x500 gives max(2, 3) = 3, so 600x450. With outputX
               // or outputY at 0 the test is false.
               if(sampledBitmap.getWidth() > 0 && sampledBitmap.getHeight() > 0 && sampledBitmap.getWidth() < this.outputX && sampledBitmap.getHeight() < this.outputY) {
                  try {
                     int scale = Math.max(this.outputX / sampledBitmap.getWidth(), this.outputY / sampledBitmap.getHeight());
                     sampledBitmap = BitmapLoader.scaleBitmap(sampledBitmap, sampledBitmap.getWidth() * scale, sampledBitmap.getHeight() * scale);
                  } catch (Exception e) {
                     e.printStackTrace();
                     sampledBitmap = null;
                  }
               }

               is.close();
               return sampledBitmap;
            }
         } catch (IOException e) {
            return null;
         }
      }
   }

   /**
    * Does nothing once the activity is finishing. Otherwise it shows sourceBitmap with the view's
    * base matrix reset, then runs CropBitmapLoader as a background job with a loading message,
    * posting through uiHandler.
    */
   final void setupCropView() {
      if(!this.isFinishing()) {
         this.cropImageView.setImageBitmapResetBase(this.sourceBitmap, true);
         CropUtil.startBackgroundJob(this, null, this.getString(R.string.string_loadging_tips), new CropBitmapLoader(this), this.uiHandler);
      }
   }

   /**
    * Runs at most once: cropped is set before any work. A null cropWindow leaves the flag false,
    * so a later call can still crop.
    */
   final void cropAndSave() {
      if(!this.cropped) {
         if(this.cropWindow != null) {
            this.cropped = true;
            Rect r = this.cropWindow.getCropRect();
            int width = r.width();
            int height = r.height();
            // RGB_565 has no alpha channel, so the transparent corners of a circle crop need
            // ARGB_8888.
            Bitmap.Config croppedImageConfig = this.circleCrop?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565;
            this.croppedBitmap = Bitmap.createBitmap(width, height, croppedImageConfig);
            Canvas canvas = new Canvas(this.croppedBitmap);
            Rect dstRect = new Rect(0, 0, width, height);
            // Copies the crop rectangle of sourceBitmap, in image pixels, into the new bitmap at
            // 1:1 size.
            canvas.drawBitmap(this.sourceBitmap, r, dstRect, null);
            if(this.circleCrop) {
               Canvas c = new Canvas(this.croppedBitmap);
               Path p = new Path();
               p.addCircle((float) width / 2.0F, (float) height / 2.0F, (float) width / 2.0F, Path.Direction.CW);
               // DIFFERENCE clips to everything outside the circle, and CLEAR makes those pixels
               // transparent. The radius is half the width, so a non-square crop gets a circle
               // sized by its width.
               c.clipPath(p, Region.Op.DIFFERENCE);
               c.drawColor(0, PorterDuff.Mode.CLEAR);
            }

            if(this.outputX != 0 && this.outputY != 0) {
               if(this.scale) {
                  Bitmap b = this.croppedBitmap;
                  // transform can return its own input. The old bitmap is recycled only when a new
                  // one was made; otherwise the result itself would be recycled.
                  this.croppedBitmap = CropUtil.transform(new Matrix(), this.croppedBitmap, this.outputX, this.outputY, this.scaleUpIfNeeded);
                  if(b != this.croppedBitmap) {
                     b.recycle();
                  }
               } else {
                  Bitmap b = Bitmap.createBitmap(this.outputX, this.outputY, Bitmap.Config.RGB_565);
                  Canvas c = new Canvas(b);
                  Rect source = this.cropWindow.getCropRect();
                  Rect dest = new Rect(0, 0, this.outputX, this.outputY);
                  // Without scaling, the crop is centred on the output size. A 400-wide crop into
                  // 300 gives deltaX 50, trimming 50 px from each side of the source. A 200-wide
                  // crop gives -50, leaving a 50 px border on each side of the destination.
                  int deltaX = (source.width() - dest.width()) / 2;
                  int deltaY = (source.height() - dest.height()) / 2;
                  source.inset(Math.max(0, deltaX), Math.max(0, deltaY));
                  dest.inset(Math.max(0, -deltaX), Math.max(0, -deltaY));
                  c.drawBitmap(this.sourceBitmap, source, dest, null);
                  this.croppedBitmap.recycle();
                  this.croppedBitmap = b;
               }
            }

            Bundle myExtras = this.getIntent().getExtras();
            // Callers that pass a data parcelable or set return-data get the bitmap inside the
            // result intent. Any other caller has it handed to CropImageUpdater on a background
            // job.
            if(myExtras != null && (myExtras.getParcelable("data") != null || myExtras.getBoolean("return-data"))) {
               Bundle extras = new Bundle();
               extras.putParcelable("data", this.croppedBitmap);
               this.setResult(RESULT_OK, (new Intent()).setAction("inline-data").putExtras(extras));
               this.finish();
            } else {
               Bitmap b = this.croppedBitmap;
               CropUtil.startBackgroundJob(this, null, this.getString(R.string.string_processing_pic), new CropImageUpdater(this, b), this.uiHandler);
            }

         }
      }
   }

   /**
    * Writes the bitmap to outputUri in compressFormat at quality 100. RESULT_OK, with an intent
    * whose action is the output path, is set only when compress reports success. A null outputUri,
    * a null stream or an IOException sets no result. The bitmap is recycled and the activity
    * finishes in every case, so it must not be used afterwards.
    */
   void saveBitmap(Bitmap returnValue) {
      if(this.outputUri != null) {
         OutputStream stream = null;
         boolean saved = false;

         try {
            stream = this.contentResolver.openOutputStream(this.outputUri);
            if(stream != null) {
               saved = returnValue.compress(this.compressFormat, 100, stream);
            }
         } catch (IOException e) {
            ;
         } finally {
            CropUtil.closeSilently(stream);
         }

         if(saved) {
            Bundle extras = new Bundle();
            this.setResult(RESULT_OK, (new Intent(this.outputUri.getPath())).putExtras(extras));
         }
      }

      returnValue.recycle();
      this.finish();
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Cancels DecodeManager work for the monitor token when the screen leaves the foreground.
      DecodeManager.getInstance().cancelAll(this.monitor);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Frees both bitmaps. After this neither field may be drawn or reused.
      if(this.sourceBitmap != null) {
         this.sourceBitmap.recycle();
      }

      if(this.croppedBitmap != null) {
         this.croppedBitmap.recycle();
      }

   }

   @Override
   public void finish() {
      super.finish();
   }

   /**
    * Only shows a toast when storage is missing, being prepared or short of space. It does not
    * stop cropping.
    */
   public static void checkStorage(Activity av) {
      int error = getAvailableSpaceMb();
      showStorageStatus(av, error);
   }

   public static void showStorageStatus(Activity av, int error) {
      String message = null;
      // -1 means no card, or one still being checked. The -2 that getAvailableSpaceMb returns when
      // StatFs throws is not -1 but is below 1, so it reports "Not enough space". Any value of 1
      // or more shows nothing.
      if(error == -1) {
         if("checking".equals(Environment.getExternalStorageState())) {
            message = "Preparing card";
         } else {
            message = "No storage card";
         }
      } else if(error < 1) {
         message = "Not enough space";
      }

      if(message != null) {
         Toast.makeText(av, message, 5000).show();
      }

   }

   /**
    * Multiplies available blocks by block size, divides by 400000 and truncates. The result is
    * therefore 0 or more, or -2 on an exception, and never -1.
    */
   public static int getAvailableSpaceMb() {
      int free = -2;

      try {
         String storagePath = Environment.getExternalStorageDirectory().toString();
         StatFs stat = new StatFs(storagePath);
         float bytesAvailable = (float)stat.getAvailableBlocks() * (float)stat.getBlockSize();
         free = (int)(bytesAvailable / 400000.0F);
      } catch (Exception e) {
         ;
      }

      return free;
   }
}
