/*
 * A single shared instance loads the human-action model from assets into a native handle the
 * caller supplies. It then adds the face-extra and lips-parsing sub-models, sets native parameters
 * and caches the face mesh list. Loading can run on the caller's thread, or on a new thread that
 * holds a lock the caller gives. Afterwards callers read addAllSubModelFinish to learn the load
 * finished, and getFaceMeshList to get the mesh.
 */
package com.raldador.beautymakeup.helper;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.raldador.beautymakeup.BmApplication;
import com.raldador.beautymakeup.utils.FileUtils;
import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.model.STFaceMeshList;

public class HumanActionHelper {
    private static final String TAG = "HumanActionHelper";
    private boolean hasSkinCapability = false;

    //面配置
    public static final int HEAD_MESH_CONFIG_FACE     = (1 << 0);
    //眼睛
    public static final int HEAD_MESH_CONFIG_EYES     = (1 << 1);
    //嘴部
    public static final int HEAD_MESH_CONFIG_MOUTH    = (1 << 2);
    //头骨
    public static final int HEAD_MESH_CONFIG_SKULL    = (1 << 3);
    //耳朵
    public static final int HEAD_MESH_CONFIG_EAR      = (1 << 4);
    //眉毛
    public static final int HEAD_MESH_CONFIG_EYEBROW  = (1 << 6);
    // 脖子
    public static final int HEAD_MESH_CONFIG_NECK     = (1 << 5);

    /**
     * All seven flag bits, 1|2|4|8|16|32|64, giving 127, so the mesh parameter set in
     * initHumanAction asks for every listed head part.
     */
    private static int meshConfig = HEAD_MESH_CONFIG_FACE | HEAD_MESH_CONFIG_EYES | HEAD_MESH_CONFIG_MOUTH | HEAD_MESH_CONFIG_SKULL |
            HEAD_MESH_CONFIG_EAR | HEAD_MESH_CONFIG_EYEBROW | HEAD_MESH_CONFIG_NECK;

    private STFaceMeshList faceMeshList;
    /**
     * Set true only at the end of a successful load, after both sub-models are added and the mesh
     * list is read; no shown code sets it back to false.
     */
    public boolean addAllSubModelFinish = false;

    /**
     * The instance is created when getInstance first touches this holder class, and JVM class
     * initialization makes that creation happen once.
     */
    private static class HumanActionHolder {
        private static final HumanActionHelper instance = new HumanActionHelper();
    }

    private HumanActionHelper() {
    }

    public static HumanActionHelper getInstance() {
        return HumanActionHolder.instance;
    }


    public void initHumanAction(STMobileHumanActionNative humanActionNative, int config) {
        initHumanAction(humanActionNative, config, null);
    }

    public synchronized void initHumanAction(STMobileHumanActionNative humanActionNative, int config, Listener listener) {
        long startTime = System.currentTimeMillis();
        int result = humanActionNative.createInstanceFromAssetFile(FileUtils.getActionModelName(), config, BmApplication.instance.getResources().getAssets());
        LogUtils.i(TAG, "the result for createInstance for human_action is %d", result);
        Log.e(TAG, "load model name: " + FileUtils.getActionModelName() + " cost time: " + (System.currentTimeMillis() - startTime));
        // 0 is the only result treated as success; for any other code nothing below runs and the
        // flag stays false.
        if (result == 0) {
            // The listener fires right after the main model loads and before the sub-models are
            // added, so addAllSubModelFinish is still false at that point.
            if (listener != null) {
                listener.onSuccess();
            }
            humanActionNative.setParam(401, 0.35f);
            //添加人脸属性模型
            result = humanActionNative.addSubModelFromAssetFile(FileUtils.MODEL_NAME_FACE_EXTRA, BmApplication.instance.getResources().getAssets());
            LogUtils.i(TAG, "add face extra model result: %d", result);
            //添加嘴部遮挡分割模型
            result = humanActionNative.addSubModelFromAssetFile(FileUtils.MODEL_NAME_LIPS_PARSING, BmApplication.instance.getResources().getAssets());
            LogUtils.i(TAG, "add lips parsing model result: %d", result);

            humanActionNative.setParam(26, 1.0f);
            humanActionNative.setParam(20, meshConfig);
            faceMeshList = humanActionNative.getMeshList(HumanActionHelper.HEAD_MESH_CONFIG_FACE);
            addAllSubModelFinish = true;
        }
    }

    public STFaceMeshList getFaceMeshList() {
        return faceMeshList;
    }

    public void initHumanActionInThread(STMobileHumanActionNative humanActionNative, int config, Object humanActionHandleLock, Listener listener) {
        new Thread(() -> {
            // The caller's lock is held for the whole load, so other code locking the same object
            // waits for it; the method's own synchronization on this instance applies as well.
            synchronized (humanActionHandleLock) {
                initHumanAction(humanActionNative, config, listener);
            }
        }).start();
    }

    public boolean isHasSkinCapability() {
        return hasSkinCapability;
    }

    public interface Listener {
        void onSuccess();
    }
}
