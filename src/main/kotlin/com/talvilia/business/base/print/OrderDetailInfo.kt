package com.talvilia.business.base.print

/** The detailInfo JSON of an order: delivery or pickup time and address. */
open class OrderDetailInfo {
    var targetTime: String? = null
    var mapAddr: String? = null
    var detailAddr: String? = null
}
