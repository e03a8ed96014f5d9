/*
 * Installs itself as the default uncaught-exception handler and keeps an append-mode log file in
 * the app's external cache directory. The static v/d/i/w/e methods write lines to that file, each
 * carrying a timestamp, the thread name and the caller's stack position. initLog must run first:
 * it saves the previous default handler, names and opens the file, prunes old files and writes an
 * app and device header. On a crash the error is written to the file and the process waits
 * briefly. Then BmAppManager.appExit is called and the process is ended.
 */
package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.raldador.beautymakeup.base.BmAppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

public final class CrashLog implements Thread.UncaughtExceptionHandler {

    private static final String LOG_TAG = "beautymakeup_log";

    private static String logFileName;
    /**
     * Shared by every writer; it stays null if opening failed, and then writes only note that in
     * logcat.
     */
    private static FileOutputStream mOutputStream;

    private Context context;
    /**
     * The handler that was installed before initLog; uncaughtException hands a crash to it only
     * when handleException declines.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;

    private static final boolean Log_IN_FILE = true;
    private static final boolean LOG_WITH_POSITION = true;
    private static final int Log_Level_Verbose = 0;
    private static final int Log_Level_Debug = 1;
    private static final int Log_Level_Info = 2;
    private static final int Log_Level_Warn = 3;
    private static final int Log_Level_Error = 4;

    public void initLog(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The file name must be set before initfile, which opens logFileName.
        initLogFileName(context);
        initfile();
    }

    private void initLogFileName(Context context) {
        logFileName = context.getExternalCacheDir() + "/BeautyMakeup-crash-log.log";
        Log.d(LOG_TAG, "log file path:" + logFileName);
    }

    private void initfile() {

        try {
            File file = new File(context.getExternalCacheDir().getPath());
            if (!file.exists()) {
                file.mkdirs();
                Log.d(LOG_TAG, "mkdirs sucess:" + file.getPath());
            } else {
                // Old files are pruned only when the directory already existed; a freshly created
                // one has nothing to prune.
                deleteOverdueFiles(file.getPath());
            }

            File crashlog = new File(logFileName);
            // Append mode keeps the lines from earlier sessions; each initLog call adds a
            // separator line and a new header.
            mOutputStream = new FileOutputStream(crashlog, true);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Check file path exception:" + e.toString());
        }

        i(LOG_TAG, "=========================================================");

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info != null) {
                i(LOG_TAG, "AppVersionName=" + info.versionName);
                i(LOG_TAG, "AppVersionCode=" + info.versionCode);
                d(LOG_TAG, "PhoneVersion  =" + Build.MODEL);
                d(LOG_TAG, "OSVersion     =" +  Build.VERSION.RELEASE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteOverdueFiles(String Path) {
        try {
            long currentTime = System.currentTimeMillis();
            File directory = new File(Path);
            File[] subfiles = directory.listFiles();
            for (int i = 0; i < subfiles.length; i++) {
                File file = subfiles[i];
                if (file.isFile()) {
                    long begin = file.lastModified();
                    // 删除超过10天的文件
                    if (currentTime - begin > 10 * 24 * 60 * 60 * 1000L) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current time as month-day and hours:minutes:seconds for the line prefix; if
     * formatting fails, the timestamp is empty.
     */
    private static String currentTime() {
        String currentTime = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd hh:mm:ss");
            long time = System.currentTimeMillis();
            if (time > 0) {
                currentTime = formatter.format(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    public static void v(String log) {
        v(LOG_TAG, log);
    }

    public static void v(String title, String log) {
        output(title, log, Log_Level_Verbose);
    }

    private static void output(String title, String log, int level) {
        try {
            if (LOG_WITH_POSITION) {
                // 附加调用者位置
                StackTraceElement ste = (new Throwable()).getStackTrace()[2];
                log = log + " - " + ste.toString();
            }
            // For example, an info call on thread main gives "[time][main] beautymakeup_log: I:
            // message - position"; the title argument is not part of the line.
            log = "[" + currentTime() + "]" + "[" + Thread.currentThread().getName() + "] " + "beautymakeup_log: " + (level == Log_Level_Verbose ? "V: " : level == Log_Level_Debug ? "D: " : level == Log_Level_Info ? "I: " : level == Log_Level_Warn ? "W: " : level == Log_Level_Error ? "E: " : "") + log;
            if (Log_IN_FILE) {
                writeIntoFile(log + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String log) {
        d(LOG_TAG, log);
    }

    public static void d(String title, String log) {
        output(title, log, Log_Level_Debug);
    }

    public static void i(String log) {
        i(LOG_TAG, log);
    }

    public static void i(String title, String log) {
        output(title, log, Log_Level_Info);
    }

    public static void w(String log) {
        w(LOG_TAG, log);
    }

    public static void w(String title, String log) {
        output(title, log, Log_Level_Warn);
    }

    public static void w(String title, Throwable tr) {
        if (tr == null) {
            output(title, "null", Log_Level_Warn);
        } else {
            output(title, getThrowableString(tr), Log_Level_Warn);
        }
    }

    public static void e(String log) {
        e(LOG_TAG, log);
    }

    public static void e(String title, String log) {
        output(title, log, Log_Level_Error);
    }

    public static void e(String title, Throwable tr) {
        if (tr == null) {
            output(title, "null", Log_Level_Error);
        } else {
            output(title, getThrowableString(tr), Log_Level_Error);
        }
    }

    /**
     * Captures the full stack trace text, causes included, exactly as printStackTrace prints it.
     */
    private static String getThrowableString(Throwable tr) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        tr.printStackTrace(printWriter);
        String message = writer.toString();

        try {
            writer.close();
            printWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return message;
    }

    public static void e(String title, String log, Throwable tr) {
        if (tr == null) {
            output(title, log, Log_Level_Error);
        } else {
            log += " " + getThrowableString(tr);
            output(title, log, Log_Level_Error);
        }
    }

    /**
     * Synchronized so lines from different threads go to the shared stream whole and one at a
     * time; each write is flushed at once so it is on disk if the process dies.
     */
    synchronized private static void writeIntoFile(String info) {
        try {
            if (mOutputStream == null) {
                Log.i(LOG_TAG, "OutputStream is null");
                return;
            }
            mOutputStream.write(info.getBytes());
            mOutputStream.flush();
        } catch (IOException e) {
            // To logcat, as e() would write into this failing file again.
            Log.e(LOG_TAG, e.toString());
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // handleException returns false only for a null error, and only then, if a previous
        // handler exists, is the crash passed to it before the process is ended.
        if (!handleException(error) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
            BmAppManager.INSTANCE.appExit();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } else {
            try {
                // The three-second pause leaves time for the stack-trace thread started in
                // handleException before appExit runs and the process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e("error : ", e);
                e.printStackTrace();
            }
            BmAppManager.INSTANCE.appExit();//退出本应用
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }

    private boolean handleException(final Throwable error) {
        if (error == null) {
            return false;
        }
        e(LOG_TAG, error);
        // Prints the trace on a new thread that prepares and runs its own Looper, so the thread
        // keeps running until the process ends.
        new Thread() {
            public void run() {
                Looper.prepare();
                error.printStackTrace();
                Looper.loop();
            }
        }.start();
        return true;
    }
}
