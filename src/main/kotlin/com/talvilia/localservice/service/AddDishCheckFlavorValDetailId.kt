/*
 * Property reference reading a BatchDishFlavorDetailDTO's detailId, usable as a selector function.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO

internal val addDishCheckFlavorValDetailId = BatchDishFlavorDetailDTO::detailId
