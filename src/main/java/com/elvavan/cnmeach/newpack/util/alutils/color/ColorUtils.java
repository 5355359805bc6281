/*
 * Returns the colour value of a resource id through the context's resources.
 */
package com.elvavan.cnmeach.newpack.util.alutils.color;

import android.content.Context;

/**
 * 获取color3
 *
 */
public class ColorUtils {
    public static int getColor3(Context context, int resId){
        return context.getResources().getColor(resId);
    }
}
