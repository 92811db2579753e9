package com.talvilia.business.base.data.model.bean.localOrderMeal

/** The sale activities of one dish size. */
class SaleActivityDishInfoRespDTO(var saleActivityDishInfoItemRespDTOList: List<SaleActivityDishInfoItemRespDTO>? = null)
