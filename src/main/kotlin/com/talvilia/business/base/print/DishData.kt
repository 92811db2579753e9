/*
 * A mutable holder for one printed dish line; every field is nullable or defaults to false. A set
 * meal nests its component lines in mealSetDetail as further DishData.
 */
package com.talvilia.business.base.print

import com.talvilia.business.base.data.model.bean.ticket.OrderDetail

/** A dish as printed on a ticket; passiveMergingFlag marks one merged into a later equal dish. */
class DishData {
    var id: Long? = null
    var dishName: String? = null
    var categoeyNo: String? = null
    var categoryName: String? = null
    var dishType: Int? = null
    var count: Int? = null
    var size: String? = null
    var unitName: String? = null
    var unitStr: String? = null
    var multiple: Int? = null
    var singlePrice: Int? = null
    var tagSinglePrice: Int? = null
    var dishAmount: Long? = null
    var dishOriginalAmount: Long? = null
    var packFlag: Boolean = false
    var exitFlag: Boolean = false
    var giveFlag: Boolean = false
    /**
     * Nullable, unlike the other flags, so an unset value stays distinct from false.
     */
    var weighDishFlag: Boolean? = null
    var waitFlag: Boolean = false
    var freeOrderFlag: Boolean = false
    var passiveMergingFlag: Boolean = false
    var dishRemark: String? = null
    var saleTag: String? = null
    /**
     * flavor holds bare names; flavorV2 pairs each name with its price.
     */
    var flavor: List<String>? = null
    var flavorV2: List<FlavorData>? = null
    var side: List<OrderDetail.Side>? = null
    var boxName: String? = null
    var boxCount: Int? = null
    var boxSinglePrice: Int? = null
    var mealSetDetail: List<DishData>? = null

    /** A flavor with its extra price. */
    class FlavorData {
        var flavorName: String? = null
        var flavorSinglePrice: Int? = null
    }
}
