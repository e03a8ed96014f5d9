package com.raldador.beautymakeup.display;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.sensetime.stmobile.STMobileEffectNative;
import com.sensetime.stmobile.model.STEffectBeautyInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The try-on camera's display. The front camera's preview goes into an external GL texture that
 * is drawn to the GLSurfaceView; beauty, makeup and sticker packages are handed to the effect
 * handle per type. A requested photo is read back from the next drawn frame and sent to the
 * handler as message 1 (RGBA pixels, top row first, with "imageWidth" and "imageHeight").
 * Subclasses differ only in how a frame is read back.
 */
public abstract class BaseCameraDisplay extends BaseDisplay implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "BaseCameraDisplay";
    public static final int MSG_SAVE_IMAGE = 1;

    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    protected Context mContext;
    private final ChangePreviewSizeListener mChangePreviewSizeListener;

    private Camera mCamera;
    private SurfaceTexture mSurfaceTexture;
    private int mTextureId;
    private int mProgram;
    private final float[] mTexMatrix = new float[16];
    private final FloatBuffer mVertices = floatBuffer(VERTICES);
    private final FloatBuffer mTexCoords = floatBuffer(TEX_COORDS);

    /** Size of the preview as shown (upright), and of the surface it is drawn on. */
    protected int mImageWidth;
    protected int mImageHeight;
    protected int mSurfaceWidth;
    protected int mSurfaceHeight;

    private volatile boolean mNeedSave = false;
    /** The latest device rotation, for effects that follow how the phone is held. */
    protected SensorEvent mSensorEvent;

    public BaseCameraDisplay(Context context, ChangePreviewSizeListener listener, GLSurfaceView glSurfaceView) {
        super(glSurfaceView);
        mContext = context;
        mChangePreviewSizeListener = listener;
        // The config matches the shared context's, so that context can be made current on the window.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        glSurfaceView.setRenderer(this);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /** The next drawn frame is read back and sent to the handler. */
    public void setSaveImage() {
        enableSave(true);
        mGlSurfaceView.requestRender();
    }

    @Override
    public void enableSave(boolean enable) {
        mNeedSave = enable;
    }

    public void setSensorEvent(SensorEvent event) {
        mSensorEvent = event;
    }

    public void onResume() {
        openCamera();
        mGlSurfaceView.onResume();
    }

    public void onPause() {
        releaseCamera();
        mGlSurfaceView.onPause();
    }

    public void onDestroy() {
        releaseCamera();
    }

    @Override
    public void setMakeupForType(int makeupTypeIndex, String path) {
        int ret = mSTMobileEffectNative.setBeauty(makeupTypeIndex, path);
        if (ret != STMobileEffectNative.ST_OK) {
            LogUtils.eTag(TAG, "setMakeupForType: " + makeupTypeIndex + " " + path + " ret:" + ret);
        }
        updateHumanActionDetectConfig();
    }

    @Override
    public void setStrengthForType(int makeupTypeIndex, float strength) {
        mSTMobileEffectNative.setBeautyStrength(makeupTypeIndex, strength);
    }

    @Override
    public void removeMakeupByType(int type) {
        mSTMobileEffectNative.setBeauty(type, null);
        updateHumanActionDetectConfig();
    }

    @Override
    public void setBeautyStrength(int type, float strength) {
        mSTMobileEffectNative.setBeautyStrength(type, strength);
    }

    @Override
    public void refreshDisplay() {
        mGlSurfaceView.requestRender();
    }

    /** Object tracking is not used by this display, so there is no tracked rectangle to reset. */
    @Override
    public void resetIndexRect() {
    }

    @Override
    public void enableObject(boolean enable) {
    }

    /** The effect handle draws nothing, so the original frame is what is drawn either way. */
    @Override
    public void setShowOriginal(boolean showOriginal) {
        refreshDisplay();
    }

    @Override
    public int getOverlappedBeautyCount() {
        return getOverlappedBeauty().length;
    }

    /** The effect handle reports no beauties stacked over one another. */
    @Override
    public STEffectBeautyInfo[] getOverlappedBeauty() {
        return new STEffectBeautyInfo[0];
    }

    @Override
    public boolean stickerMapIsEmpty() {
        return mCurrentStickerMaps.isEmpty();
    }

    private synchronized void openCamera() {
        if (mCamera != null) {
            return;
        }
        // The front camera, else the first one there is.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        int orientation = 0;
        boolean front = false;
        for (int i = 0; i < Camera.getNumberOfCameras() && !front; i++) {
            Camera.getCameraInfo(i, info);
            if (cameraId < 0 || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                orientation = info.orientation;
                front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
        }
        if (cameraId < 0) {
            LogUtils.eTag(TAG, "openCamera: no camera");
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = choosePreviewSize(parameters);
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
            // The screen is portrait; the front camera's picture is mirrored.
            mCamera.setDisplayOrientation(front ? (360 - orientation) % 360 : orientation);
            // The sensor is landscape, so the upright preview swaps width and height.
            mImageWidth = size.height;
            mImageHeight = size.width;
            mChangePreviewSizeListener.onChangePreviewSize(mImageWidth, mImageHeight);
            mGlSurfaceView.queueEvent(this::startPreview);
        } catch (RuntimeException e) {
            // Another app holds the camera: the screen stays without preview.
            LogUtils.eTag(TAG, "openCamera: " + e);
            releaseCamera();
        }
    }

    /** The largest preview size up to 1280x720, else the camera's current one. */
    private static Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        Camera.Size best = null;
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                int area = size.width * size.height;
                if (area <= 1280 * 720 && (best == null || area > best.width * best.height)) {
                    best = size;
                }
            }
        }
        return best != null ? best : parameters.getPreviewSize();
    }

    private synchronized void startPreview() {
        if (mCamera == null || mSurfaceTexture == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(mSurfaceTexture);
            mCamera.startPreview();
        } catch (IOException e) {
            LogUtils.eTag(TAG, "startPreview: " + e);
        }
    }

    private synchronized void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        mProgram = createProgram();
        startPreview();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        mGlSurfaceView.requestRender();
    }

    /**
     * Draws the latest camera frame. The effect handle renders nothing over it, so the original
     * and the made-up frame look the same here.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (mSurfaceTexture != null) {
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(mTexMatrix);
            drawPreview();
        }
        if (mNeedSave) {
            mNeedSave = false;
            savePicture(mSurfaceWidth, mSurfaceHeight);
        }
    }

    private void savePicture(int width, int height) {
        ByteBuffer buffer = readPixels(width, height);
        Message msg = Message.obtain(mHandler, MSG_SAVE_IMAGE, buffer);
        Bundle bundle = new Bundle();
        bundle.putInt("imageWidth", width);
        bundle.putInt("imageHeight", height);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /** Reads the drawn frame as RGBA; GL gives the bottom row first, so rows are turned over. */
    protected ByteBuffer readPixels(int width, int height) {
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        ByteBuffer result = ByteBuffer.allocate(width * height * 4);
        byte[] row = new byte[width * 4];
        for (int y = height - 1; y >= 0; y--) {
            pixels.position(y * width * 4);
            pixels.get(row);
            result.put(row);
        }
        result.position(0);
        return result;
    }

    private void drawPreview() {
        GLES20.glUseProgram(mProgram);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, mVertices);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, mTexCoords);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uTexMatrix"), 1, false, mTexMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
