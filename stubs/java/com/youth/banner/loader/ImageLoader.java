/*
 * Stand-in for Banner 1.4 (not served; 2.x has another API): puts one banner image into a view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
