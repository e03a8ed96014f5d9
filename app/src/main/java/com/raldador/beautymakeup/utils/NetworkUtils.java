/*
 * Reports whether Android has an active network marked available; it does not test whether any
 * remote host can be reached.
 */
package com.raldador.beautymakeup.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            // No active network, as in airplane mode, counts as offline, and so does a missing
            // ConnectivityManager.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return false;
            }
        }
        return true;
    }

}
