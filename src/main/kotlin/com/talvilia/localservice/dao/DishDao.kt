/*
 * Reads the locally stored menu through Room: the dish list cache, dish rows and their units,
 * sizes, advice sizes, side dishes, flavors, meal sets, categories and time-period settings. Every
 * method is a suspending query, and none of them write. Most lookups come in pairs, one taking a
 * single id and one taking an id list bound into an IN clause. The batch side and flavor queries
 * join through the relation tables and return flat DTO rows, one per dish link, which callers
 * group by dishId.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Query
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSideDTO
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishCategoryEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishRemarkEntity
import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity

@Dao
interface DishDao {
    //查询销售中、非在售长龙码、精品码的菜品封装动销菜品表字段返回
    @Query(
        """
         SELECT DLC.* FROM dish_list_cache as DLC 
            LEFT JOIN  dish as DH
            WHERE DLC.id = DH.id AND DLC.shop_id = DH.shop_id AND DLC.on_sale=1 
            AND  DH.sale_bind_meal != 1 AND DLC.box_flag !=1 
            ORDER by DLC.sort
        """
    )
    /**
     * Because the id and shop_id match sits in WHERE, the LEFT JOIN acts as an inner join: a cache
     * row with no dish row in the same shop is dropped. A row whose sale_bind_meal is NULL is
     * dropped too, since NULL != 1 is not true. Box rows (box_flag 1) and rows not on sale are
     * also left out, and the rest follow sort.
     */
    suspend fun getDishList(): List<DishListCacheEntity>

    //查询菜品的图片地址
    @Query("SELECT image_url FROM dish_list_cache WHERE id IN (:ids)")
    suspend fun getDishImageUrlByIds(ids: List<Long>):List<String>

    @Query(
        """
        SELECT * FROM dish_list_cache WHERE box_flag <> 1 AND on_sale =1 ORDER by sort
    """
    )
    /**
     * Uses the same on-sale and box filters as getDishList but has no dish join, so sale_bind_meal
     * dishes and cache rows with no dish row are kept.
     */
    suspend fun getNeedDishList(): List<DishListCacheEntity>

    //查询所有在售长龙码状态
    @Query("SELECT * FROM dish WHERE sale_bind_meal = 1")
    suspend fun getSaleBindMealList(): List<DishEntity>

    //根据菜品ids查询时段列表
    @Query(
        """    
          SELECT period_dish_setting.* FROM period_dish_setting 
          INNER JOIN  period_rel_dish
          ON period_rel_dish.period_dish_setting_id = period_dish_setting.id
          WHERE period_rel_dish.dish_id IN (:dishIds)
          AND period_dish_setting.on_sale = 1 
         """
    )
    /**
     * There is no DISTINCT, so a period linked to two of the given dishes comes back twice;
     * periods not on sale are skipped.
     */
    suspend fun selectPeriodSettingByDishIds(dishIds: List<Long>): List<PeriodDishSetting>

    //根据时段id查询关联的菜品
    @Query(
        """    
          SELECT period_rel_dish.* FROM period_rel_dish 
          INNER JOIN  period_dish_setting
          ON period_rel_dish.period_dish_setting_id = period_dish_setting.id
          WHERE period_dish_setting.id = (:id)
          AND period_dish_setting.on_sale = 1 
         """
    )
    /**
     * Only a period on sale matches; when it links several dishes, Room maps the first returned
     * row to the single entity and ignores the rest.
     */
    suspend fun selectPeriodRelDish(id: Long): PeriodRelDishEntity

    //根据菜品id查询本地菜品详情
    @Query("SELECT * FROM dish WHERE id = :id")
    suspend fun getDishById(id: Long): DishEntity?

    @Query("SELECT * FROM dish WHERE id IN (:ids)")
    suspend fun getDishByIds(ids: List<Long>): List<DishEntity>

    /**
     * Works like getDishByIds but is limited to one shop, so ids stored under another shop_id are
     * not returned.
     */
    @Query("SELECT * FROM dish WHERE shop_id = (:shopId) AND id IN (:ids) ")
    suspend fun getDishByDishIds(shopId: Int, ids: List<Long>): List<DishEntity>

    //根据菜品单位id查询本地菜品单位详情
    @Query("SELECT * FROM dish_unit WHERE id = :id")
    suspend fun getDishUnitById(id: Int): DishUnitEntity

    @Query("SELECT * FROM dish_unit WHERE id IN (:ids)")
    suspend fun getDishUnitListByIds(ids: List<Int>): List<DishUnitEntity>

    @Query("SELECT * FROM dish_unit")
    suspend fun getDishUnitList(): List<DishUnitEntity>

    //根据菜品签类型查询本地菜品签列表
    @Query("SELECT * FROM dish_remark WHERE remark_type = :type")
    suspend fun getDishRemarkListByType(type: Int): List<DishRemarkEntity>

    //根据菜品ID查询本地菜品套餐详情
    @Query("SELECT * FROM dish_meal_set WHERE dish_id = :dishId")
    suspend fun getMealSetByDishId(dishId: Long): DishMealSetEntity

    //根据菜品份量Id返回本地信息
    @Query("SELECT * FROM dish_size WHERE id = :id")
    suspend fun getDishSizeById(id: Long): DishSizeEntity

    @Query("SELECT * FROM dish_size WHERE id IN (:ids)")
    suspend fun getDishSizeListByIds(ids: List<Long>): List<DishSizeEntity>

    /**
     * Returns only sizes with dish_size_type 1, unlike getDishSizeByDishId, which returns every
     * size of one dish.
     */
    @Query("SELECT * FROM dish_size WHERE dish_id IN (:dishIds) AND dish_size_type= 1")
    suspend fun getDishSizeListByDishIds(dishIds: List<Long>): List<DishSizeEntity>

    /**
     * Yields one dish_id per matching size, so two type-1 sizes of the same dish give that id
     * twice; sizes of other types give nothing.
     */
    @Query("SELECT dish_id FROM dish_size WHERE id IN (:sizeIds) AND dish_size_type= 1")
    suspend fun getDishIdListBySizeIds(sizeIds: List<Long>): List<Long>

    //根据菜品数量建议id查询本地建议信息
    @Query("SELECT * FROM dish_size_advice WHERE id = :id")
    suspend fun getAdviceSizeById(id: Int): DishAdviceSizeEntity

    @Query("SELECT * FROM dish_size_advice WHERE id IN (:ids)")
    suspend fun getAdviceSizeByIds(ids: List<Int>): List<DishAdviceSizeEntity>

    //根据菜品id查询本地配菜信息
    @Query(
        """
            SELECT dish_side.* FROM dish_side
            INNER JOIN dish_rel_side ON dish_side.id = dish_rel_side.dish_side_id
            WHERE dish_rel_side.dish_id = :dishId
            AND dish_side.on_sale = 1
        """
    )
    /**
     * Excludes sides not on sale even when the dish still links to them.
     */
    suspend fun getDishSideListByDishId(dishId: Long): List<DishSideEntity>

    //根据菜品ids查询配菜信息
    @Query(
        """
        SELECT 
        dish_side.id AS id,
        dish_side.dish_name AS dishName ,
        dish_side.price AS price,
        dish_rel_side.side_limit_count_flag AS sideLimitCountFlag,
        dish_rel_side.side_limit_count AS sideLimitCount,
        dish_rel_side.dish_id AS dishId
        FROM dish_rel_side 
        INNER JOIN dish_side ON dish_rel_side.dish_side_id = dish_side.id
        WHERE dish_rel_side.dish_id IN (:dishIds) AND dish_side.on_sale = 1
    """
    )
    /**
     * The column aliases must match the BatchSideDTO property names for Room to map them. A side
     * linked to several dishes appears once per dish, each row carrying that dish's limit flag and
     * count from dish_rel_side.
     */
    suspend fun getDishSideListByDishIds(dishIds: List<Long>): List<BatchSideDTO>

    //根据菜品id查询本地口味信息
    @Query(
        """
        SELECT dish_flavor_detail.* FROM dish_flavor_detail
        INNER JOIN dish_rel_flavor ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id
        WHERE dish_rel_flavor.dish_id = :dishId
    """
    )
    /**
     * Unlike the side queries, this one has no on-sale filter.
     */
    suspend fun getFlavorDetailListByDishId(dishId: Long): List<DishFlavorDetailEntity>

    //查询本地口味信息
    @Query("SELECT * FROM dish_flavor_detail")
    suspend fun getFlavorDetailList(): List<DishFlavorDetailEntity>

    //根据菜品口味ID查询本地口味信息
    @Query("SELECT flavor_name FROM dish_flavor WHERE id = :id")
    suspend fun getFlavorNameById(id: Long): String

    //根据菜品ids查询口味信息
    @Query(
        """
        SELECT 
        dish_flavor.id AS id, 
        dish_flavor.flavor_name AS flavorName, 
        dish_rel_flavor.flavor_detail_id AS detailId, 
        dish_flavor_detail.detail_name AS detailName, 
        dish_rel_flavor.dish_id AS dishId, 
        dish_rel_flavor.is_must AS isMust, 
        dish_rel_flavor.is_multi AS isMulti, 
        dish_rel_flavor.is_default AS isDefault, 
        dish_rel_flavor.max_flavor AS maxFlavor, 
        dish_flavor_detail.extra_price_type AS extraPriceType,
        dish_flavor_detail.extra_price AS extraPrice
        FROM dish_rel_flavor 
        INNER JOIN dish_flavor ON dish_rel_flavor.flavor_id = dish_flavor.id 
        INNER JOIN dish_flavor_detail ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id
        WHERE dish_rel_flavor.dish_id IN (:dishIds)
    """
    )
    /**
     * Returns one row per dish_rel_flavor entry. The must, multi, default and max settings come
     * from that relation row, so they can differ between dishes sharing a flavor. The inner joins
     * drop any relation whose flavor or detail row is missing, and the aliases must match
     * BatchDishFlavorDetailDTO.
     */
    suspend fun getFlavorDetailListByDishIds(dishIds: List<Long>): List<BatchDishFlavorDetailDTO>

    @Query("SELECT * FROM dish_size WHERE dish_id = :dishId")
    suspend fun getDishSizeByDishId(dishId: Long): List<DishSizeEntity>

    /**
     * With LIMIT 1 and a nullable result, this gives null when the dish has no meal set, whereas
     * getMealSetByDishId declares a non-null result.
     */
    @Query("SELECT * FROM dish_meal_set WHERE dish_id = :dishId LIMIT 1")
    suspend fun getDishMealSetByDishId(dishId: Long): DishMealSetEntity?

    @Query("SELECT * FROM dish_meal_set WHERE dish_id IN (:dishIds)")
    suspend fun getDishMealSetListByDishIds(dishIds: List<Long>): List<DishMealSetEntity>

    @Query("SELECT * FROM dish_category")
    suspend fun getCategoryList(): List<DishCategoryEntity>

    @Query("SELECT * FROM regional_rel_category")
    suspend fun getRegionalRelCategoryList(): List<RegionalRelCategoryEntity>

    /**
     * Returns the category name, not the row; null when no category has this id.
     */
    @Query("SELECT category_name FROM dish_category WHERE id = :id")
    suspend fun getCategoryById(id: Int): String?

    @Query(
        """
        SELECT dish_unit.unit_name FROM dish_unit 
        INNER JOIN dish ON dish.unit_id = dish_unit.id
        WHERE dish.id = :id
    """
    )
    /**
     * Looks up the unit through the dish's unit_id, so a dish without a unit row gives null.
     */
    suspend fun getUnitNameById(id: String): String?
}
