/*
 * Groups the device's images by album name. Construct a helper with getHelper, call init and
 * setGetAlbumList, then execute it. doInBackground reads the context set by init, so init has to
 * come first.
 */
package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.raldador.beautymakeup.view.my.bean.PhotoUpImageBucket;
import com.raldador.beautymakeup.view.my.bean.PhotoUpImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images into albums (buckets), newest first, off the main thread, and hands
 * them to the GetAlbumList callback on the main thread. A task runs once, so getHelper gives a new
 * one each time.
 */
public class PhotoUpAlbumHelper extends AsyncTask<Object, Object, List<PhotoUpImageBucket>> {

    private Context context;
    private GetAlbumList getAlbumList;

    public interface GetAlbumList {
        void getAlbumList(List<PhotoUpImageBucket> list);
    }

    public static PhotoUpAlbumHelper getHelper() {
        return new PhotoUpAlbumHelper();
    }

    public void init(Context context) {
        // The application context is kept, so a running task does not hold on to the screen that
        // started it.
        this.context = context.getApplicationContext();
    }

    public void setGetAlbumList(GetAlbumList getAlbumList) {
        this.getAlbumList = getAlbumList;
    }

    @Override
    protected List<PhotoUpImageBucket> doInBackground(Object... params) {
        // A LinkedHashMap keeps albums in the order they are first met, and rows come newest
        // first, so each album is placed by its newest image.
        Map<String, PhotoUpImageBucket> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // The query may return null; the loop checks for that, and try-with-resources skips
        // closing a null cursor.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                // Images with no album name share one bucket under a null key.
                PhotoUpImageBucket bucket = buckets.get(name);
                if (bucket == null) {
                    bucket = new PhotoUpImageBucket(name);
                    buckets.put(name, bucket);
                }
                bucket.getImageList().add(new PhotoUpImageItem(path));
            }
        }
        return new ArrayList<>(buckets.values());
    }

    @Override
    protected void onPostExecute(List<PhotoUpImageBucket> list) {
        // With no callback set, the list is built and then dropped.
        if (getAlbumList != null) {
            getAlbumList.getAlbumList(list);
        }
    }
}
