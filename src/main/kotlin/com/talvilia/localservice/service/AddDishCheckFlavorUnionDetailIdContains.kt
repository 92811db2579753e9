package com.talvilia.localservice.service

/**
 * 是否包含指定的菜品口味
 */
internal fun addDishCheckFlavorUnionDetailIdContains(detailIds: List<Int?>): (Int?) -> Boolean = detailIds::contains
