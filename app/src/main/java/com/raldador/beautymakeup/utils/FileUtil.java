package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /**
     * A content uri for the file through the app's FileProvider, or null for no file.
     */
    public static Uri fileToUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        return FileProvider.getUriForFile(context, "com.raldador.beautymakeup.fileProvider", file);
    }
}
