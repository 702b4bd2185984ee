package com.weldadex.logisticsdriver.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weldadex.network.config.HostConfig;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.ys.logisticsdriverys.R;

public class PicLoader {
    public static void loadBlurry(String uri, ImageView iv) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }
        // bitmapTransform replaces Glide's default transformations, so the image gets only
        // BlurTransformation's center crop and blur, and it appears with a cross-fade.
        Glide.with(App.appInstance).load(uri).skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(iv);
    }

    public static void loadCircle(String uri, ImageView iv, int errorId) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }

        // errorId serves alike as placeholder, error image and fallback for a null path;
        // CircleCrop crops the image to a circle.
        Glide.with(App.appInstance)
                .load(uri)
                .error(errorId)
                .placeholder(errorId)
                .fallback(errorId)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(iv);
    }

    public static void loadCorner(String uri, ImageView iv, int errorId) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }

        // Corners use 6 dp converted to pixels, with all corner flags false; skipMemoryCache(true)
        // makes each load bypass the memory cache.
        RoundedCornersTransformation multiTransformation = new RoundedCornersTransformation(App.appInstance,
                DisplayUtils.dp2px(6.0F));
        multiTransformation.setExceptCorner(false, false, false, false);
        Glide.with(App.appInstance)
                .load(uri)
                .skipMemoryCache(true)
                .error(errorId)
                .placeholder(errorId)
                .fallback(errorId)
                .transform(multiTransformation)
                .into(iv);
    }

    public static void loadOnly(String uri, ImageView iv) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }

        // Plain load with no placeholder, error image or transformation.
        Glide.with(App.appInstance)
                .load(uri)
                .into(iv);
    }

    public static void loadPic(String uri, com.bumptech.glide.request.target.Target<Drawable> target) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }

        // Delivers the drawable to a caller-supplied Target instead of an ImageView.
        Glide.with(App.appInstance).load(uri).into(target);
    }

    public static void load(String uri, ImageView iv) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }
        // Shows load_pic_bg while loading, and load_pic_failure_bg on error or a null path.
        Glide.with(App.appInstance).load(uri).placeholder(R.mipmap.load_pic_bg).error(R.mipmap.load_pic_failure_bg).fallback(R.mipmap.load_pic_failure_bg).into(iv);
    }

    public static void load(String uri, ImageView iv, int errorId) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = HostConfig.getPicServerHost() + uri;
        }
        // The placeholder stays the default load_pic_bg; errorId covers only the error and
        // null-path cases.
        Glide.with(App.appInstance)
                .load(uri)
                .error(errorId)
                .placeholder(R.mipmap.load_pic_bg)
                .fallback(errorId)
                .into(iv);
    }

    public static void load(int errorId, ImageView iv) {

        // Loads the drawable resource id directly, with no host prefix.
        Glide.with(App.appInstance).load(errorId).into(iv);
    }
}
