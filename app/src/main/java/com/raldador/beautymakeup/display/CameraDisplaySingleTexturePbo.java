package com.raldador.beautymakeup.display;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The camera display CameraActivity picks on Android 5 to 7 (API 21-25). It reads frames back with
 * glReadPixels like the other displays.
 */
public class CameraDisplaySingleTexturePbo extends BaseCameraDisplay {
    public CameraDisplaySingleTexturePbo(Context context, ChangePreviewSizeListener listener, GLSurfaceView glSurfaceView) {
        super(context, listener, glSurfaceView);
    }
}
