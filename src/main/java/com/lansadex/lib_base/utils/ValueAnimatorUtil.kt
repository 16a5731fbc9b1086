/*
 * Makes value animators run at normal speed on devices whose animator duration scale is set to 0.
 */
package com.lansadex.lib_base.utils

import android.animation.ValueAnimator

object ValueAnimatorUtil {

    /**
     * Where animations are switched off (animator duration scale 0), sets the scale back to 1 so
     * that value animators still run over their duration. Both methods are hidden before API 26,
     * hence the reflection.
     */
    fun resetDurationScaleIfDisable() {
        // Any failure, such as a missing method or blocked reflection, is swallowed and the scale
        // stays as it was.
        runCatching {
            val cls = ValueAnimator::class.java
            if (cls.getMethod("getDurationScale").invoke(null) == 0f) {
                cls.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f)
            }
        }
    }
}
