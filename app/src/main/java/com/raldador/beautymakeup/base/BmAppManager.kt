/*
 * Keeps a process-wide stack of live activities, created on the first add. BasicActivity pushes
 * itself in onCreate and removes itself in onDestroy, so the top is the latest created activity
 * still alive. The finish methods remove entries and call finish; the finish-all methods finish
 * every entry and then clear the stack. appExit does that and then ends the process.
 */
package com.raldador.beautymakeup.base

import android.app.Activity
import android.util.Log
import java.util.Stack

/**
 * 管理Activity类
 */
object BmAppManager {


    /**
     * Null until the first addActivity, which is why every method checks it first.
     */
    private var activityStack: Stack<Activity>? = null

    /**
     * 添加Activity到堆栈
     * @param activity 当前Activity
     */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        Log.d("wyblog", "addActivity: ${activity.javaClass.simpleName}")
        // Stack allows duplicates; remove only drops the first matching entry.
        activityStack!!.add(activity)
    }

    fun removeActivity(activity: Activity) {
        if (activityStack != null) {
            Log.d("wyblog", "removeActivity: ${activity.javaClass.simpleName}")
            activityStack!!.remove(activity)
        }
    }

    /**
     * 获取当前Activity对象
     * @return current activity instance
     */
    fun currentActivity(): Activity? {
        // lastElement throws NoSuchElementException on an empty stack, so an empty one gives null too.
        return if (activityStack == null || activityStack!!.isEmpty()) null else activityStack!!.lastElement()
    }

    /**
     * 得到当前Activity关闭堆栈的最后一个
     */
    fun finishActivity() {
        if (activityStack == null || activityStack!!.isEmpty()) {
            return
        }
        val activity = activityStack!!.lastElement()
        finishActivity(activity)
    }

    /**
     * 关闭本Activity
     * may be null
     */
    fun finishActivity(activity: Activity?) {
        if (activityStack == null) {
            return
        }
        if (activity != null) {
            // Removed before finish, so the removeActivity call from BasicActivity.onDestroy later
            // finds nothing and does nothing.
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * 关闭对应类的Activity
     */
    fun finishActivity(cls: Class<*>) {
        if (activityStack == null) {
            return
        }
        // Scans bottom to top and finishes only the first exact-class match. The break is needed
        // because finishActivity removes from the stack being iterated.
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        if (activityStack == null) {
            return
        }
        // finish does not destroy synchronously, so indexing stays valid during the loop. The
        // clear afterwards makes each later onDestroy removal a no-op.
        for (i in activityStack!!.indices) {
            if (null != activityStack!![i]) {
                activityStack!![i].finish()
            }
        }
        activityStack!!.clear()
    }

    /**
     * 退出运行App
     */
    fun appExit() {
        try {
            finishAllActivity()
            // Ends the process; any exception on the way is ignored.
            System.exit(0)
        } catch (e: Exception) {
        }
    }

    /**
     * 结束所有Activity
     */
    fun killAllActivity() {
        if (activityStack == null) {
            return
        }
        for (i in activityStack!!.indices) {
            if (null != activityStack!![i]) {
                activityStack!![i].finish()
            }
        }
        activityStack!!.clear()
    }

    /**
     * Still finishes the activity when the stack was never created.
     */
    fun killActivity(activity: Activity?) {
        if (activity != null && activityStack != null) {
            activityStack!!.remove(activity)
            activity.finish()
        } else {
            activity?.finish()
        }
    }

    /**
     * The first exact-class match from the bottom decides the result. For example, with stack [A,
     * B] and B finishing, asking for B gives false. Subclasses never match.
     */
    fun getActivityState(cls: Class<*>): Boolean {
        if (activityStack == null) return false
        var size = activityStack!!.size - 1
        var state = false
        for (i in 0 until size + 1) {
            if (activityStack!![i].javaClass == cls) {
                state = if (!activityStack!![i].isFinishing) {
                    Log.d("test1", "have")
                    true
                } else {
                    Log.d("test1", "finish")
                    false
                }
                break
            }
        }
        return state
    }
}
