package com.talvilia.business.base.data.model.bean

/** The cashier's base settings from the cloud; dropZeroType is a DropZeroTypeEnum code. */
class SyjSettings(
    val shopLocalDataSwitch: Boolean = false,
    val dropZeroType: Int = 0,
    val sameDishCombineSetting: Boolean = false,
)
