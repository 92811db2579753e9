package com.talvilia.business.base.data.model.bean.localOrderMeal

/** The periodSettingConf JSON of a dish cache row. */
class PeriodSettingConf(var periodSettingDishDTOList: List<PeriodSettingDishDTO> = emptyList())
