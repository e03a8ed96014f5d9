/*
 * An abstract base for GLSurfaceView displays that drive the SenseTime effect engine. The
 * constructor builds its own EGL context and hands it to the view through the EGLContextFactory
 * methods, so the view renders on this prebuilt context. The class holds the native effect and
 * detector handles and wraps the beauty, filter and sticker calls on the effect handle. Loaded
 * stickers are tracked in a map from package id to path, which drives duplicate checks, removal
 * and replay. The setMakeup overloads resolve an AR file path through ArDownloadHelper and apply
 * it in the callback, either as per-type makeup through subclass methods or as a sticker.
 */
package com.raldador.beautymakeup.display;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.raldador.beautymakeup.BmApplication;
import com.raldador.beautymakeup.database.bean.MakeupAr;
import com.raldador.beautymakeup.database.bean.MakeupColorDraw;
import com.raldador.beautymakeup.database.bean.MakeupDraw;
import com.raldador.beautymakeup.display.glutils.EGLContextHelper;
import com.raldador.beautymakeup.utils.ArDownloadHelper;
import com.raldador.beautymakeup.utils.CollectionUtils;
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType;
import com.sensetime.stmobile.STMobileAnimalNative;
import com.sensetime.stmobile.STMobileEffectNative;
import com.sensetime.stmobile.STMobileFaceAttributeNative;
import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.STMobileObjectTrackNative;
import com.sensetime.stmobile.model.STEffectBeautyInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public abstract class BaseDisplay implements GLSurfaceView.EGLContextFactory {
    private static final String TAG = "BaseDisplay";

    public static final float MAKEUP_HAIRDYE_STRENGTH_RATIO = 0.22f;


    protected EGLContext mEglContext;

    protected GLSurfaceView mGlSurfaceView;

    protected EGLContextHelper mEGLContextHelper = new EGLContextHelper();

    protected Handler mHandler;

    public STMobileEffectNative mSTMobileEffectNative = new STMobileEffectNative();
    protected STMobileHumanActionNative mSTHumanActionNative = new STMobileHumanActionNative();
    /**
     * This holds the human action detection flags reported by the effect handle. It stays 0 until
     * updateHumanActionDetectConfig runs after stickers change.
     */
    protected long mDetectConfig = 0;
    protected boolean mNeedAnimalDetect = false;

    protected String mCurrentFilterStyle;
    protected float mCurrentFilterStrength;
    /**
     * Maps package id to sticker path in insertion order; removal and replay iterate over it in
     * that order.
     */
    public LinkedHashMap<Integer, String> mCurrentStickerMaps = new LinkedHashMap<>();
    protected String mCurrentSticker;
    protected STMobileAnimalNative mStAnimalNative = new STMobileAnimalNative();
    protected float mFilterStrength = 0.8f;
    protected STMobileFaceAttributeNative mSTFaceAttributeNative = new STMobileFaceAttributeNative();
    protected STMobileObjectTrackNative mSTMobileObjectTrackNative = new STMobileObjectTrackNative();
    protected boolean firstRecovery = true;

    /**
     * After initEglContext, mEglContext holds the helper's context. The factory is registered here
     * because GLSurfaceView requires setEGLContextFactory to be called before setRenderer.
     */
    public BaseDisplay(GLSurfaceView glSurfaceView) {
        initEglContext();
        if (mEGLContextHelper != null) {
            mEGLContextHelper.eglMakeCurrent();
            mEglContext = mEGLContextHelper.getEGLContext();
            mEGLContextHelper.eglMakeNoCurrent();
        }
        mGlSurfaceView = glSurfaceView;
        mGlSurfaceView.setEGLContextFactory(this);
    }

    // 101: whitening beauty type
    public void setWhitenFromAssetsFile(final String path) {
        // This runs on the GL thread through queueEvent, unlike setBeautyMode and setFilterStyle,
        // which call the effect handle on the caller's thread.
        mGlSurfaceView.queueEvent(() -> mSTMobileEffectNative.setBeautyFromAssetsFile(101, path,
                BmApplication.instance.getAssets()));
    }

    public void setWhiten(final String path) {
        mGlSurfaceView.queueEvent(() -> mSTMobileEffectNative.setBeauty(101, path));
    }

    public int setBeautyMode(int beautyThinFaceMode, int status) {
        return mSTMobileEffectNative.setBeautyMode(beautyThinFaceMode, status);
    }

    /**
     * This removes every tracked package from the engine, clears the map, and then re-reads the
     * detection config, because the detection needed depends on which packages are loaded.
     */
    public void removeAllStickers(boolean refreshDisplay) {
        LogUtils.iTag(TAG, "removeAllStickers() called");
        Set<Integer> integers = mCurrentStickerMaps.keySet();
        for (Integer integer : integers) {
            LogUtils.iTag(TAG, "removeAllStickers: packageId:" + integer);
            mSTMobileEffectNative.removeEffect(integer);
        }
        if (mCurrentStickerMaps != null) {
            LogUtils.iTag(TAG, "removeAllStickers:clear() ");
            mCurrentStickerMaps.clear();
        }
        updateHumanActionDetectConfig();
        if (refreshDisplay) {
            refreshDisplay();
        }
    }

    public abstract void refreshDisplay();

    public void updateHumanActionDetectConfig() {
        mDetectConfig = mSTMobileEffectNative.getHumanActionDetectConfig();
    }

    public void updateAnimalDetectConfig() {
        // Any positive config value from the effect handle turns animal detection on.
        mNeedAnimalDetect = mSTMobileEffectNative.getAnimalDetectConfig() > 0;
    }

    //构建EGLContext
    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        // The same prebuilt context is returned every time the view asks. destroyContext does
        // nothing, so the context is not released when the view tears down its GL thread.
        return mEglContext;
    }

    //销毁EGLContext
    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
    }

    /**
     * Exceptions from initEGL are printed and swallowed, and the make-current steps still run
     * afterwards.
     */
    private void initEglContext() {
        try {
            mEGLContextHelper.initEGL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEGLContextHelper.eglMakeCurrent();
        mEglContext = mEGLContextHelper.getEGLContext();
        mEGLContextHelper.eglMakeNoCurrent();
    }

    public abstract void resetIndexRect();

    // 501: filter beauty type
    public void setFilterStyle(String filterType, String filterNameKey, String filterModelPath) {
        LogUtils.iTag(TAG, "setFilterStyle() called with: filterType = [" + filterType + "], filterName = [" + filterNameKey + "], modelPath = [" + filterModelPath + "]");
        mCurrentFilterStyle = filterModelPath;
        int ret = mSTMobileEffectNative.setBeauty(501, filterModelPath);
        refreshDisplay();
        LogUtils.iTag(TAG, "setFilterStyle: ret:" + ret);
    }

    /**
     * Both strength fields are kept in step, and the display is redrawn at once.
     */
    public void setFilterStrength(float strength) {
        mFilterStrength = strength;
        mCurrentFilterStrength = strength;
        mSTMobileEffectNative.setBeautyStrength(501, strength);
        refreshDisplay();
    }

    public abstract void setStrengthForType(int makeupTypeIndex, float strength);

    public abstract void setMakeupForType(int makeupTypeIndex, final String path);

    public abstract void removeMakeupByType(int type);

    /**
     * The method is synchronized so that overlapping download callbacks cannot interleave the
     * duplicate check and the map update. A path already in the map returns early without a
     * refresh.
     */
    public synchronized void addSticker(String path) {
        if (mCurrentStickerMaps.containsValue(path)) {
            return;
        }
        mCurrentSticker = path;
        int packageId = mSTMobileEffectNative.addPackage(mCurrentSticker);
        LogUtils.iTag(TAG, "addSticker: stickerId:" + mCurrentSticker + ",stickerId:" + packageId);
        // On a positive id, any older entry with the same path is dropped before the new id is
        // stored. ST_E_PACKAGE_EXIST is only logged, and other failures store nothing, but both
        // paths still refresh the config and the display.
        if (packageId > 0) {
            if (mCurrentStickerMaps != null) {
                CollectionUtils.removeByValue(mCurrentStickerMaps, path);
                mCurrentStickerMaps.put(packageId, mCurrentSticker);
            }
        } else if (packageId == STMobileEffectNative.ST_E_PACKAGE_EXIST) {
            LogUtils.iTag(TAG, "addSticker: 素材包已在内存中重复加载~");
        }
        updateHumanActionDetectConfig();
        refreshDisplay();
    }

    public abstract void setShowOriginal(boolean showOriginal);

    public abstract int getOverlappedBeautyCount();

    public abstract STEffectBeautyInfo[] getOverlappedBeauty();

    public abstract boolean stickerMapIsEmpty();

    public void removeSticker(String path) {
        int packageId = CollectionUtils.getKey(mCurrentStickerMaps, path);
        removeSticker(packageId);
    }

    /**
     * The map entry is removed only when the engine returns ST_OK; after a failed removal the
     * package stays tracked.
     */
    public void removeSticker(int packageId) {
        int ret = mSTMobileEffectNative.removeEffect(packageId);
        if (mCurrentStickerMaps != null && ret == STMobileEffectNative.ST_OK) {
            mCurrentStickerMaps.remove(packageId);
        }
    }

    public void replayPackage() {

        Set<Integer> integers = mCurrentStickerMaps.keySet();
        for (Integer integer : integers) {
            mSTMobileEffectNative.replayPackage(integer);
        }
    }

    public abstract void enableObject(boolean enable);

    public void setParam(int param, float value) {
        mSTMobileEffectNative.setParam(param, value);
    }

    public int setBeautyParam(int param, float value) {
        return mSTMobileEffectNative.setBeautyParam(param, value);
    }

    public abstract void setBeautyStrength(int type, float strength);

    public STMobileEffectNative getSTMobileEffectNative() {
        return mSTMobileEffectNative;
    }

    public void clearAllMakeup() {
        // This clears makeup types 0 through 10 in turn and then requests a single render for all
        // of them.
        for (int type = 0; type < 11; type++) {
            removeMakeupByType(type);
        }
        mGlSurfaceView.requestRender();
    }

    public void clearAllSticker() {
        removeAllStickers(true);
        // Stickers are removed and the display refreshed before the subclass turns object tracking
        // off.
        enableObject(false);
    }

    public abstract void enableSave(boolean enable);

    public void setMakeup(EffectType effectType, MakeupDraw makeupDraw) {
        Log.d("wyblog", "setMakeup: ");
        int makeupType = effectType.getCode();
        // An id of -1 means the makeup for this type is removed at once. Otherwise the path is
        // resolved asynchronously, then the makeup and its strength are applied in that order
        // before a render is requested.
        if (makeupDraw.getId() != -1) {
            ArDownloadHelper.INSTANCE.getArFilePath(effectType.getCode(), makeupDraw.getAr(),
                    new ArDownloadHelper.OnGetArFilePathListener() {
                        @Override
                        public void onGetArFilePath(final String url, final String actionFilePath) {
                            setMakeupForType(makeupType, actionFilePath);
                            setStrengthForType(makeupType, makeupDraw.getStrength());
                            mGlSurfaceView.requestRender();
                        }
                    });
        } else {
            removeMakeupByType(makeupType);
            mGlSurfaceView.requestRender();
        }
    }

    public void setMakeup(MakeupColorDraw colorDraw) {
        List<MakeupAr> arList = colorDraw.getMakeupAr();
        // Each AR entry is resolved separately. colorDraw.isSelected() is read when each callback
        // fires, not when setMakeup is called, so it decides whether that path is added or removed
        // as a sticker.
        for (MakeupAr each: arList) {
            int makeupType = each.getKind();
            ArDownloadHelper.INSTANCE.getArFilePath(makeupType, each.getAr(),
                    new ArDownloadHelper.OnGetArFilePathListener() {
                        @Override
                        public void onGetArFilePath(final String url, final String actionFilePath) {
                            if (colorDraw.isSelected()) {
                                addSticker(actionFilePath);
                            } else {
                                removeSticker(actionFilePath);
                            }
                            mGlSurfaceView.requestRender();
                        }
                    });
        }
    }

    public void setMakeup(MakeupAr makeupAr, boolean superposition) {
        Log.d("wyblog", "setMakeup: " + superposition);
        int makeupType = makeupAr.getKind();
        ArDownloadHelper.INSTANCE.getArFilePath(makeupType, makeupAr.getAr(),
                new ArDownloadHelper.OnGetArFilePathListener() {
                    @Override
                    public void onGetArFilePath(final String url, final String actionFilePath) {
                        // When true, the effect is stacked on top as a sticker. When false, it
                        // replaces the per-type makeup at a fixed strength of 0.8.
                        if (superposition) {
                            addSticker(actionFilePath);
                        } else {
                            setMakeupForType(makeupType, actionFilePath);
                            setStrengthForType(makeupType, 0.8f);
                        }
                        mGlSurfaceView.requestRender();
                    }
                });
    }
}
