// Stand-in for banner 1.x's image loader base (com.youth.banner.loader.ImageLoader); the served
// banner 2.x has no such class. A subclass loads one banner picture into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
