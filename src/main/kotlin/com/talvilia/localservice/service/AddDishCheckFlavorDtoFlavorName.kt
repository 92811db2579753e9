/*
 * Property reference reading a BatchDishFlavorDetailDTO's flavorName, usable as a selector
 * function.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO

internal val addDishCheckFlavorDtoFlavorName = BatchDishFlavorDetailDTO::flavorName
