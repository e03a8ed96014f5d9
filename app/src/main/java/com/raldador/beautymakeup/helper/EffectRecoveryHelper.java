/*
 * Reads the saved basic-effect strengths from LocalDataStore and pushes each non-zero one to the
 * given display, logging how long the whole pass took.
 */
package com.raldador.beautymakeup.helper;

import com.blankj.utilcode.util.LogUtils;
import com.raldador.beautymakeup.display.BaseDisplay;
import com.raldador.beautymakeup.utils.LocalDataStore;
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType;

import java.util.EnumMap;

public class EffectRecoveryHelper {
    private static final String TAG = "EffectRecoveryHelper";

    public EffectRecoveryHelper() {
    }

    /**
     * 恢复默认的基础美颜效果
     */
    public static void recoverBasicEffect(BaseDisplay display) {
        long startTime = System.currentTimeMillis();
        // The map is keyed by effect type, so each type is visited once; a type that is not in the
        // map is not touched at all.
        EnumMap<EffectType, Float> basicStrengthMap = LocalDataStore.getInstance().getBasicStrengthMap();
        for (EffectType type : basicStrengthMap.keySet()) {
            // A null strength is only logged here; the loop still runs the mode calls below for
            // that type.
            if (basicStrengthMap.get(type) == null) {
                LogUtils.iTag(TAG, "recoverBasicEffect: null -" + "type.getCode()-----" + type.getCode());
            }
            LogUtils.i("recoverBasicEffect " + type.getCode() + ",des" + type.getDesc());
            display.setBeautyMode(EffectType.TYPE_BASIC_1.getCode(), 0);
            // Only the type whose description matches this literal also turns the bokeh mode on,
            // with value 1.
            if (type.getDesc().equals("背景虚化2")) {
                display.setBeautyMode(EffectType.TYPE_BASIC_BOKEH2.getCode(), 1);
            }
            // A missing (null) strength or one of exactly 0 is not sent, so the display keeps
            // whatever strength it already holds for that type.
            if (basicStrengthMap.get(type) != null && basicStrengthMap.get(type) != 0) {
                display.setBeautyStrength(type.getCode(), basicStrengthMap.get(type));
            }
        }
        LogUtils.iTag(TAG, "recoverBasicEffect" + " total cost time:" + (System.currentTimeMillis()-startTime));

    }
}
