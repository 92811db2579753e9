package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo

/**
 * 菜品份数
 */
internal val separateDishCount = DishAllocationInfo::count
