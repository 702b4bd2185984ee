/*
 * Shows banner images given as Integer ids through PicLoader.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Glide图片加载
 */
public class GlideImageLoader extends ImageLoader
{
  @Override
  public void displayImage(Context context, Object path, ImageView imageView)
  {
    // Non-Integer paths throw ClassCastException.
    int id=(Integer)path;
    PicLoader.load(id, imageView);
  }
}
