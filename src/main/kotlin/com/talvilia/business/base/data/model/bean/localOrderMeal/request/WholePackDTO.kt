package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Packs or unpacks every unordered cart row. */
class WholePackDTO(var wholePackFlag: Boolean? = null)
