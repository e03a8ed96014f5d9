package com.raldador.beautymakeup.display;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The camera display CameraActivity picks on Android 8 (API 26) and up. It reads frames back with
 * glReadPixels like the other displays.
 */
public class CameraDisplayHardwareBuffer extends BaseCameraDisplay {
    public CameraDisplayHardwareBuffer(Context context, ChangePreviewSizeListener listener, GLSurfaceView glSurfaceView) {
        super(context, listener, glSurfaceView);
    }
}
