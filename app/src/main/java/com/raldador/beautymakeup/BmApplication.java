package com.raldador.beautymakeup;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.raldador.beautymakeup.net.RequestManager;
import com.raldador.beautymakeup.utils.CrashLog;
import com.raldador.beautymakeup.utils.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.InputStream;

/**
 * The app. Login writes deviceId/userId and the screens read them.
 */
public class BmApplication extends Application {
    public static BmApplication instance;
    /** When set, requests answer from their canned test JSON and never reach the network. */
    public static boolean requestForTest = false;
    private static boolean abBoolean = false;

    public String deviceId = "";
    public String userId = "";
    public volatile String token = "";
    public String lastLink = "";
    private UMTimeThread umTimeThread;

    static {
        // every list's pull-to-refresh and load-more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static BmApplication getInstance() {
        return instance;
    }

    public static void setAbBoolean(boolean abBoolean) {
        BmApplication.abBoolean = abBoolean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new CrashLog().initLog(this);
        // utilcode (LogUtils) starts from its library manifest's provider on a phone; the host
        // reads the app's manifest alone
        com.blankj.utilcode.util.Utils.init(this);
        // Glide fetches images over the app's OkHttp client, so that the server setting reaches them too
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(RequestManager.INSTANCE.getOkHttpClient()));
    }

    /**
     * Runs once the user has agreed to the privacy policy, before login; a later call starts
     * nothing twice.
     */
    public void init() {
        deviceId = Utils.Companion.getDeviceId();
        if (umTimeThread == null) {
            umTimeThread = new UMTimeThread(this);
        }
    }

    public void setLoginToken(String token) {
        this.token = token;
    }
}
