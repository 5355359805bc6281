/*
 * Sizes chat images against the screen width before showing them in a FrameLayout. setImageFit
 * reads the drawable's intrinsic size, asks computeFitSize for a target size, logs both sizes and
 * applies the result with left or right gravity. computeFitSize picks a branch from
 * classifyAspect's width class and the height band. Its three bounds come from App.screenWidth: a
 * fifteenth, a third and two thirds.
 */
package com.elvavan.cnmeach.newpack.util;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

public class ImageSizeUtils {

	public static void setImageFit(ImageView img, Drawable drawable, boolean toRight) {
		// A drawable with no intrinsic size reports -1 here, and that value goes into the
		// arithmetic below.
		int widthHeight [] = new int[2];
        widthHeight[0] = drawable.getIntrinsicWidth();
        widthHeight[1] = drawable.getIntrinsicHeight();
        int widthHeightFitted[] = computeFitSize(widthHeight);
        
        LogUtil.error("图片原始 宽=" + widthHeight[0] + "，高=" + widthHeight[1]);
        LogUtil.error("图片转化后的 宽=" + widthHeightFitted[0] + "，高=" + widthHeightFitted[1]);
        
        if (toRight) {
        	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthHeightFitted[0], widthHeightFitted[1], Gravity.RIGHT);
			img.setLayoutParams(params);
		} else {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthHeightFitted[0], widthHeightFitted[1], Gravity.LEFT);
			img.setLayoutParams(params);
		}
        img.setImageDrawable(drawable);
		
	}
	
	/**
	 * Looks only at src[0]. On a 720-wide screen the bounds are 48 and 240, so a width of 30 gives
	 * 0, 100 gives 1 and 300 gives 2.
	 */
	public static int classifyAspect(int [] src) {
		int verticalAspect = App.screenWidth / 15;
		int horizontalAspect = App.screenWidth / 3;
		
		int srcWidth = src[0];
		
		if (srcWidth < verticalAspect) {
			//局特窄类型
			return 0;
		} else if (srcWidth >= verticalAspect && srcWidth <= horizontalAspect) {
			//正常类型
			return 1;
		} else {
			//矮宽型
			return 2;
		}
		
	}
	
	/**
	 * The worked examples below assume a 720-wide screen: units 48, tops 480 and aspectType 240.
	 */
	public static int[] computeFitSize(int[] src) {
		int units = App.screenWidth / 15;
		int tops = App.screenWidth * 2 / 3;
		int aspectType = App.screenWidth / 3;
		
		int[] dist = new int[2];
		
		int width = src[0];
		int height = src[1];
		
		switch (classifyAspect(src)) {
		case 0:
			// A narrow, short image has its longer side scaled to 240 with the ratio kept, so
			// 40×20 becomes 240×120.
			if (height < units) {
				
				if (width > height) {
					dist[0] = aspectType;
					dist[1] = (height * aspectType) / width;
				} else if (width == height) {
					dist[0] = aspectType;
					dist[1] = aspectType;
				} else {
					dist[0] = (width * aspectType) / height;
					dist[1] = aspectType;
				}
				
			}else if (height >= units && height <= tops) {
				// The width is forced to 48 and the height scaled and capped at 480, so 30×300
				// becomes 48×480.
				dist[0] = units;
				dist[1] = (height * units) / width;
				
				if (dist[1] > tops) {
					dist[1] = tops;
				}
			} else {
				dist[0] = units;
				dist[1] = tops;
			}
			break;
			
		case 1:
			// The height is raised to 48 and the width scaled, with the width capped at 240, so
			// 100×40 becomes 120×48.
			if (height < units) {
				dist[0] = (width * units) / height;
				dist[1] = units;
				
				if (dist[0] > aspectType) {
					dist[0] = aspectType;
				}
			}else if (height >= units && height <= tops) {
				dist[0] = width;
				dist[1] = height;
				
				// In this class the width is at most 240, so only a width of exactly 240 passes.
				// Any other width is rescaled to 240, so 100×200 becomes 240×480.
				boolean flag = dist[0] >= aspectType && dist[0] <= aspectType * 2;
				
				if (!flag) {
					dist[0] = aspectType;
					dist[1] = (height * aspectType) / width;
				}
			} else {
				// A tall image keeps its width, and its height is clipped to 480 without scaling.
				dist[0] = width;
				dist[1] = tops;
			}
			break;

		case 2:
			// Wide images are fixed at width 240, with the height raised to 48 or kept as it is.
			if (height < units) {
				dist[0] = aspectType;
				dist[1] = units;
			} else if (height >= units && height <= tops) {
				dist[0] = aspectType;
				dist[1] = height;
			} else {
				// A wide image taller than 480 has its longer side scaled to 240, so 600×900
				// becomes 160×240.
				if (width > height) {
					dist[0] = aspectType;
					dist[1] = (height * aspectType) / width;
				} else if (width == height) {
					dist[0] = aspectType;
					dist[1] = aspectType;
				} else {
					dist[0] = (width * aspectType) / height;
					dist[1] = aspectType;
				}
			}
			break;

		// classifyAspect returns only 0, 1 or 2, so it never leads here.
		default:
			dist[0] = width;
			dist[1] = height;
			break;
		}
		
		return dist;
	}
	
}
