package com.talvilia.business.base.data.model.bean.service

/** Weighing units; multiple is the number of grams in one unit. */
enum class DishUnitEnum(val unitName: String, val multiple: Int) {
    GRAM("克", 1),
    LIANG("两", 50),
    JIN("斤", 500),
    KILOGRAM("公斤", 1000);

    companion object {
        /** An unknown name counts as grams. */
        fun getDishUnitEnumByUnitName(unitName: String): DishUnitEnum =
            entries.firstOrNull { it.unitName == unitName } ?: GRAM
    }
}
