package com.raldador.beautymakeup.display;

/**
 * Told the camera preview's size (as shown, upright) once the camera is open, so the preview's
 * layout can follow it.
 */
public interface ChangePreviewSizeListener {
    void onChangePreviewSize(int previewWidth, int previewHeight);
}
