/*
 * Reads a DishAllocationInfo's count, the same property that combineFirstDishCount references.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo

internal val combineFirstDishCountKey = DishAllocationInfo::count
