package com.sensetime.stmobile;

/** Stand-in for the SenseTime SDK's object tracking handle (native, not available here); the app only creates it. */
public class STMobileObjectTrackNative {
    public STMobileObjectTrackNative() {
    }
}
