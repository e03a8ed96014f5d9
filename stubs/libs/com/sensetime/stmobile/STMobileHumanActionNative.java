package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STFaceMeshList;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SenseTime SDK's face and body detection handle (native, not available here).
 * It checks that the model files it is given can be read from the assets and keeps its
 * parameters; it detects nothing, so mesh lists are empty.
 */
public class STMobileHumanActionNative {
    private final Map<Integer, Float> params = new HashMap<>();
    private boolean created;

    public STMobileHumanActionNative() {
    }

    public synchronized int createInstanceFromAssetFile(String modelPath, int config, AssetManager assetManager) {
        created = canRead(modelPath, assetManager);
        return created ? STMobileEffectNative.ST_OK : STMobileEffectNative.ST_E_INVALID_FILE;
    }

    public synchronized int addSubModelFromAssetFile(String modelPath, AssetManager assetManager) {
        return created && canRead(modelPath, assetManager) ? STMobileEffectNative.ST_OK : STMobileEffectNative.ST_E_INVALID_FILE;
    }

    public synchronized int setParam(int param, float value) {
        params.put(param, value);
        return STMobileEffectNative.ST_OK;
    }

    public STFaceMeshList getMeshList(int meshType) {
        return new STFaceMeshList();
    }

    private static boolean canRead(String modelPath, AssetManager assetManager) {
        try (InputStream in = assetManager.open(modelPath)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
