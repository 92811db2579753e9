package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Extra order details kept in catering_order.detail_info. */
class OrderDetailInfoExt(var takeFoodFlag: Int? = null)
