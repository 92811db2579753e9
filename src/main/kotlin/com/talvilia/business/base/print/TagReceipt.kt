package com.talvilia.business.base.print

/** Content of a tag (label) ticket. */
class TagReceipt(
    var type: Int,
    var shopName: String,
    var remark: String,
    var orderTime: String,
    var eatTypeString: String,
    var sourceType: Int,
    var flowNo: String,
    var takeNo: String,
    var tableNo: String,
    var dishList: ArrayList<DishData>,
)
