package com.sensetime.stmobile;

/** Stand-in for the SenseTime SDK's face attribute handle (native, not available here); the app only creates it. */
public class STMobileFaceAttributeNative {
    public STMobileFaceAttributeNative() {
    }
}
