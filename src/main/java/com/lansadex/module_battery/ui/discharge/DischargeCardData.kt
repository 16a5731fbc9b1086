/*
 * Holds one discharge card row: progress, type code and display texts.
 */
package com.lansadex.module_battery.ui.discharge

data class DischargeCardData(
    val progress: Int,
    val type: Int,
    val text1: String,
    val text2: String,
    val text3: String? = null
)
