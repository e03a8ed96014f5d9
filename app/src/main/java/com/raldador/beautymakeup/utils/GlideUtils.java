/*
 * Wraps Glide to load an image source into an ImageView in one of three shapes: as it is,
 * circle-cropped, or through GlideRoundTransform with a given fillet value. A String source that
 * does not start with "http" or "/storage" gets a fixed remote base URL put in front, and String
 * loads keep both source and transformed data in the disk cache; the other source types use
 * Glide's default caching. loadVideoScreenshot decodes one video frame and also passes it to the
 * listener registered through setOnGetBitmapListener, one static slot shared by every call.
 */
package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.security.MessageDigest;

public class GlideUtils {

    public static void setImages(Context context, String object, ImageView iv) {
        setImages(context, object, iv, 0);
    }

    public static void setImages(Context context, String object, ImageView iv, int DefImg) {
        // A null source leaves the view as it is, with no error image shown.
        if (object == null) {
            return;
        }
        // "http" also covers "https", so a full URL or a /storage path loads unchanged, while a
        // name like "a/b.png" becomes the base URL followed by "a/b.png".
        if (!object.startsWith("http") && !object.startsWith("https") && !object.startsWith("/storage")) {
            object = "https://cdn.example/remote/" + object;
        }
        // DiskCacheStrategy.ALL stores both the downloaded data and the resized result, so a later
        // load of the same string into a view of another size skips the download.
        Glide.with(context)
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(DefImg)
                .into(iv);
    }

    public static void setImages(Context context, Bitmap bmp, ImageView iv) {
        Glide.with(context)
                .load(bmp)
                .into(iv);
    }

    public static void setImages(Context context, int resourceId, ImageView iv) {
        Glide.with(context)
                .load(resourceId)
                .into(iv);
    }

    /**
     * A null Uri leaves the view unchanged.
     */
    public static void setImages(Context context, Uri object, ImageView iv) {
        if (object == null || "".equals(object)) {
            return;
        }
        Glide.with(context)
                .load(object)
                .into(iv);
    }

    public static void setImages(Context context, File object, ImageView iv) {
        if (object == null || "".equals(object)) {
            return;
        }
        Glide.with(context)
                .load(object)
                .into(iv);
    }

    public static void setImageCircle(Context context, String object, ImageView iv) {
        if (object == null) {
            return;
        }
        if (!object.startsWith("http") && !object.startsWith("https") && !object.startsWith("/storage")) {
            object = "https://cdn.example/remote/" + object;
        }
        Glide.with(context)
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);
    }

    public static void setImageCircle(Context context, String object, ImageView iv, int errImg) {
        if (object == null) {
            return;
        }
        if (!object.startsWith("http") && !object.startsWith("https") && !object.startsWith("/storage")) {
            object = "https://cdn.example/remote/" + object;
        }
        Glide.with(context)
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .error(errImg)
                .into(iv);
    }

    /**
     * Unlike setImageCircle, the string is loaded as given, with no base URL put in front.
     */
    public static void setImageCircleError(Context context, String object, ImageView iv, int errorDra) {
        if (object == null) {
            return;
        }
        Glide.with(context)
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .error(errorDra)
                .into(iv);
    }

    public static void setImageCircle(Context context, Bitmap object, ImageView iv) {
        Glide.with(context)
                .load(object)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);
    }

    public static void setImageCircle(Context context, int object, ImageView iv) {
        Glide.with(context)
                .load(object)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);
    }

    public static void setImageCircle(Context context, Drawable object, ImageView iv) {
        Glide.with(context)
                .load(object)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);

    }

    public static void setImageCircle(Context context, Uri object, ImageView iv) {
        Glide.with(context)
                .load(object)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);

    }


    /**
     * object must not be null, because startsWith is called on it before anything else; fillet
     * goes straight to GlideRoundTransform.
     */
    public static void setImageFillet(Context context, int fillet, String object, ImageView iv) {
        //圆角角度
        if (!object.startsWith("http") && !object.startsWith("https") && !object.startsWith("/storage")) {
            object = "https://cdn.example/remote/" + object;
        }
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(fillet));
        Glide.with(context)
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(iv);
    }

    public static void setImageFillet(Context context, int fillet, String object, ImageView iv, int errImg) {
        //圆角角度
        if (!object.startsWith("http") && !object.startsWith("https") && !object.startsWith("/storage")) {
            object = "https://cdn.example/remote/" + object;
        }
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(fillet));
        Glide.with(context)
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .error(errImg)
                .into(iv);
    }

    /**
     * Uri, resource and Bitmap sources get the same fillet transform without the URL prefix or the
     * disk cache setting.
     */
    public static void setImageFillet(Context context, int fillet, Uri object, ImageView iv) {
        //圆角角度
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(fillet));
        Glide.with(context)
                .load(object)
                .apply(options)
                .into(iv);
    }

    public static void setImageFillet(Context context, int fillet, int object, ImageView iv) {
        //圆角角度
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(fillet));
        Glide.with(context)
                .load(object)
                .apply(options)
                .into(iv);
    }

    public static void setImageFillet(Context context, int fillet, Bitmap object, ImageView iv) {
        //圆角角度
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(fillet));
        Glide.with(context)
                .load(object)
                .apply(options)
                .into(iv);
    }


    /**
     * One static slot: each setOnGetBitmapListener replaces the previous listener, and it stays
     * held until replaced. loadVideoScreenshot calls it without a null check, so it must be set
     * before a frame decodes.
     */
    private static GlideUtils.OnGetBitmapListener mOnGetBitmapListener;

    public static void setOnGetBitmapListener(GlideUtils.OnGetBitmapListener onGetBitmapListener) {
        mOnGetBitmapListener = onGetBitmapListener;
    }

    public interface OnGetBitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * 获取视频缩略图
     *
     * @param context
     * @param uri         视频地址
     * @param imageView   缩略图展示控件
     * @param frameTimeMs 要获取的帧的时间（微秒）
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMs) {
        //请求创建ImageView宽高大小的bitmap，如果需要视频原始大小则使用override指定
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMs);
        // OPTION_CLOSEST asks for the frame nearest the requested time, not only the nearest key
        // frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        //将获取到的bitmap回调给监听者
        requestOptions.transform(new BitmapTransformation() {
            // Leaves the pixels unchanged and serves only as a hook on the decoded frame. Glide
            // runs transforms on its decode threads, so the listener is called off the main
            // thread, and a load served from the memory cache skips transform and so skips the
            // listener.
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                mOnGetBitmapListener.onBitmap(toTransform);
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

}
