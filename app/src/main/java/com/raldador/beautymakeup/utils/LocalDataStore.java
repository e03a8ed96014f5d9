/*
 * Supplies the makeup categories, each with a label read from string resources, and a map of
 * default effect strengths built from EffectType. One lazily created instance serves all callers,
 * and each call builds its result afresh.
 */
package com.raldador.beautymakeup.utils;

import android.util.Log;

import com.raldador.beautymakeup.BmApplication;
import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.view.trymakeup.bean.BeautyOptionsItem;
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType;

import java.util.ArrayList;
import java.util.EnumMap;

public class LocalDataStore {
    private static final String TAG = "LocalDataStore";


    /**
     * The holder class is loaded on the first getInstance call, and class loading runs once, so
     * every thread gets the same instance.
     */
    private static class LocalDataStoreHolder {
        private static final LocalDataStore instance = new LocalDataStore();
    }

    private LocalDataStore() {
    }

    public static LocalDataStore getInstance() {
        return LocalDataStore.LocalDataStoreHolder.instance;
    }


    /**
     * A new list on each call, in a fixed order from TYPE_LIP to TYPE_EYELASH. Labels come from
     * BmApplication.instance resources, so they follow the locale at call time.
     */
    public ArrayList<BeautyOptionsItem> getMakeupOptionsList(){
        ArrayList<BeautyOptionsItem> result = new ArrayList<>();
        result.add(new BeautyOptionsItem(EffectType.TYPE_LIP, BmApplication.instance.getResources().getString(R.string.make_up_lipstick)));
        result.add(new BeautyOptionsItem(EffectType.TYPE_BLUSH,BmApplication.instance.getResources().getString(R.string.make_up_blusher)));
        result.add(new BeautyOptionsItem(EffectType.TYPE_XR, BmApplication.instance.getResources().getString(R.string.make_up_highlight)));
        result.add(new BeautyOptionsItem(EffectType.TYPE_EYE_BROW, BmApplication.instance.getResources().getString(R.string.make_up_brow)));
        result.add(new BeautyOptionsItem(EffectType.TYPE_EYE_SHADOW, BmApplication.instance.getResources().getString(R.string.make_up_eye_shadow)));
        result.add(new BeautyOptionsItem(EffectType.TYPE_EYE_LINER, BmApplication.instance.getResources().getString(R.string.make_up_eye_liner)));
        result.add(new BeautyOptionsItem(EffectType.TYPE_EYELASH, BmApplication.instance.getResources().getString(R.string.make_up_eyelash)));
        return result;
    }

    /**
     * Starts from the GROUP_EFFECT strength map, then puts each basic type's own getStrength over
     * it, so a basic type's default wins over any value the group map held.
     */
    public EnumMap<EffectType, Float> getBasicStrengthMap(){
        EnumMap<EffectType, Float> result = EffectType.Companion.getStrengthMap(EffectType.GROUP_EFFECT);
        for (EffectType type : EffectType.Companion.getAllBasicType()) {
            Log.d("wyblog",type.getDesc() + "set default strength:" + type.getStrength());
            result.put(type, type.getStrength());
        }
        return result;
    }
}
