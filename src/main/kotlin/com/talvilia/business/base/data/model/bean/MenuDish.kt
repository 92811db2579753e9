/*
 * A mutable dish record filled one field at a time. The example reads only dishName and price from
 * each dish of a category.
 */
package com.talvilia.business.base.data.model.bean

import com.talvilia.business.base.data.model.bean.localOrderMeal.CashierDishListActyDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.CashierMealSetInfoDTO

/** One dish of the cashier's dish list. */
class MenuDish {
    var dishId: String? = null
    var dishName: String = ""
    /**
     * A whole number of hundredths, unlike vipPrice, which is a nullable Long.
     */
    var price: Int = 0
    var vipPrice: Long? = null
    var minNum: Int = 0
    var mainSizeId: String? = null
    var shortcutCode: String = ""
    var type: Int = 0
    var weighDishFlag: Boolean = false
    var currentPriceFlag: Boolean = false
    var imageUrl: String? = null
    var unitName: String = ""
    var multiSizeFlag: Boolean = false
    var barcodeList: List<Any>? = null
    var pinYin: String? = null
    var stockNum: Int? = null
    var stockFlag: Boolean = false
    var mealSetInfoList: List<CashierMealSetInfoDTO>? = null
    var chooseDetailFlag: Boolean = false
    var periodUnsaleFlag: Boolean = false
    /**
     * Defaults to an empty list, so readers need no null check.
     */
    var activityList: List<CashierDishListActyDTO> = ArrayList()
}
