package com.talvilia.business.base.data.model.bean.orderMeal

import com.talvilia.business.base.data.model.bean.MenuDish

/** A menu category with its dishes; equal categories group together. */
data class OrderMenu(var categoryId: Int, var categoryName: String, var cateDishList: List<MenuDish>)
