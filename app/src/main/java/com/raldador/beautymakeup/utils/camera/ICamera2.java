package com.raldador.beautymakeup.utils.camera;

import java.io.File;

/**
 * A Camera2 camera for a screen: open the front or back camera on a preview, take a photo into a
 * file, close it again.
 */
public interface ICamera2 {
    enum CameraType {
        FRONT, BACK
    }

    enum MediaType {
        JPEG
    }

    void openCamera(CameraType cameraType);

    void takePhoto(String filePath, MediaType mediaType);

    void closeCamera();

    interface TakePhotoListener {
        /** Called on the camera's background thread once the photo is written (file is null if it could not be). */
        void onTakePhotoFinish(File file, int photoRotation, int width, int height);
    }

    interface CameraReady {
        /** The preview is running. */
        void onCameraReady();
    }
}
