package com.sensetime.stmobile;

import android.content.Context;

/**
 * Stand-in for the SenseTime SDK's licence check. The SDK only works with a licence issued for
 * this app; none can be had here, so the check always refuses.
 */
public class STMobileAuthNative {
    /** No valid licence. */
    public static final int ST_E_LICENSE_INVALID = -8;

    private STMobileAuthNative() {
    }

    /** Returns 0 when the app's licence is accepted, else an error code. */
    public static int checkLicense(Context context) {
        return ST_E_LICENSE_INVALID;
    }
}
