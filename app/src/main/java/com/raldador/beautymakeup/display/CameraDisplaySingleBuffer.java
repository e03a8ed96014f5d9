package com.raldador.beautymakeup.display;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The camera display CameraActivity picks on devices older than Android 5. It reads frames back with
 * glReadPixels like the other displays.
 */
public class CameraDisplaySingleBuffer extends BaseCameraDisplay {
    public CameraDisplaySingleBuffer(Context context, ChangePreviewSizeListener listener, GLSurfaceView glSurfaceView) {
        super(context, listener, glSurfaceView);
    }
}
