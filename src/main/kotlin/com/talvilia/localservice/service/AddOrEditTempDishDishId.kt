/*
 * Property reference yielding an OrderDishDetail's id, usable as a selector function.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail

internal val addOrEditTempDishDishId = OrderDishDetail::id
