/*
 * Shows a wheel time picker with white button and selected-item text and reports the chosen time
 * as an "HH:mm" string through OnTimeSelectedListener. The dialog color is set through
 * DialogConfig before the picker is created.
 */
package com.raldador.beautymakeup.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import com.raldador.beautymakeup.R
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.TimePicker

class PickerUtils {
    companion object {
        fun showTimePicker(activity: Activity, listener: OnTimeSelectedListener) {
            DialogConfig.setDialogColor(
                DialogColor().okTextColor(
                    ContextCompat.getColor(
                        activity, R.color.white
                    )
                )
            )

            val picker = TimePicker(activity)
            picker.wheelLayout.setTimeMode(0)
            picker.wheelLayout.setSelectedTextColor(
                ContextCompat.getColor(activity, R.color.white)
            )
            picker.setOnTimeMeridiemPickedListener { hour, minute, second, isAnteMeridiem ->
                val time = String.format("%02d", hour) + ":" + String.format("%02d", minute)
                listener.onTimeSelected(time)
            }
            picker.show()

        }

    }

    /**
     * Receives the formatted time from the picker's pick listener.
     */
    interface OnTimeSelectedListener {
        fun onTimeSelected(time: String)
    }


}
