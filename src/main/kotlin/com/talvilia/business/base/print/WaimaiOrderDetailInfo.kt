package com.talvilia.business.base.print

/** The detailInfo of an order as printed on cash tickets. */
class WaimaiOrderDetailInfo : OrderDetailInfo()
