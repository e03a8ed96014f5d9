package com.sensetime.stmobile;

/** Stand-in for the SenseTime SDK's animal face detection handle (native, not available here); the app only creates it. */
public class STMobileAnimalNative {
    public STMobileAnimalNative() {
    }
}
