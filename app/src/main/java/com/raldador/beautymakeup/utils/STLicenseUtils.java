package com.raldador.beautymakeup.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.sensetime.stmobile.STMobileAuthNative;

/**
 * Licence check of the face/effect SDK.
 */
public class STLicenseUtils {
    private static final String TAG = "STLicenseUtils";

    /** Whether the SDK accepts the app's licence; its error code is logged when it refuses. */
    public static boolean checkLicense(Context context) {
        int result = STMobileAuthNative.checkLicense(context);
        if (result != 0) {
            LogUtils.eTag(TAG, "checkLicense: " + result);
        }
        return result == 0;
    }
}
