package com.talvilia.business.base.data.model.bean.localOrderMeal

/** The spPriceConf JSON of a dish cache row: the sale activities of each size. */
class SpPriceConfDTO(val cacheActivityDTOMap: Map<String, SaleActivityDishInfoRespDTO>? = null)
