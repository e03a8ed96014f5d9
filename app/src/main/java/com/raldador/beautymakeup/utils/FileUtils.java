/*
 * Copies bundled assets (model files, sticker packages and PNG icons) into the app's external
 * files folder, and lists what is there as paths, base names or decoded bitmaps. The copy helpers
 * skip any target file that already exists, so an asset is copied once and later runs cost little.
 * The listing helpers first create the per-type folder if it is missing, then scan only its
 * top-level files and filter them by lower-cased extension. copyStickerZipFiles and
 * copyStickerIconFiles do both steps in order: they copy the matching assets from the asset folder
 * of the same name, then scan the destination. The remaining helpers build timestamped image files
 * and a DCIM-based working folder.
 */
package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.raldador.beautymakeup.BmApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FileUtils {

    /**
     * Both paths are relative to the assets root, and copyFileIfNeed(Context,String) reuses them
     * under the external files folder, so the "models" subfolder must already exist there or
     * createNewFile throws and the copy returns false.
     */
    public static final String MODEL_NAME_FACE_EXTRA = "models/M_SenseME_Face_Extra_Advanced_6.0.13.model";
    public static final String MODEL_NAME_LIPS_PARSING = "models/M_SenseME_Segment_MouthOcclusion_FastV1_1.1.3.model";

    private static final String SEPARATOR = File.separator;

    /*
     * 功 能：复制文件
     */
    public static boolean copyFileIfNeed(Context context, String name) {
        // getFilePath gives null when there is no external files folder; the method then copies
        // nothing and still returns true.
        String newPath = getFilePath(context, name);
        if (newPath != null) {
            File newFile = new File(newPath);

            // An existing file counts as a finished copy and its content is not compared, so an
            // asset that changes under the same name is not copied again.
            if (!newFile.exists()) {
                try {
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    newFile.createNewFile();
                    InputStream is = context.getApplicationContext().getAssets().open(name);
                    if (is == null) {
                        LogUtils.e("copyMode", "the src is not existed");
                        return false;
                    }
                    FileOutputStream fos = new FileOutputStream(newFile);
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    is.close();
                    fos.close();
                    return true;
                } catch (IOException e) {
                    // Removing the partial file makes the next call see no file and retry, instead
                    // of taking a truncated copy as done.
                    newFile.delete();
                }
                return false;
            }
        }

        return true;
    }

    /**
     * The name may contain subfolders; they are only joined onto the path, never created. Returns
     * null when getExternalFilesDir(null) is null, for example when shared storage is not mounted.
     */
    public static String getFilePath(Context context, String name) {
        String path = null;
        File extDir = context.getApplicationContext().getExternalFilesDir(null);
        if (extDir != null) {
            path = extDir.getAbsolutePath() + File.separator + name;
        }
        return path;
    }

    public static File getOutputMediaFile() {
        return getOutputMediaFile(true);
    }


    /**
     * Only builds the File object and creates the Pictures folder; the image file itself is not
     * created. The name has second resolution, so two calls within the same second return the same
     * path. isPhoto true gives ".png", false gives ".JPEG".
     */
    public static File getOutputMediaFile(boolean isPhoto) {

        // BmApplication.instance must already be set, because this overload takes no Context.
        File mediaStorageDir = BmApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                LogUtils.e("FileUtil", "failed to create directory");
                return null;
            }
        }
        // A fixed locale keeps the pattern's digits the same whatever the device language is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "IMG_" + timeStamp + (isPhoto ? ".png" : ".JPEG"));

        return mediaFile;
    }


    /**
     * Returns absolute paths of .zip and .model files lying directly in <externalFilesDir>/type,
     * with subfolders skipped. The first call on a fresh install creates the folder and returns an
     * empty list. The list follows listFiles order, which the platform does not sort.
     */
    public static List<String> getStickerZipFilesFromSd(Context context, String type) {
        
        List<String> files = new ArrayList<>();
        String relativePath = null;
        String path = null;
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            relativePath = type;
            path = extDir.getAbsolutePath() + File.separator + relativePath;
            File fp = new File(path);
            // mkdir makes only the last level, so a type such as "a/b" needs "a" to exist already.
            if (!fp.exists())
                fp.mkdir();
        }
        File file[] = new File(path).listFiles();
        // listFiles returns null when the path is not a readable directory; both null and empty
        // give an empty result.
        if (file == null || file.length == 0) {
            return files;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                continue;
            String absPath = file[i].getAbsolutePath();
            String relPath = file[i].getPath();
            // Lower-casing makes the extension test ignore case, so "Heart.ZIP" is listed as well.
            String extName = absPath.trim().toLowerCase();
            if (extName.endsWith(".zip") || extName.endsWith(".model"))
                files.add(absPath);
        }

        return files;
    }

    /**
     * Scans the same folder as getStickerZipFilesFromSd but keeps PNG files, keyed by file name
     * without extension. The TreeMap makes iteration sorted by that key. Each decoded bitmap is
     * passed through STUtils.scaleBitmap with 100 and 100 before it is stored.
     */
    public static Map<String, Bitmap> getStickerIconFilesFromSd(Context context, String type) {
        
        Map<String, Bitmap> files = new TreeMap<>();
        String relativePath = null;
        String path = null;
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            relativePath = type;
            path = extDir.getAbsolutePath() + File.separator + relativePath;
            File fp = new File(path);
            if (!fp.exists())
                fp.mkdir();
        }
        File file[] = new File(path).listFiles();
        if (file == null || file.length == 0) {
            return files;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                continue;
            String absPath = file[i].getAbsolutePath();
            String relPath = file[i].getPath();
            String extName = absPath.trim().toLowerCase();
            // The "mode_" test looks at the whole absolute path and not only the file name, so a
            // "mode_" in the folder path drops every file.
            if (extName.endsWith(".png") && absPath.indexOf("mode_") == -1) {
                // "a.png" and "a.PNG" both reduce to key "a"; the one listed later replaces the
                // other.
                files.put(FileUtils.getFileNameNoEx(file[i].getName()), STUtils.scaleBitmap(BitmapFactory.decodeFile(absPath), 100, 100));
            }
        }

        return files;
    }

    /**
     * Same scan and key rules as getStickerIconFilesFromSd, but each value is the absolute path
     * and nothing is decoded.
     */
    public static Map<String, String> getStickerIconUrlFilesFromSd(Context context, String type) {
        
        Map<String, String> files = new TreeMap<>();
        String relativePath = null;
        String path = null;
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            relativePath = type;
            path = extDir.getAbsolutePath() + File.separator + relativePath;
            File fp = new File(path);
            if (!fp.exists())
                fp.mkdir();
        }
        File file[] = new File(path).listFiles();
        if (file == null || file.length == 0) {
            return files;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                continue;
            String absPath = file[i].getAbsolutePath();
            String relPath = file[i].getPath();
            String extName = absPath.trim().toLowerCase();
            if (extName.endsWith(".png") && absPath.indexOf("mode_") == -1) {
                files.put(FileUtils.getFileNameNoEx(file[i].getName()), absPath);
            }
        }

        return files;
    }

    /**
     * Same filter as getStickerZipFilesFromSd but returns base names, e.g. "heart.zip" becomes
     * "heart".
     */
    public static List<String> getStickerNames(Context context, String type) {
        
        List<String> files = new ArrayList<>();
        String relativePath = null;
        String path = null;
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            relativePath = type;
            path = extDir.getAbsolutePath() + File.separator + relativePath;
            File fp = new File(path);
            if (!fp.exists())
                fp.mkdir();
        }
        File file[] = new File(path).listFiles();
        if (file == null || file.length == 0) {
            return files;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                continue;
            String absPath = file[i].getAbsolutePath();
            String extName = absPath.trim().toLowerCase();
            if (extName.endsWith(".zip") || extName.endsWith(".model"))
                files.add(FileUtils.getFileNameNoEx(file[i].getName()));
        }

        return files;
    }

    /**
     * Cuts at the last dot: "a.b.zip" gives "a.b", ".hidden" gives an empty string, and "README"
     * comes back unchanged. Null or empty input is returned as it is.
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * Prefers the shared DCIM folder on external storage, creating it if needed, and falls back to
     * the app's external files root when it can be neither found nor made. Either way the result
     * ends with "/".
     */
    public static String getBaseFolder(Context context) {
        String workingDir;
        String base_folder = Environment.getExternalStorageDirectory() + "/DCIM/";
        File base_folder_file = new File(base_folder);
        if (base_folder_file.exists()) {
            workingDir = base_folder;
        } else if (base_folder_file.mkdirs()) {
            workingDir = base_folder;
        } else {
            File file = context.getExternalFilesDir(null);
            workingDir = file.getAbsolutePath() + "/";
        }
        return workingDir;
    }


    /**
     * Mirrors the asset tree under oldPath into newPath, recursing into subfolders. Trailing
     * separators are trimmed from both, and an empty or "/" oldPath means the assets root. Each
     * file goes through readInputStream, which keeps existing targets. An IOException ends the
     * whole walk at that point, and files copied before it stay.
     */
    public static void copyFilesFromAssets(Context context, String oldPath, String newPath) {
        if (TextUtils.isEmpty(newPath)) {
            return;
        }
        if (newPath.endsWith(SEPARATOR))
            newPath = newPath.substring(0, newPath.length() - 1);
        try {
            String fileNames[];
            if (TextUtils.isEmpty(oldPath) || oldPath.equals(SEPARATOR)) {
                oldPath = "";
            } else {
                if (oldPath.endsWith(SEPARATOR))
                    oldPath = oldPath.substring(0, oldPath.length() - 1);
            }
            AssetManager am = context.getAssets();

            File dir = new File(newPath);
            // The folder is made before anything is written, because readInputStream needs the
            // parent to exist.
            if (!dir.exists())
                dir.mkdirs();

            // An empty listing means oldPath is a single asset file rather than a folder, which
            // the else branch handles.
            fileNames = am.list(oldPath);
            if (fileNames.length > 0) {
                for (String filename : fileNames) {
                    String oldDir = oldPath;
                    if (!TextUtils.isEmpty(oldDir)) {
                        oldDir = oldDir + SEPARATOR + filename;
                    } else {
                        oldDir = filename;
                    }
                    String[] assetList = am.list(oldDir);
                    // AssetManager.list returns an empty array for a file, so a non-empty result
                    // marks a subfolder to recurse into.
                    if (!TextUtils.isEmpty(oldDir) && assetList.length > 0) {
                        copyFilesFromAssets(context, oldDir, newPath + SEPARATOR + filename);
                    } else {
                        InputStream in = am.open(oldDir);
                        readInputStream(newPath + SEPARATOR + filename, in);
                    }
                }
            } else {
                String fileName = newPath + SEPARATOR;
                if (oldPath.contains(SEPARATOR)) {
                    // Keeps only the last segment of oldPath, so "a/b.png" is written to
                    // newPath/b.png; File folds the doubled separator.
                    fileName += oldPath.substring(oldPath.lastIndexOf(SEPARATOR), oldPath.length());
                } else {
                    fileName += oldPath;
                }
                InputStream is = am.open(oldPath);
                readInputStream(fileName, is);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the stream to storageFile only when that file does not exist yet. The stream is
     * closed here either way, and a file left partly written by a failure is deleted. The parent
     * folder must already exist.
     */
    public static void readInputStream(String storageFile, InputStream inputStream) {
        File file = new File(storageFile);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                fos = new FileOutputStream(file);
                int len = -1;
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (fos != null) fos.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both copies read from the asset folder path and write to the same relative folder under
     * external files; their returned lists are dropped.
     */
    public static void copyStickerFiles(Context context, String path) {
        copyStickerZipFiles(context, path);
        copyStickerIconFiles(context, path);
    }


    /**
     * Copies every asset in path whose name contains ".zip" or ".model", then returns what the
     * destination folder holds, using the same filter as getStickerZipFilesFromSd. The result also
     * includes files copied on earlier runs.
     */
    public static List<String> copyStickerZipFiles(Context context, String path) {
        String[] assetList = null;
        List<String> files = new ArrayList<>();
        try {
            assetList = context.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String relativePath = null;
        String dirPath = null;
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            relativePath = path;
            dirPath = extDir.getAbsolutePath() + File.separator + relativePath;
            File fp = new File(dirPath);
            if (!fp.exists())
                fp.mkdir();
        }
        File file[] = null;
        for (int i = 0; i < assetList.length; i++) {
            String name = assetList[i];
            // This test is case-sensitive and matches anywhere in the name, while the listing
            // below uses the lower-cased ending, so "x.zip.bak" is copied but not listed and
            // "X.ZIP" is listed but not copied here.
            if ((name.indexOf(".zip") != -1) || (name.indexOf(".model") != -1)) {
                copyFileIfNeed(context, name, path);
            }
        }

        file = new File(dirPath).listFiles();
        if (file == null || file.length == 0) {
            return files;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                continue;
            String absPath = file[i].getAbsolutePath();
            String relPath = file[i].getPath();
            String extName = absPath.trim().toLowerCase();
            if (extName.endsWith(".zip") || extName.endsWith(".model"))
                files.add(absPath);
        }

        return files;
    }

    /**
     * Copies assets containing ".png" from path, then maps the destination's PNG files by base
     * name, dropping paths with "mode_". Unlike getStickerIconFilesFromSd, bitmaps are stored as
     * decoded, without STUtils.scaleBitmap.
     */
    public static Map<String, Bitmap> copyStickerIconFiles(Context context, String path) {
        String[] assetList = null;
        Map<String, Bitmap> files = new TreeMap<>();
        try {
            assetList = context.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String relativePath = null;
        String dirPath = null;
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            relativePath = path;
            dirPath = extDir.getAbsolutePath() + File.separator + relativePath;
            File fp = new File(dirPath);
            if (!fp.exists())
                fp.mkdir();
        }
        File file[] = null;
        for (int i = 0; i < assetList.length; i++) {
            String name = assetList[i];
            if (name.indexOf(".png") != -1) {
                copyFileIfNeed(context, name, path);
            }
        }

        file = new File(dirPath).listFiles();
        if (file == null || file.length == 0) {
            return files;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                continue;
            String absPath = file[i].getAbsolutePath();
            String relPath = file[i].getPath();
            String extName = absPath.trim().toLowerCase();
            if (extName.endsWith(".png") && absPath.indexOf("mode_") == -1)
                files.put(FileUtils.getFileNameNoEx(file[i].getName()), BitmapFactory.decodeFile(absPath));
        }

        return files;
    }

    /**
     * Works like copyFileIfNeed(Context,String), but the source is assets path/name and the target
     * is <externalFilesDir>/path/name. The callers here create that folder first, which
     * createNewFile needs.
     */
    public static boolean copyFileIfNeed(Context context, String name, String path) {
        String newPath = getFilePath(context, path + File.separator + name);
        if (newPath != null) {
            File newFile = new File(newPath);

            if (!newFile.exists()) {
                try {
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    newFile.createNewFile();
                    InputStream is = context.getAssets().open(path + File.separator + name);
                    if (is == null) {
                        LogUtils.e("copyMode", "the src is not existed");
                        return false;
                    }
                    FileOutputStream fos = new FileOutputStream(newFile);
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    is.close();
                    fos.close();
                    return true;
                } catch (IOException e) {
                    newFile.delete();
                }
                return false;
            }
        }

        return true;
    }


    /**
     * Models go through the sticker copy, so only assets whose names contain ".zip" or ".model"
     * are copied from path.
     */
    public static void copyModelsFiles(Context context, String path) {
        copyStickerZipFiles(context, path);
    }

    public static String getActionModelName() {
        return MODEL_NAME_FACE_EXTRA;
    }

}
