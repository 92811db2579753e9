package com.talvilia.localservice.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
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
import kotlin.reflect.KClass

// The DAO implementation that runs Room queries for dishes, their sizes, units, sides,
// flavors, meal sets and categories.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DishDao_Impl(
  __db: RoomDatabase,
) : DishDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getDishList(): List<DishListCacheEntity> {
    // Because the match on dish sits in WHERE, this behaves as an inner join: cache rows with no
    // dish row of the same id and shop are dropped. Rows whose sale_bind_meal or box_flag is NULL
    // are dropped too, since NULL != 1 is not true.
    val _sql: String =
        "SELECT DLC.* FROM dish_list_cache as DLC             LEFT JOIN  dish as DH             WHERE DLC.id = DH.id AND DLC.shop_id = DH.shop_id AND DLC.on_sale=1             AND  DH.sale_bind_meal != 1 AND DLC.box_flag !=1             ORDER by DLC.sort"
    // Every query here runs read-only and outside a transaction: these are the two flags passed to
    // performSuspending.
    return performSuspending(__db, true, false) { _connection ->
      getDishListLambda4(_sql, _connection)
    }
  }

  /**
   * Row order is not tied to the order of ids, and a repeated id yields one row, so a url cannot
   * be matched back to its id by position.
   */
  public override suspend fun getDishImageUrlByIds(ids: List<Long>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT image_url FROM dish_list_cache WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder per id: an empty list gives "IN ()", which SQLite treats as matching
    // nothing. The list size is bounded by SQLite's host-parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishImageUrlByIdsLambda5(_sql, ids, _connection)
    }
  }

  /**
   * Unlike getDishList, there is no join on dish, so dishes with sale_bind_meal = 1 are kept. Rows
   * with a NULL box_flag are still dropped.
   */
  public override suspend fun getNeedDishList(): List<DishListCacheEntity> {
    val _sql: String =
        "SELECT * FROM dish_list_cache WHERE box_flag <> 1 AND on_sale =1 ORDER by sort"
    return performSuspending(__db, true, false) { _connection ->
      getNeedDishListLambda10(_sql, _connection)
    }
  }

  public override suspend fun getSaleBindMealList(): List<DishEntity> {
    val _sql: String = "SELECT * FROM dish WHERE sale_bind_meal = 1"
    return performSuspending(__db, true, false) { _connection ->
      getSaleBindMealListLambda18(_sql, _connection)
    }
  }

  /**
   * A setting linked to several of the given dishes is returned once per link, since the join has
   * no DISTINCT.
   */
  public override suspend fun selectPeriodSettingByDishIds(dishIds: List<Long>):
      List<PeriodDishSetting> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT period_dish_setting.* FROM period_dish_setting INNER JOIN  period_rel_dish ON period_rel_dish.period_dish_setting_id = period_dish_setting.id WHERE period_rel_dish.dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND period_dish_setting.on_sale = 1 ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      selectPeriodSettingByDishIdsLambda19(_sql, dishIds, _connection)
    }
  }

  /**
   * This matches on the setting id, not on a dish id, and only while that setting is on sale.
   */
  public override suspend fun selectPeriodRelDish(id: Long): PeriodRelDishEntity? {
    val _sql: String =
        "SELECT period_rel_dish.* FROM period_rel_dish INNER JOIN  period_dish_setting ON period_rel_dish.period_dish_setting_id = period_dish_setting.id WHERE period_dish_setting.id = (?)AND period_dish_setting.on_sale = 1 "
    return performSuspending(__db, true, false) { _connection ->
      selectPeriodRelDishLambda20(_sql, id, _connection)
    }
  }

  public override suspend fun getDishById(id: Long): DishEntity? {
    val _sql: String = "SELECT * FROM dish WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishByIdLambda28(_sql, id, _connection)
    }
  }

  public override suspend fun getDishByIds(ids: List<Long>): List<DishEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishByIdsLambda36(_sql, ids, _connection)
    }
  }

  /**
   * The shop placeholder is written before the id list, so shopId takes bind index 1 and the ids
   * follow from index 2.
   */
  public override suspend fun getDishByDishIds(shopId: Int, ids: List<Long>): List<DishEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish WHERE shop_id = (")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishByDishIdsLambda44(_sql, shopId, ids, _connection)
    }
  }

  public override suspend fun getDishUnitById(id: Int): DishUnitEntity? {
    val _sql: String = "SELECT * FROM dish_unit WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishUnitByIdLambda47(_sql, id, _connection)
    }
  }

  public override suspend fun getDishUnitListByIds(ids: List<Int>): List<DishUnitEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish_unit WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishUnitListByIdsLambda50(_sql, ids, _connection)
    }
  }

  public override suspend fun getDishUnitList(): List<DishUnitEntity> {
    val _sql: String = "SELECT * FROM dish_unit"
    return performSuspending(__db, true, false) { _connection ->
      getDishUnitListLambda53(_sql, _connection)
    }
  }

  public override suspend fun getDishRemarkListByType(type: Int): List<DishRemarkEntity> {
    val _sql: String = "SELECT * FROM dish_remark WHERE remark_type = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishRemarkListByTypeLambda54(_sql, type, _connection)
    }
  }

  public override suspend fun getMealSetByDishId(dishId: Long): DishMealSetEntity? {
    val _sql: String = "SELECT * FROM dish_meal_set WHERE dish_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getMealSetByDishIdLambda56(_sql, dishId, _connection)
    }
  }

  public override suspend fun getDishSizeById(id: Long): DishSizeEntity? {
    val _sql: String = "SELECT * FROM dish_size WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishSizeByIdLambda60(_sql, id, _connection)
    }
  }

  /**
   * No size-type filter here, unlike the dish-id lookups.
   */
  public override suspend fun getDishSizeListByIds(ids: List<Long>): List<DishSizeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish_size WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishSizeListByIdsLambda64(_sql, ids, _connection)
    }
  }

  /**
   * Only sizes of type 1 are returned. getDishSizeByDishId returns every type for one dish.
   */
  public override suspend fun getDishSizeListByDishIds(dishIds: List<Long>): List<DishSizeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish_size WHERE dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND dish_size_type= 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishSizeListByDishIdsLambda68(_sql, dishIds, _connection)
    }
  }

  /**
   * Only sizes of type 1 count, so the result can be shorter than sizeIds. A dish with several
   * matching sizes appears once per size, since there is no DISTINCT.
   */
  public override suspend fun getDishIdListBySizeIds(sizeIds: List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT dish_id FROM dish_size WHERE id IN (")
    val _inputSize: Int = sizeIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND dish_size_type= 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishIdListBySizeIdsLambda69(_sql, sizeIds, _connection)
    }
  }

  public override suspend fun getAdviceSizeById(id: Int): DishAdviceSizeEntity? {
    val _sql: String = "SELECT * FROM dish_size_advice WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getAdviceSizeByIdLambda71(_sql, id, _connection)
    }
  }

  public override suspend fun getAdviceSizeByIds(ids: List<Int>): List<DishAdviceSizeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish_size_advice WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getAdviceSizeByIdsLambda73(_sql, ids, _connection)
    }
  }

  /**
   * Only sides on sale are returned. Sides with no dish_rel_side row for this dish never appear.
   */
  public override suspend fun getDishSideListByDishId(dishId: Long): List<DishSideEntity> {
    val _sql: String =
        "SELECT dish_side.* FROM dish_side INNER JOIN dish_rel_side ON dish_side.id = dish_rel_side.dish_side_id WHERE dish_rel_side.dish_id = ? AND dish_side.on_sale = 1"
    return performSuspending(__db, true, false) { _connection ->
      getDishSideListByDishIdLambda74(_sql, dishId, _connection)
    }
  }

  /**
   * A side linked to several of the given dishes comes back once per dish, each row carrying that
   * dish's limit flag, limit count and dishId.
   */
  public override suspend fun getDishSideListByDishIds(dishIds: List<Long>): List<BatchSideDTO> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT dish_side.id AS id, dish_side.dish_name AS dishName , dish_side.price AS price, dish_rel_side.side_limit_count_flag AS sideLimitCountFlag, dish_rel_side.side_limit_count AS sideLimitCount, dish_rel_side.dish_id AS dishId FROM dish_rel_side INNER JOIN dish_side ON dish_rel_side.dish_side_id = dish_side.id WHERE dish_rel_side.dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND dish_side.on_sale = 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishSideListByDishIdsLambda76(_sql, dishIds, _connection)
    }
  }

  public override suspend fun getFlavorDetailListByDishId(dishId: Long):
      List<DishFlavorDetailEntity> {
    val _sql: String =
        "SELECT dish_flavor_detail.* FROM dish_flavor_detail INNER JOIN dish_rel_flavor ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id WHERE dish_rel_flavor.dish_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getFlavorDetailListByDishIdLambda77(_sql, dishId, _connection)
    }
  }

  public override suspend fun getFlavorDetailList(): List<DishFlavorDetailEntity> {
    val _sql: String = "SELECT * FROM dish_flavor_detail"
    return performSuspending(__db, true, false) { _connection ->
      getFlavorDetailListLambda78(_sql, _connection)
    }
  }

  public override suspend fun getFlavorNameById(id: Long): String? {
    val _sql: String = "SELECT flavor_name FROM dish_flavor WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getFlavorNameByIdLambda79(_sql, id, _connection)
    }
  }

  /**
   * One row per dish and flavor-detail link. Links whose flavor or detail row is missing are
   * dropped by the inner joins. Unlike sides, there is no on_sale filter here.
   */
  public override suspend fun getFlavorDetailListByDishIds(dishIds: List<Long>):
      List<BatchDishFlavorDetailDTO> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT dish_flavor.id AS id, dish_flavor.flavor_name AS flavorName, dish_rel_flavor.flavor_detail_id AS detailId, dish_flavor_detail.detail_name AS detailName, dish_rel_flavor.dish_id AS dishId, dish_rel_flavor.is_must AS isMust, dish_rel_flavor.is_multi AS isMulti, dish_rel_flavor.is_default AS isDefault, dish_rel_flavor.max_flavor AS maxFlavor, dish_flavor_detail.extra_price_type AS extraPriceType, dish_flavor_detail.extra_price AS extraPrice FROM dish_rel_flavor INNER JOIN dish_flavor ON dish_rel_flavor.flavor_id = dish_flavor.id INNER JOIN dish_flavor_detail ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id WHERE dish_rel_flavor.dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getFlavorDetailListByDishIdsLambda80(_sql, dishIds, _connection)
    }
  }

  public override suspend fun getDishSizeByDishId(dishId: Long): List<DishSizeEntity> {
    val _sql: String = "SELECT * FROM dish_size WHERE dish_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishSizeByDishIdLambda84(_sql, dishId, _connection)
    }
  }

  /**
   * LIMIT 1 reads a single row even when a dish has several meal-set rows. getMealSetByDishId runs
   * the same query without the limit.
   */
  public override suspend fun getDishMealSetByDishId(dishId: Long): DishMealSetEntity? {
    val _sql: String = "SELECT * FROM dish_meal_set WHERE dish_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getDishMealSetByDishIdLambda86(_sql, dishId, _connection)
    }
  }

  public override suspend fun getDishMealSetListByDishIds(dishIds: List<Long>):
      List<DishMealSetEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish_meal_set WHERE dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishMealSetListByDishIdsLambda88(_sql, dishIds, _connection)
    }
  }

  public override suspend fun getCategoryList(): List<DishCategoryEntity> {
    val _sql: String = "SELECT * FROM dish_category"
    return performSuspending(__db, true, false) { _connection ->
      getCategoryListLambda92(_sql, _connection)
    }
  }

  public companion object {
    /**
     * No type converters are needed by any query in this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
