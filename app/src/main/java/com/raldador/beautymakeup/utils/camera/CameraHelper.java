/*
 * The caller first sets the texture view, listeners and rotation, and starts the background
 * thread. openCamera then picks the camera, sizes the JPEG reader and the preview, and opens the
 * device. The device callback calls startPreview, which builds one session holding both the
 * preview surface and the reader surface, starts the repeating preview and signals cameraReady.
 * takePhoto installs a reader listener that writes the JPEG and reports to TakePhotoListener, then
 * sends a single still capture into that reader. Every camera callback runs on backgroundHandler,
 * and closeCamera releases the session, the device and the reader in that order.
 */
package com.raldador.beautymakeup.utils.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import com.blankj.utilcode.util.LogUtils;
import com.raldador.beautymakeup.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera2 for PhotographActivity: the preview runs on an AutoFitTextureView, a photo is taken as a
 * JPEG into the given file. Camera work runs on a background thread that the screen starts and
 * stops; closeCamera may be called any number of times.
 */
public class CameraHelper implements ICamera2 {
    private static final String TAG = "CameraHelper";

    private final CameraManager cameraManager;
    private AutoFitTextureView textureView;
    private TakePhotoListener takePhotoListener;
    private CameraReady cameraReady;
    private HandlerThread backgroundThread;
    /**
     * Null while the thread is stopped; it is passed to each camera and reader call so their
     * callbacks land on that thread.
     */
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * Created with room for one image, so each image must be closed before the next capture can be
     * delivered.
     */
    private ImageReader imageReader;
    private Size previewSize;
    /**
     * front decides the sign used to combine sensorOrientation with deviceRotation in takePhoto.
     */
    private boolean front;
    private int sensorOrientation;
    private int deviceRotation;

    public CameraHelper(Activity activity) {
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        takePhotoListener = listener;
    }

    public void setCameraReady(CameraReady cameraReady) {
        this.cameraReady = cameraReady;
    }

    public void setTextureView(AutoFitTextureView textureView) {
        this.textureView = textureView;
    }

    /** The display's rotation (Surface.ROTATION_*), so the photo comes out upright. */
    public void setDeviceRotation(int rotation) {
        deviceRotation = rotation;
    }

    /** A new file for the next photo. */
    public String getPhotoFilePath() {
        return FileUtils.getOutputMediaFile(false).getAbsolutePath();
    }

    public void startBackgroundThread() {
        // Calling it again while running does nothing.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("CameraBackground");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    public void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely lets messages already queued run before the looper ends, and join waits
            // for that to finish.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared, so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void openCamera(CameraType cameraType) {
        try {
            int facing = cameraType == CameraType.FRONT
                    ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            // The first camera that matches wins, and the rest are not looked at.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Cameras that report no facing or no stream configuration map are skipped.
                if (lensFacing == null || lensFacing != facing || map == null) {
                    continue;
                }
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // A missing sensor orientation counts as 0 degrees.
                sensorOrientation = orientation == null ? 0 : orientation;
                front = facing == CameraCharacteristics.LENS_FACING_FRONT;
                // With no area cap, this picks the largest JPEG size.
                Size photoSize = largest(map.getOutputSizes(ImageFormat.JPEG), Integer.MAX_VALUE);
                imageReader = ImageReader.newInstance(photoSize.getWidth(), photoSize.getHeight(), ImageFormat.JPEG, 1);
                // Capped at 1920 × 1080 = 2,073,600 pixels, e.g. from 3840x2160, 1920x1080 and
                // 1280x720 it picks 1920x1080.
                previewSize = largest(map.getOutputSizes(SurfaceTexture.class), 1920 * 1080);
                // The sensor is landscape and the screen portrait.
                textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
                // The result arrives on stateCallback, on the background thread.
                cameraManager.openCamera(id, stateCallback, backgroundHandler);
                return;
            }
            // Reached only when no camera matched the requested facing.
            LogUtils.eTag(TAG, "openCamera: no " + cameraType + " camera");
        } catch (CameraAccessException | RuntimeException e) {
            // RuntimeException also covers a textureView that was never set, or an empty size list
            // from largest.
            LogUtils.eTag(TAG, "openCamera: " + e);
        }
    }

    /** The largest size up to maxArea, else the first one. */
    private static Size largest(Size[] sizes, int maxArea) {
        Size best = null;
        for (Size size : sizes) {
            int area = size.getWidth() * size.getHeight();
            if (area <= maxArea && (best == null || area > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best != null ? best : sizes[0];
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // A lost device is released like a closed one, so takePhoto then returns early.
            closeCamera();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            LogUtils.eTag(TAG, "camera error: " + error);
            closeCamera();
        }
    };

    private void startPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // Sizes the texture's buffers to the chosen preview size. This throws, and is logged
            // below, if the texture view has no SurfaceTexture yet.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The reader's surface joins the session now, so takePhoto can target it without
            // reconfiguring.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // closeCamera may have run while the session was being configured, and
                            // then the new session is not used.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                // Repeats until the session is closed, with no per-frame callback.
                                session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                                if (cameraReady != null) {
                                    // Called on the background thread, not the UI thread.
                                    cameraReady.onCameraReady();
                                }
                            } catch (CameraAccessException | IllegalStateException e) {
                                LogUtils.eTag(TAG, "preview: " + e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            LogUtils.eTag(TAG, "preview session failed");
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            LogUtils.eTag(TAG, "startPreview: " + e);
        }
    }

    @Override
    public void takePhoto(String filePath, MediaType mediaType) {
        if (captureSession == null) {
            return;
        }
        // deviceRotation is 0 to 3, one step per 90 degrees.
        int degrees = deviceRotation * 90;
        // E.g. a back sensor at 90 with the display at ROTATION_90 gives (90 − 90 + 360) % 360 =
        // 0, and a front sensor at 270 with the display at ROTATION_90 gives (270 + 90) % 360 = 0.
        int rotation = front ? (sensorOrientation + degrees) % 360 : (sensorOrientation - degrees + 360) % 360;
        // Replaces any earlier listener, so the latest filePath and rotation apply to the next
        // image.
        imageReader.setOnImageAvailableListener(reader -> {
            File file = new File(filePath);
            int width;
            int height;
            // Closing the Image frees the reader's single slot for the next photo.
            try (Image image = reader.acquireNextImage(); FileOutputStream out = new FileOutputStream(file)) {
                width = image.getWidth();
                height = image.getHeight();
                // A JPEG image holds its compressed bytes in a single plane, which are written out
                // as they are.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                out.write(bytes);
            } catch (IOException e) {
                LogUtils.eTag(TAG, "save photo: " + e);
                // On a write error the listener gets a null file and a size of 0 × 0.
                file = null;
                width = 0;
                height = 0;
            }
            if (takePhotoListener != null) {
                // Width and height are those of the image as the reader delivered it, and rotation
                // goes along beside them.
                takePhotoListener.onTakePhotoFinish(file, rotation, width, height);
            }
        }, backgroundHandler);
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.JPEG_ORIENTATION, rotation);
            // The capture result is ignored, because the photo arrives through the reader listener
            // set above.
            captureSession.capture(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            LogUtils.eTag(TAG, "takePhoto: " + e);
        }
    }

    @Override
    public void closeCamera() {
        // Each field is nulled after closing, so repeated calls skip it and takePhoto returns
        // early.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
