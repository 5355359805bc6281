/*
 * Draws a set of crop windows over a zoomable image and turns touches into crop edits. Each window
 * keeps its own copy of the image matrix so it stays over the same image pixels. onLayout and
 * zoomTo reset that copy from the view, and postTranslate shifts it by the same delta. Touch
 * handling reads two flags from the owning CropImage, so the view's context must be a CropImage.
 * While selectingWindow is set, touches choose a window, and lifting the finger keeps it and hides
 * the rest; otherwise a touch grabs a window's handle and moves drag it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elvavan.cnmeach.view.CropMode;
import com.elvavan.cnmeach.view.CropWindow;
import com.elvavan.cnmeach.view.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.Iterator;

class CropImageView extends ImageViewTouchBase {
   ArrayList cropWindows = new ArrayList();
   CropWindow focusedWindow = null;
   /**
    * Hit code from CropWindow.getHit for the current drag, passed to handleMotion on each move.
    */
   int activeHandle;
   /**
    * Last touch position, so each move passes only the delta since the previous event.
    */
   float lastTouchX;
   float lastTouchY;
   private Context context;

   public CropImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // With no bitmap shown there is no image matrix to follow, so the windows are left as they
      // are.
      if(this.bitmapDisplayed.getBitmap() != null) {
         Iterator iterator = this.cropWindows.iterator();

         while(iterator.hasNext()) {
            CropWindow cw = (CropWindow)iterator.next();
            cw.matrix.set(this.getImageMatrix());
            cw.refresh();
            if(cw.focused) {
               // Re-zooms so the focused window stays framed after a layout change.
               this.zoomToWindow(cw);
            }
         }

      }
   }

   @Override
   protected void zoomTo(float deltaScale, float centerX, float centerY) {
      super.zoomTo(deltaScale, centerX, centerY);

      CropWindow cw;
      // Each window copies the new image matrix and is then refreshed; refresh is the loop's
      // update step.
      for(Iterator iterator = this.cropWindows.iterator(); iterator.hasNext(); cw.refresh()) {
         cw = (CropWindow)iterator.next();
         cw.matrix.set(this.getImageMatrix());
      }

   }

   @Override
   protected void postTranslate(float dx, float dy) {
      super.postTranslate(dx, dy);

      for(int i = 0; i < this.cropWindows.size(); ++i) {
         CropWindow cw = (CropWindow)this.cropWindows.get(i);
         // Applying the same translation keeps each window matrix equal to the image matrix
         // without copying it.
         cw.matrix.postTranslate(dx, dy);
         cw.refresh();
      }

   }

   /**
    * Clears focus on every window, then focuses the first one the touch point hits. getHit
    * returning 1 counts as a miss, so overlapping windows go to the earlier one in the list.
    */
   private void updateSelection(MotionEvent event) {
      int i;
      CropWindow cw;
      for(i = 0; i < this.cropWindows.size(); ++i) {
         cw = (CropWindow)this.cropWindows.get(i);
         cw.setFocus(false);
         cw.refresh();
      }

      // focus the first window hit by the touch point
      for(i = 0; i < this.cropWindows.size(); ++i) {
         cw = (CropWindow)this.cropWindows.get(i);
         int edge = cw.getHit(event.getX(), event.getY());
         if(edge == 1) {
            continue;
         }

         if(!cw.hasFocus()) {
            cw.setFocus(true);
            cw.refresh();
         }
         break;
      }

      this.invalidate();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      CropImage cropImage = (CropImage)this.context;
      if(cropImage.cropped) {
         return false;
      } else {
         switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
               if(cropImage.selectingWindow) {
                  this.updateSelection(event);
               } else {
                  for(int i = 0; i < this.cropWindows.size(); ++i) {
                     CropWindow cw = (CropWindow)this.cropWindows.get(i);
                     int hit = cw.getHit(event.getX(), event.getY());
                     // Only the first window hit takes the drag. Hit code 32 moves the whole
                     // window; every other hit code resizes it.
                     if(hit != 1) {
                        this.activeHandle = hit;
                        this.focusedWindow = cw;
                        this.lastTouchX = event.getX();
                        this.lastTouchY = event.getY();
                        this.focusedWindow.setMode(this.activeHandle == 32?CropMode.Move:CropMode.Grow);
                        break;
                     }
                  }
               }
               break;
            case 1:
               // In selection mode on release (case 1, the ACTION_UP value), the focused window
               // becomes CropImage.cropWindow and the others are hidden. Selection mode then ends,
               // and the early return skips the recentring below. If no window has focus,
               // focusedWindow is simply cleared.
               if(cropImage.selectingWindow) {
                  for(int i = 0; i < this.cropWindows.size(); ++i) {
                     CropWindow cw = (CropWindow)this.cropWindows.get(i);
                     if(cw.hasFocus()) {
                        cropImage.cropWindow = cw;

                        for(int j = 0; j < this.cropWindows.size(); ++j) {
                           if(j != i) {
                              ((CropWindow)this.cropWindows.get(j)).setHidden(true);
                           }
                        }

                        this.zoomToWindow(cw);
                        ((CropImage)this.context).selectingWindow = false;
                        return true;
                     }
                  }
               } else if(this.focusedWindow != null) {
                  // Ending a drag frames the window and sets its mode back to None.
                  this.zoomToWindow(this.focusedWindow);
                  this.focusedWindow.setMode(CropMode.None);
               }

               this.focusedWindow = null;
               break;
            case 2:
               if(cropImage.selectingWindow) {
                  this.updateSelection(event);
               } else if(this.focusedWindow != null) {
                  // handleMotion gets the movement since the last event, then the view pans if the
                  // window has left the visible bounds.
                  this.focusedWindow.handleMotion(this.activeHandle, event.getX() - this.lastTouchX, event.getY() - this.lastTouchY);
                  this.lastTouchX = event.getX();
                  this.lastTouchY = event.getY();
                  this.scrollToWindow(this.focusedWindow);
               }
         }

         switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
               // Recentres after every release, but during moves only when unzoomed, so panning at
               // a higher zoom is not undone mid-drag.
               this.center(true, true);
               break;
            case MotionEvent.ACTION_MOVE:
               if(this.getScale() == 1.0F) {
                  this.center(true, true);
               }
         }

         return true;
      }
   }

   /**
    * Pans just enough to bring drawRect back inside the bound limits. Left overrun takes priority
    * over right, and top over bottom. With boundLeft 0 and r.left -30, dx is 30. If the left edge
    * is inside but r.right 500 exceeds boundRight 480, dx becomes -20.
    */
   private void scrollToWindow(CropWindow focusedWindow) {
      Rect r = focusedWindow.drawRect;
      int dx = Math.max(0, this.boundLeft - r.left);
      int dy = Math.min(0, this.boundRight - r.right);
      int dt = Math.max(0, this.boundTop - r.top);
      int db = Math.min(0, this.boundBottom - r.bottom);
      if(dx == 0) {
         dx = dy;
      }

      if(dt == 0) {
         dt = db;
      }

      if(dx != 0 || dt != 0) {
         this.panBy((float)dx, (float)dt);
      }

   }

   /**
    * Aims for a scale at which the window fills 60% of the view in its tighter direction, never
    * below 1. A 250x200 window in a 1000x800 view at scale 1 gives min(4, 4) x 0.6 = 2.4. That
    * differs from 1 by more than 10% of 2.4, so it animates to 2.4. Smaller changes skip the zoom
    * but still scroll.
    */
   private void zoomToWindow(CropWindow cw) {
      Rect r = cw.drawRect;
      float w = (float)r.width();
      float h = (float)r.height();
      float scaleWidth = (float)this.getWidth() / w;
      float scaleHeight = (float)this.getHeight() / h;
      float scale = this.getScale();
      float z = Math.min(scaleWidth * 0.6F, scaleHeight * 0.6F);
      z = Math.max(1.0F, z * scale);
      if(Math.abs(z - scale) / z > 0.1) {
         // cropRect is in image coordinates. Mapping it through the image matrix gives the zoom
         // centre in view coordinates.
         float[] coordinates = new float[]{cw.cropRect.centerX(), cw.cropRect.centerY()};
         this.getImageMatrix().mapPoints(coordinates);
         this.zoomToAnimated(z, coordinates[0], coordinates[1], 300.0F);
      }

      this.scrollToWindow(cw);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Exceptions raised while drawing are printed rather than thrown.
      try {
         super.onDraw(canvas);

         for(int i = 0; i < this.cropWindows.size(); ++i) {
            ((CropWindow)this.cropWindows.get(i)).draw(canvas);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void addCropWindow(CropWindow cw) {
      this.cropWindows.add(cw);
      this.invalidate();
   }
}
