package com.talvilia.business.base.data.model.bean.orderMeal

/** A held (stored) cart as listed for recall. */
class TempOrder {
    var ordId: String = ""
    var amount: Int = 0
    var saveTime: String = ""
    var dishList: List<TempOrderDish> = ArrayList()
}
