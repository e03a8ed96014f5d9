/*
 * Stand-in for gzuliyujiang AndroidPicker's OnTimeMeridiemPickedListener (not served by any
 * registry): the picked time of day, hour on the 24-hour clock.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeMeridiemPickedListener {
    void onTimePicked(int hour, int minute, int second, boolean isAnteMeridiem);
}
