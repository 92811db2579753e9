/*
 * Clears the local dish tables and the period, necessity, service-fee, special-price and
 * regional-category tables. Each method runs one unconditional DELETE on one whole table and takes
 * no parameters. No transaction groups these calls, so emptying related tables such as
 * dish_rel_side and dish_side takes separate suspending calls, and a failure between calls leaves
 * some tables already empty.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DishDeleteDao {

    //删除本地菜品缓存表
    @Query("DELETE FROM dish_list_cache")
    suspend fun deleteAllDishCacheList()
    //删除本地菜品表
    @Query("DELETE FROM dish")
    suspend fun deleteAllDish()
    //删除本地菜品单位表
    @Query("DELETE FROM dish_unit")
    suspend fun deleteAllDishUnit()
    //删除本地菜品分量表
    @Query("DELETE FROM dish_size")
    suspend fun deleteAllDishSize()
    //删除本地菜品建议分量表
    @Query("DELETE FROM dish_size_advice")
    suspend fun deleteAllDishAdviceSize()
    //删除菜品口味关联表
    @Query("DELETE FROM dish_rel_flavor")
    suspend fun deleteAllDishRelFlavor()
    //删除菜品口味表
    @Query("DELETE FROM dish_flavor")
    suspend fun deleteAllDishFlavor()
    //删除菜品口味详情表
    @Query("DELETE FROM dish_flavor_detail")
    suspend fun deleteAllDishFlavorDetail()
    //删除菜品配菜关联表
    @Query("DELETE FROM dish_rel_side")
    suspend fun deleteAllDishRelSide()
    /**
     * Removes every side dish row; the links in dish_rel_side are cleared separately by
     * deleteAllDishRelSide.
     */
    @Query("DELETE FROM dish_side")
    suspend fun deleteAllDishSide()
    //删除菜品菜品签表
    @Query("DELETE FROM dish_remark")
    suspend fun deleteAllDishRemark()
    //删除本地菜品套餐表
    @Query("DELETE FROM dish_meal_set")
    suspend fun deleteAllDishMealSet()
    //删除本地菜品分类表
    @Query("DELETE FROM dish_category")
    suspend fun deleteAllDishCategory()
    //删除时段配置表
    @Query("DELETE FROM period_dish_setting")
    suspend fun deleteAllPeriodDishSetting()
    //删除时段菜品关联表
    @Query("DELETE FROM period_rel_dish")
    suspend fun deleteAllPeriodRelDish()
    /**
     * Empties necessity_config only; necessity_config_dish is cleared by its own call below.
     */
    @Query("DELETE FROM necessity_config")
    suspend fun deleteAllNecessityConfig()
    @Query("DELETE FROM necessity_config_dish")
    suspend fun deleteAllNecessityConfigDish()
    //删除加收服务费配置规则表
    @Query("DELETE FROM service_fee_config")
    suspend fun deleteAllServiceFeeConfig()
    //删除加收服务费排除详情表
    @Query("DELETE FROM service_fee_ignore_dish")
    suspend fun deleteAllServiceFeeIgnoreDish()
    //删除特价配置表
    @Query("DELETE FROM dish_special_price")
    suspend fun deleteAllDishSpecialPrice()
    //删除菜品区域关联分类表
    @Query("DELETE FROM regional_rel_category")
    suspend fun deleteAllRegionalRelCategory()
}
