/*
 * Every public method goes through the same two steps: load checks the context and starts a Glide
 * request for the URL, and into applies that method's RequestOptions and targets the view. Nothing
 * happens when either the request or the view is null. The options differ only in scaling and
 * shape: centre crop, six-dp rounded corners, fit-XY stretch, fit-centre or a circle, each with or
 * without a placeholder.
 */
package com.cyberia.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide image loading. Placeholders are shown while loading and when the load fails. Nothing is
 * loaded for a destroyed activity (Glide refuses those).
 */
public class ImageLoaderUtils {
    private static final int CORNER_DP = 6;

    private static RequestBuilder<Drawable> load(Context context, CharSequence url) {
        if (context == null) {
            // A null request tells into to do nothing.
            return null;
        }
        // Checking isFinishing as well also drops loads for a screen that is closing but not yet
        // destroyed.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        // A CharSequence URL is turned into a String, so both public signatures share one request
        // type.
        return Glide.with(context).load(url == null ? null : url.toString());
    }

    private static void into(RequestBuilder<Drawable> request, RequestOptions options,
                             ImageView imageView) {
        if (request != null && imageView != null) {
            request.apply(options).into(imageView);
        }
    }

    private static RequestOptions placeholder(int placeholder) {
        // The same resource serves as placeholder and error image, so a failed load leaves the
        // placeholder showing.
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    private static RequestOptions corners(int placeholder) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image;
        // the radius is converted from dp, e.g. 6 dp at density 3 gives 18 px.
        return placeholder(placeholder).transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(CORNER_DP)));
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        into(load(context, url), placeholder(placeholder).centerCrop(), imageView);
    }

    public static void displayCor(Context context, ImageView imageView, String url, int placeholder) {
        into(load(context, url), corners(placeholder), imageView);
    }

    public static void displayCornera(Context context, ImageView imageView, String url, int placeholder) {
        into(load(context, url), corners(placeholder), imageView);
    }

    public static void displayCorners(Context context, ImageView imageView, String url, int placeholder) {
        into(load(context, url), corners(placeholder), imageView);
    }

    public static void displayCornersx(Context context, ImageView imageView, String url, int placeholder) {
        into(load(context, url), corners(placeholder), imageView);
    }

    /** Rounded corners without a placeholder. */
    public static void displayCornersno(Context context, ImageView imageView, String url) {
        into(load(context, url), new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(DisplayUtil.dip2px(CORNER_DP))), imageView);
    }

    /** Centre-cropped, without a placeholder. */
    public static void displayCornersnos(Context context, ImageView imageView, CharSequence url) {
        into(load(context, url), new RequestOptions().centerCrop(), imageView);
    }

    /** Stretched to fill the view. */
    public static void displayFITXY(Context context, ImageView imageView, String url, int placeholder) {
        if (imageView != null) {
            // FIT_XY is set on the view and dontTransform stops Glide from cropping, so the image
            // is stretched to the view's bounds.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        into(load(context, url), placeholder(placeholder).dontTransform(), imageView);
    }

    /** Stretched to fill the view, which is first given the height height (pixels). */
    public static void displayFITXY(Context context, ImageView imageView, String url, int placeholder, int height) {
        // Without layout params, the height is left as is and only the image is loaded.
        if (imageView != null && imageView.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // height is in pixels; callers working in dp can convert with DisplayUtil.dip2px.
            params.height = height;
            imageView.setLayoutParams(params);
        }
        displayFITXY(context, imageView, url, placeholder);
    }

    /** Scaled to fit inside the view, keeping its aspect ratio. */
    public static void displayNoYFITXY(Context context, ImageView imageView, String url, int placeholder) {
        into(load(context, url), placeholder(placeholder).fitCenter(), imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url, int placeholder) {
        // circleCrop cuts the image to a circle as wide as its shorter side.
        into(load(context, url), placeholder(placeholder).circleCrop(), imageView);
    }

    /** Decodes a local image file; null when it is missing or not an image. */
    public static Bitmap getLoacalBitmap(String path) {
        if (path == null) {
            return null;
        }
        // Decoded at full resolution, with no sampling.
        return BitmapFactory.decodeFile(path);
    }
}
