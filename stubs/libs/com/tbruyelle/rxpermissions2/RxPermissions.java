/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry). The app
 * only creates one for its activity and asks it nothing, so it holds the activity and no more.
 */
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
