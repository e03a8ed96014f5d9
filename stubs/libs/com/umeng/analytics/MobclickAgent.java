/*
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common 9.8.9 is served, but its classes carry no stack map
 * frames, so the JVM that hosts the app here refuses to load them; and the real SDK reports to Umeng's servers).
 * It keeps the one call the app makes and hands each event to the log, tag "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", eventId + " " + map);
    }
}
