/*
 * Property reference yielding a MealSetDetail's id, usable as a selector function.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail

internal val buildShoppingCartDishDtoMealSetDetailId = MealSetDetail::id
