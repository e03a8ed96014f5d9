/*
 * Sends periodic Umeng analytics events that count how long the app, or a given screen, stays in
 * use. Callers register a screen's integer type with addAction and drop it with removeAction. The
 * shared actions map holds, per type, the time its last event went out. A Timer runs UmTimerTask
 * every second, and each tick sends an event for any registered type whose stamp is over 10 s old,
 * then restamps it.
 */
package com.raldador.beautymakeup

import android.content.Context
import com.umeng.analytics.MobclickAgent
import java.util.Timer
import java.util.TimerTask

class UMTimeThread(var context: Context) {
    var timer: Timer = Timer()
    var actions: MutableMap<Int, Long> = HashMap()

    companion object {
        // Set only by the constructor. getInstance throws if no UMTimeThread has been built yet.
        // Each new construction replaces the previous instance and starts another Timer.
        private lateinit var instance: UMTimeThread
        fun getInstance(): UMTimeThread = instance
    }

    init {
        instance = this
        // Zero delay and a 1000 ms period, so checks begin at once on the Timer's background
        // thread; type 1, the whole-app timer, is registered right after.
        timer.schedule(UmTimerTask(), 0, 1000)
        addAction(1)
    }

    fun addAction(type: Int) {
        if (!actions.containsKey(type)) {
            // Backdating by 10 s makes the next tick see more than 10 s elapsed, so the first
            // event goes out within about a second. A type that is already present keeps its old
            // stamp.
            actions[type] = System.currentTimeMillis() - 10 * 1000
        }
    }

    fun removeAction(type: Int) {
        actions.remove(type)
    }

    fun sendOnLine(){
        val map = HashMap<String, Any>()
        // Each send method puts the device id under a key equal to its event name; only the name
        // differs between them.
        map["user_online_time"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "user_online_time", map)
    }

    fun sendFindOutOnline(){
        val map = HashMap<String, Any>()
        map["user_in_note_list_page_stay_time"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "user_in_note_list_page_stay_time", map)
    }

    fun sendArticleOnline(){
        val map = HashMap<String, Any>()
        map["user_note_stay_time"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "user_note_stay_time", map)
    }

    fun sendOneKeyOnline(){
        val map = HashMap<String, Any>()
        map["user_onekey_makeup_stay_time"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "user_onekey_makeup_stay_time", map)
    }

    fun sendMakeupOnline(){
        val map = HashMap<String, Any>()
        map["user_try_makeup_normal_stay_time"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "user_try_makeup_normal_stay_time", map)
    }

    fun sendMakeupColorOnline(){
        val map = HashMap<String, Any>()
        map["user_try_makeup_creativity_stay_time"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "user_try_makeup_creativity_stay_time", map)
    }

    /**
     * Only types 1 to 6 are checked; any other type passed to addAction is stored but never
     * reported.
     */
    inner class UmTimerTask : TimerTask() {
        override fun run() {
            val currentTimeMillis = System.currentTimeMillis()
            //用户app在线时长
            if (actions.containsKey(1)) {
                // Strictly greater than 10 000 ms: stamped at 90 000 and ticked at 100 500 gives
                // 10 500, so it sends. The stamp is then reset to now, and the next send waits
                // another full interval.
                if (currentTimeMillis - actions[1]!! > 10 * 1000) {
                    sendOnLine()
                    actions[1] = System.currentTimeMillis()
                }
            }
            //用户在发现-攻略-文章列表页停留时长
            if (actions.containsKey(2)) {
                if (currentTimeMillis - actions[2]!! > 10 * 1000) {
                    sendFindOutOnline()
                    actions[2] = System.currentTimeMillis()
                }
            }
            //用户发现-攻略-文章列表-文章停留时长
            if (actions.containsKey(3)) {
                if (currentTimeMillis - actions[3]!! > 10 * 1000) {
                    sendArticleOnline()
                    actions[3] = System.currentTimeMillis()
                }
            }
            //用户在素颜一键上妆页的停留时长
            if (actions.containsKey(4)) {
                if (currentTimeMillis - actions[4]!! > 10 * 1000) {
                    sendOneKeyOnline()
                    actions[4] = System.currentTimeMillis()
                }
            }
            //用户在化妆-同步化妆页的停留时长
            if (actions.containsKey(5)) {
                if (currentTimeMillis - actions[5]!! > 10 * 1000) {
                    sendMakeupOnline()
                    actions[5] = System.currentTimeMillis()
                }
            }
            //用户在化妆-创意化妆页的停留时长
            if (actions.containsKey(6)) {
                if (currentTimeMillis - actions[6]!! > 10 * 1000) {
                    sendMakeupColorOnline()
                    actions[6] = System.currentTimeMillis()
                }
            }
        }
    }
}
