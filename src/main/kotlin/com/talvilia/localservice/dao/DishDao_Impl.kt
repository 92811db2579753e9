/*
 * Reads a shop's dish catalogue from a Room database: cached menu rows, dishes, units, remarks,
 * sizes, advice sizes, sides, flavours, meal sets, categories and period settings. Each public
 * suspend method builds its SQL, either fixed text or an IN list with one placeholder per id. It
 * then hands a block to performSuspending, which runs the block on a read-only connection outside
 * a transaction. The block prepares a statement, binds arguments from index 1, steps through the
 * rows and maps columns into entities or DTOs, closing the statement in finally or use. Single-row
 * lookups either return null or throw IllegalStateException on an empty result, depending on
 * whether their return type is nullable.
 */
package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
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
import kotlin.reflect.KClass

// The DAO implementation that runs Room queries for dishes, their sizes, units, sides,
// flavors, meal sets and categories.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
@StabilityInferred(parameters = 0)
public class DishDao_Impl(
  __db: RoomDatabase,
) : DishDao {
  /**
   * Holds the constructor's database. Every public method passes it to performSuspending, which
   * supplies the connection the query block runs on. No other state is kept between calls, so
   * concurrent calls share nothing but this handle.
   */
  private val __db: RoomDatabase

  /**
   * The constructor parameter has the same name as the property, so the assignment must go through
   * this to reach the property. A bare __db = __db would only refer to the parameter.
   */
  init {
    this.__db = __db
  }

  /**
   * Returns cached menu rows that are on sale and whose box_flag is not 1. The matching dish row,
   * with the same id and shop_id, must not be a sale-bind meal. Rows are ordered by the cache's
   * sort column. All mapping happens in getDishListLambda4.
   */
  public override suspend fun getDishList(): List<DishListCacheEntity> {
    // The join condition sits in WHERE, so a cache row with no dish row of the same id and shop_id
    // fails the filter and is dropped. DH.sale_bind_meal != 1 and DLC.box_flag != 1 are NULL, not
    // true, when the column is NULL, so those rows are excluded too. The runs of spaces inside the
    // string are harmless to SQLite.
    val _sql: String =
        "SELECT DLC.* FROM dish_list_cache as DLC             LEFT JOIN  dish as DH             WHERE DLC.id = DH.id AND DLC.shop_id = DH.shop_id AND DLC.on_sale=1             AND  DH.sale_bind_meal != 1 AND DLC.box_flag !=1             ORDER by DLC.sort"
    // The arguments true and false ask for a read-only connection and no transaction. Whatever the
    // block returns becomes the result of this suspend call. An exception thrown in the block
    // propagates to the caller.
    return performSuspending(__db, true, false) { _connection ->
      getDishListLambda4(_sql, _connection)
    }
  }

  /**
   * Returns the image_url of every cache row whose id is in ids. The output follows SQLite's row
   * order, not the order of ids. An id with no row adds nothing, and a repeated id does not repeat
   * its URL, because IN matches each row at most once.
   */
  public override suspend fun getDishImageUrlByIds(ids: List<Long>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT image_url FROM dish_list_cache WHERE id IN (")
    // The placeholder count is taken from the list size before the SQL is finished. The helper
    // must bind exactly this many values. With an empty list the clause becomes IN (), which
    // SQLite evaluates as false, so the result is an empty list.
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one ? per id, separated by commas. For three ids the SQL ends in
    // id IN (?,?,?), and the helper binds the ids to indexes 1, 2 and 3 in list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The block captures both the finished SQL and the same ids list. The placeholder count and
    // the number of bound values therefore come from one list and cannot drift apart.
    return performSuspending(__db, true, false) { _connection ->
      getDishImageUrlByIdsLambda5(_sql, ids, _connection)
    }
  }

  /**
   * Unlike getDishList there is no join with dish, so sale-bind meals are not filtered out. Every
   * on-sale cache row with box_flag <> 1 is returned, ordered by sort. Rows whose box_flag is NULL
   * still fail the <> 1 test and are left out.
   */
  public override suspend fun getNeedDishList(): List<DishListCacheEntity> {
    val _sql: String =
        "SELECT * FROM dish_list_cache WHERE box_flag <> 1 AND on_sale =1 ORDER by sort"
    // getNeedDishListLambda10 repeats the column mapping of getDishListLambda4. Both queries
    // select only dish_list_cache columns, so the same entity shape fits either one.
    return performSuspending(__db, true, false) { _connection ->
      getNeedDishListLambda10(_sql, _connection)
    }
  }

  /**
   * Only dish rows whose sale_bind_meal equals 1 match. NULL and other values are excluded. There
   * is no ORDER BY, so callers must not rely on row order.
   */
  public override suspend fun getSaleBindMealList(): List<DishEntity> {
    val _sql: String = "SELECT * FROM dish WHERE sale_bind_meal = 1"
    return performSuspending(__db, true, false) { _connection ->
      getSaleBindMealListLambda18(_sql, _connection)
    }
  }

  /**
   * Returns on-sale period settings linked to any of dishIds through period_rel_dish. There is no
   * DISTINCT, so a setting linked to two of the given dishes appears twice. An empty dishIds list
   * produces IN () and an empty result.
   */
  public override suspend fun selectPeriodSettingByDishIds(dishIds: List<Long>):
      List<PeriodDishSetting> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The inner join keeps only settings that have at least one link row. The selected columns are
    // limited to period_dish_setting.*, which is what the helper maps by name.
    _stringBuilder.append("SELECT period_dish_setting.* FROM period_dish_setting INNER JOIN  period_rel_dish ON period_rel_dish.period_dish_setting_id = period_dish_setting.id WHERE period_rel_dish.dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The on_sale condition is appended after the closing parenthesis. For two ids the tail reads
    // dish_id IN (?,?) AND period_dish_setting.on_sale = 1, so only the ids occupy bind slots.
    _stringBuilder.append(") AND period_dish_setting.on_sale = 1 ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      selectPeriodSettingByDishIdsLambda19(_sql, dishIds, _connection)
    }
  }

  /**
   * Despite taking a single id, this looks up link rows by period setting id, not by dish id, and
   * only for settings with on_sale = 1. The return type is non-null, so the helper throws
   * IllegalStateException when no link exists. With several links only the first stepped row is
   * returned.
   */
  public override suspend fun selectPeriodRelDish(id: Long): PeriodRelDishEntity {
    // The single placeholder sits in parentheses directly before AND. SQLite's tokenizer separates
    // ) from AND without a space, so this parses as an ordinary equality test.
    val _sql: String =
        "SELECT period_rel_dish.* FROM period_rel_dish INNER JOIN  period_dish_setting ON period_rel_dish.period_dish_setting_id = period_dish_setting.id WHERE period_dish_setting.id = (?)AND period_dish_setting.on_sale = 1 "
    return performSuspending(__db, true, false) { _connection ->
      selectPeriodRelDishLambda20(_sql, id, _connection)
    }
  }

  /**
   * The return type is nullable, so getDishByIdLambda28 returns null instead of throwing when no
   * dish has this id. Only the first row is read if more than one matches.
   */
  public override suspend fun getDishById(id: Long): DishEntity? {
    val _sql: String = "SELECT * FROM dish WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishByIdLambda28(_sql, id, _connection)
    }
  }

  /**
   * Returns every dish whose id is in ids, mapped by getDishByIdsLambda36. Duplicate ids do not
   * duplicate rows, and the result is not reordered to follow ids. An empty list yields IN () and
   * no rows.
   */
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
   * Restricts the id lookup to one shop. The shop placeholder is written before the IN list, which
   * fixes its bind index at 1 and the ids at 2 onward.
   */
  public override suspend fun getDishByDishIds(shopId: Int, ids: List<Long>): List<DishEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish WHERE shop_id = (")
    // This explicit ? is the first placeholder in the text. getDishByDishIdsLambda44 relies on
    // that position when it prepends shopId to the values it binds.
    _stringBuilder.append("?")
    _stringBuilder.append(") AND id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    val _sql: String = _stringBuilder.toString()
    // For shopId 7 and ids [10, 11] the SQL ends shop_id = (?) AND id IN (?,?). The helper then
    // binds 7 at index 1, 10 at index 2 and 11 at index 3.
    return performSuspending(__db, true, false) { _connection ->
      getDishByDishIdsLambda44(_sql, shopId, ids, _connection)
    }
  }

  /**
   * The return type is non-null, so a missing unit makes getDishUnitByIdLambda47 throw
   * IllegalStateException rather than return null.
   */
  public override suspend fun getDishUnitById(id: Int): DishUnitEntity {
    // The query has exactly one placeholder. The helper reuses the list binder with a one-element
    // list, which binds index 1 and nothing else.
    val _sql: String = "SELECT * FROM dish_unit WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishUnitByIdLambda47(_sql, id, _connection)
    }
  }

  /**
   * Returns the dish_unit rows whose id is in ids, mapped by getDishUnitListByIdsLambda50. Ids
   * with no row are skipped, and an empty list gives no rows.
   */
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

  /**
   * Returns every unit row without any filter or ordering, mapped by getDishUnitListLambda53.
   */
  public override suspend fun getDishUnitList(): List<DishUnitEntity> {
    val _sql: String = "SELECT * FROM dish_unit"
    return performSuspending(__db, true, false) { _connection ->
      getDishUnitListLambda53(_sql, _connection)
    }
  }

  /**
   * Returns the remarks with the given remark_type. The Int is widened to a long for binding. A
   * type with no remarks yields an empty list.
   */
  public override suspend fun getDishRemarkListByType(type: Int): List<DishRemarkEntity> {
    val _sql: String = "SELECT * FROM dish_remark WHERE remark_type = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishRemarkListByTypeLambda54(_sql, type, _connection)
    }
  }

  /**
   * This is the throwing counterpart of getDishMealSetByDishId. With no meal set row for the dish,
   * the helper raises IllegalStateException. The SQL has no LIMIT, but only the first stepped row
   * is mapped.
   */
  public override suspend fun getMealSetByDishId(dishId: Long): DishMealSetEntity {
    val _sql: String = "SELECT * FROM dish_meal_set WHERE dish_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getMealSetByDishIdLambda56(_sql, dishId, _connection)
    }
  }

  /**
   * Fetches one size by its id. The return type is non-null, so getDishSizeByIdLambda60 throws
   * IllegalStateException when the id has no row.
   */
  public override suspend fun getDishSizeById(id: Long): DishSizeEntity {
    val _sql: String = "SELECT * FROM dish_size WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getDishSizeByIdLambda60(_sql, id, _connection)
    }
  }

  /**
   * Unlike getDishSizeListByDishIds, no dish_size_type filter is applied. Every size whose id is
   * in ids comes back, whatever its type.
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
   * Returns sizes belonging to any of dishIds, limited to dish_size_type 1. Mapping is done by
   * getDishSizeListByDishIdsLambda68.
   */
  public override suspend fun getDishSizeListByDishIds(dishIds: List<Long>): List<DishSizeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM dish_size WHERE dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The type condition follows the closing parenthesis, so only the dish ids take bind slots.
    // For dishes [3, 4] with sizes of types 1 and 2, only the type-1 sizes are returned.
    _stringBuilder.append(") AND dish_size_type= 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishSizeListByDishIdsLambda68(_sql, dishIds, _connection)
    }
  }

  /**
   * Maps size ids back to their dish ids, but only for sizes of type 1. There is no DISTINCT, so
   * two type-1 sizes of one dish return that dish id twice. Sizes of other types contribute
   * nothing.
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

  /**
   * Looks up one row of dish_size_advice by id. The return type is non-null, so an unknown id
   * makes getAdviceSizeByIdLambda71 throw IllegalStateException.
   */
  public override suspend fun getAdviceSizeById(id: Int): DishAdviceSizeEntity {
    val _sql: String = "SELECT * FROM dish_size_advice WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getAdviceSizeByIdLambda71(_sql, id, _connection)
    }
  }

  /**
   * Returns every advice size whose id is in ids. Unlike the single lookup, no match yields an
   * empty list rather than an exception.
   */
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
   * Returns the on-sale sides linked to one dish through dish_rel_side. A side linked to the dish
   * by two link rows appears twice, because there is no DISTINCT.
   */
  public override suspend fun getDishSideListByDishId(dishId: Long): List<DishSideEntity> {
    // The inner join drops link rows whose side no longer exists. dish_side.on_sale = 1 then
    // removes sides that are off sale.
    val _sql: String =
        "SELECT dish_side.* FROM dish_side INNER JOIN dish_rel_side ON dish_side.id = dish_rel_side.dish_side_id WHERE dish_rel_side.dish_id = ? AND dish_side.on_sale = 1"
    return performSuspending(__db, true, false) { _connection ->
      getDishSideListByDishIdLambda74(_sql, dishId, _connection)
    }
  }

  /**
   * This is the batch form of getDishSideListByDishId. It returns BatchSideDTO rows that carry the
   * link's limit fields and dish_id, so callers can group sides per dish after one query. Only
   * on-sale sides are included.
   */
  public override suspend fun getDishSideListByDishIds(dishIds: List<Long>): List<BatchSideDTO> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SELECT list fixes the column positions the helper reads by index, from 0 for id to 5 for
    // dishId. Adding or reordering a selected column means updating those constants in
    // getDishSideListByDishIdsLambda76.
    _stringBuilder.append("SELECT dish_side.id AS id, dish_side.dish_name AS dishName , dish_side.price AS price, dish_rel_side.side_limit_count_flag AS sideLimitCountFlag, dish_rel_side.side_limit_count AS sideLimitCount, dish_rel_side.dish_id AS dishId FROM dish_rel_side INNER JOIN dish_side ON dish_rel_side.dish_side_id = dish_side.id WHERE dish_rel_side.dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND dish_side.on_sale = 1")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getDishSideListByDishIdsLambda76(_sql, dishIds, _connection)
    }
  }

  /**
   * Returns flavour details linked to one dish through dish_rel_flavor. Links to missing details
   * are dropped by the inner join. A detail linked twice to the dish appears twice.
   */
  public override suspend fun getFlavorDetailListByDishId(dishId: Long):
      List<DishFlavorDetailEntity> {
    val _sql: String =
        "SELECT dish_flavor_detail.* FROM dish_flavor_detail INNER JOIN dish_rel_flavor ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id WHERE dish_rel_flavor.dish_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getFlavorDetailListByDishIdLambda77(_sql, dishId, _connection)
    }
  }

  /**
   * Reads every row of dish_flavor_detail with the mapping used by
   * getFlavorDetailListByDishIdLambda77, but binds no arguments. An empty table gives an empty
   * list.
   */
  override public suspend fun getFlavorDetailList(): List<DishFlavorDetailEntity> {
    val _sql: String = "SELECT * FROM dish_flavor_detail"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once, before the loop, so each row needs only
        // integer lookups. A missing column throws here, before any row is read, and finally still
        // closes the statement.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfFlavorId: Int = getColumnIndexOrThrow(_stmt, "flavor_id")
        val _cursorIndexOfDetailName: Int = getColumnIndexOrThrow(_stmt, "detail_name")
        val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
        val _cursorIndexOfExtraPriceType: Int = getColumnIndexOrThrow(_stmt, "extra_price_type")
        val _cursorIndexOfExtraPrice: Int = getColumnIndexOrThrow(_stmt, "extra_price")
        val _result: MutableList<DishFlavorDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DishFlavorDetailEntity
          // Each nullable column is checked with isNull first. SQLite's integer read returns 0 for
          // NULL, so without the check a missing id would be indistinguishable from id 0.
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            // The value is read as a 64-bit long and narrowed with toInt, which keeps the low 32
            // bits. For example, 4294967297 would become 1, while ordinary shop ids pass through
            // unchanged.
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpFlavorId: Int?
          if (_stmt.isNull(_cursorIndexOfFlavorId)) {
            _tmpFlavorId = null
          } else {
            _tmpFlavorId = _stmt.getLong(_cursorIndexOfFlavorId).toInt()
          }
          val _tmpDetailName: String?
          if (_stmt.isNull(_cursorIndexOfDetailName)) {
            _tmpDetailName = null
          } else {
            _tmpDetailName = _stmt.getText(_cursorIndexOfDetailName)
          }
          val _tmpSort: Int?
          if (_stmt.isNull(_cursorIndexOfSort)) {
            _tmpSort = null
          } else {
            _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
          }
          val _tmpExtraPriceType: Int?
          if (_stmt.isNull(_cursorIndexOfExtraPriceType)) {
            _tmpExtraPriceType = null
          } else {
            _tmpExtraPriceType = _stmt.getLong(_cursorIndexOfExtraPriceType).toInt()
          }
          val _tmpExtraPrice: Long?
          if (_stmt.isNull(_cursorIndexOfExtraPrice)) {
            _tmpExtraPrice = null
          } else {
            _tmpExtraPrice = _stmt.getLong(_cursorIndexOfExtraPrice)
          }
          // The constructor call is positional, so its argument order must match
          // DishFlavorDetailEntity's parameter list. Swapping two same-typed fields, such as
          // flavor id and sort, would compile but store values in the wrong fields.
          _item_1 = DishFlavorDetailEntity(_tmpId,_tmpShopId,_tmpFlavorId,_tmpDetailName,_tmpSort,_tmpExtraPriceType,_tmpExtraPrice)
          _result.add(_item_1)
        }
        // The list is the last expression of the try block, so it becomes the lambda's value,
        // which performSuspending returns to the caller.
        _result
      } finally {
        // finally releases the native statement on every path, whether stepping finishes or a
        // lookup or constructor throws.
        _stmt.close()
      }
    }
  }

  /**
   * Reads one flavour name from dish_flavor. The return type is a non-null String, so an id with
   * no row raises IllegalStateException through error.
   */
  override public suspend fun getFlavorNameById(id: Long): String {
    val _sql: String = "SELECT flavor_name FROM dish_flavor WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indexes start at 1, while result columns start at 0. That is why the id is bound at
        // 1 and the name is read from column 0.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _result: String
        if (_stmt.step()) {
          _result = _stmt.getText(0)
        } else {
          // error throws IllegalStateException with this message. The exception escapes
          // performSuspending after finally has closed the statement.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One row per dish and flavor-detail link. Links whose flavor or detail row is missing are
   * dropped by the inner joins. Unlike sides, there is no on_sale filter here. The IN list is built
   * at call time, because the number of placeholders depends on how many dish ids are passed.
   */
  override public suspend fun getFlavorDetailListByDishIds(dishIds: List<Long>):
      List<BatchDishFlavorDetailDTO> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eleven aliased columns are selected in a fixed order. The block reads them by position 0 to
    // 10, not by name, so the SELECT list and the index constants below must change together.
    _stringBuilder.append("SELECT dish_flavor.id AS id, dish_flavor.flavor_name AS flavorName, dish_rel_flavor.flavor_detail_id AS detailId, dish_flavor_detail.detail_name AS detailName, dish_rel_flavor.dish_id AS dishId, dish_rel_flavor.is_must AS isMust, dish_rel_flavor.is_multi AS isMulti, dish_rel_flavor.is_default AS isDefault, dish_rel_flavor.max_flavor AS maxFlavor, dish_flavor_detail.extra_price_type AS extraPriceType, dish_flavor_detail.extra_price AS extraPrice FROM dish_rel_flavor INNER JOIN dish_flavor ON dish_rel_flavor.flavor_id = dish_flavor.id INNER JOIN dish_flavor_detail ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id WHERE dish_rel_flavor.dish_id IN (")
    val _inputSize: Int = dishIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each dish id takes the next bind index, matching the placeholders appended above. For
        // [5, 9], 5 is bound at 1 and 9 at 2.
        for (_item: Long in dishIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // These positions mirror the alias order in the SELECT. For example, position 2 is
        // dish_rel_flavor.flavor_detail_id, exposed as detailId.
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfFlavorName: Int = 1
        val _cursorIndexOfDetailId: Int = 2
        val _cursorIndexOfDetailName: Int = 3
        val _cursorIndexOfDishId: Int = 4
        val _cursorIndexOfIsMust: Int = 5
        val _cursorIndexOfIsMulti: Int = 6
        val _cursorIndexOfIsDefault: Int = 7
        val _cursorIndexOfMaxFlavor: Int = 8
        val _cursorIndexOfExtraPriceType: Int = 9
        val _cursorIndexOfExtraPrice: Int = 10
        val _result: MutableList<BatchDishFlavorDetailDTO> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BatchDishFlavorDetailDTO
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            // dish_flavor.id is narrowed to Int here, while dishId further down stays Long. This
            // follows the field types of BatchDishFlavorDetailDTO.
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpFlavorName: String?
          if (_stmt.isNull(_cursorIndexOfFlavorName)) {
            _tmpFlavorName = null
          } else {
            _tmpFlavorName = _stmt.getText(_cursorIndexOfFlavorName)
          }
          val _tmpDetailId: Int?
          if (_stmt.isNull(_cursorIndexOfDetailId)) {
            _tmpDetailId = null
          } else {
            _tmpDetailId = _stmt.getLong(_cursorIndexOfDetailId).toInt()
          }
          val _tmpDetailName: String?
          if (_stmt.isNull(_cursorIndexOfDetailName)) {
            _tmpDetailName = null
          } else {
            _tmpDetailName = _stmt.getText(_cursorIndexOfDetailName)
          }
          val _tmpDishId: Long?
          if (_stmt.isNull(_cursorIndexOfDishId)) {
            _tmpDishId = null
          } else {
            // The dish id is kept as a full Long, with no narrowing, so callers can match it
            // against the Long ids they passed in.
            _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
          }
          val _tmpIsMust: Int?
          if (_stmt.isNull(_cursorIndexOfIsMust)) {
            _tmpIsMust = null
          } else {
            _tmpIsMust = _stmt.getLong(_cursorIndexOfIsMust).toInt()
          }
          val _tmpIsMulti: Int?
          if (_stmt.isNull(_cursorIndexOfIsMulti)) {
            _tmpIsMulti = null
          } else {
            _tmpIsMulti = _stmt.getLong(_cursorIndexOfIsMulti).toInt()
          }
          val _tmpIsDefault: Int?
          if (_stmt.isNull(_cursorIndexOfIsDefault)) {
            _tmpIsDefault = null
          } else {
            _tmpIsDefault = _stmt.getLong(_cursorIndexOfIsDefault).toInt()
          }
          val _tmpMaxFlavor: Int?
          if (_stmt.isNull(_cursorIndexOfMaxFlavor)) {
            _tmpMaxFlavor = null
          } else {
            _tmpMaxFlavor = _stmt.getLong(_cursorIndexOfMaxFlavor).toInt()
          }
          val _tmpExtraPriceType: Int?
          if (_stmt.isNull(_cursorIndexOfExtraPriceType)) {
            _tmpExtraPriceType = null
          } else {
            _tmpExtraPriceType = _stmt.getLong(_cursorIndexOfExtraPriceType).toInt()
          }
          val _tmpExtraPrice: Long?
          if (_stmt.isNull(_cursorIndexOfExtraPrice)) {
            _tmpExtraPrice = null
          } else {
            _tmpExtraPrice = _stmt.getLong(_cursorIndexOfExtraPrice)
          }
          // The DTO is built positionally in the same order as the SELECT list. Reordering the
          // SELECT without reordering these arguments would misplace values of matching types.
          _item_1 = BatchDishFlavorDetailDTO(_tmpId,_tmpFlavorName,_tmpDetailId,_tmpDetailName,_tmpDishId,_tmpIsMust,_tmpIsMulti,_tmpIsDefault,_tmpMaxFlavor,_tmpExtraPriceType,_tmpExtraPrice)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A dish with no sizes yields an empty list.
   */
  override public suspend fun getDishSizeByDishId(dishId: Long): List<DishSizeEntity> {
    // No dish_size_type filter is applied, unlike getDishSizeListByDishIds. Sizes of every type
    // for this dish are returned in SQLite's row order.
    val _sql: String = "SELECT * FROM dish_size WHERE dish_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single dish id is bound at index 1 before column indexes are resolved. Binding does
        // not change the result columns, so the order of these two steps is free.
        _stmt.bindLong(_argIndex, dishId)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _cursorIndexOfParentSizeName: Int = getColumnIndexOrThrow(_stmt, "parent_size_name")
        val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _cursorIndexOfMainFlag: Int = getColumnIndexOrThrow(_stmt, "main_flag")
        val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
        val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
        val _cursorIndexOfBoxSettingFlag: Int = getColumnIndexOrThrow(_stmt, "box_setting_flag")
        val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_stmt, "box_id")
        val _cursorIndexOfBoxCount: Int = getColumnIndexOrThrow(_stmt, "box_count")
        val _cursorIndexOfSizeAdviceId: Int = getColumnIndexOrThrow(_stmt, "size_advice_id")
        val _cursorIndexOfSellOutFlag: Int = getColumnIndexOrThrow(_stmt, "sell_out_flag")
        val _cursorIndexOfSellOutCount: Int = getColumnIndexOrThrow(_stmt, "sell_out_count")
        val _cursorIndexOfTotalSellOutCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_count")
        val _cursorIndexOfTotalSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_per_day_count")
        val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
        val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        // Each row becomes one DishSizeEntity. The list grows in step order and is returned as the
        // block's result.
        val _result: MutableList<DishSizeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DishSizeEntity
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpDishId: Long?
          if (_stmt.isNull(_cursorIndexOfDishId)) {
            _tmpDishId = null
          } else {
            _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
          }
          val _tmpParentSizeName: String?
          if (_stmt.isNull(_cursorIndexOfParentSizeName)) {
            _tmpParentSizeName = null
          } else {
            _tmpParentSizeName = _stmt.getText(_cursorIndexOfParentSizeName)
          }
          val _tmpSizeName: String?
          if (_stmt.isNull(_cursorIndexOfSizeName)) {
            _tmpSizeName = null
          } else {
            _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
          }
          val _tmpPrice: Int?
          if (_stmt.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
          }
          // main_flag is stored as an integer and exposed as a nullable Boolean. Any nonzero value
          // becomes true, 0 becomes false and NULL stays null. For example, a stored 2 maps to
          // true.
          val _tmpMainFlag: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfMainFlag)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfMainFlag).toInt()
          }
          // let runs only for a non-null raw value, so NULL never becomes false. This keeps three
          // states: true, false and unknown.
          _tmpMainFlag = _tmp?.let { it != 0 }
          val _tmpDishSizeType: Int?
          if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
            _tmpDishSizeType = null
          } else {
            _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
          }
          val _tmpVipPrice: Int?
          if (_stmt.isNull(_cursorIndexOfVipPrice)) {
            _tmpVipPrice = null
          } else {
            _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
          }
          val _tmpBoxSettingFlag: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfBoxSettingFlag)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfBoxSettingFlag).toInt()
          }
          _tmpBoxSettingFlag = _tmp_1?.let { it != 0 }
          val _tmpBoxId: Long?
          if (_stmt.isNull(_cursorIndexOfBoxId)) {
            _tmpBoxId = null
          } else {
            _tmpBoxId = _stmt.getLong(_cursorIndexOfBoxId)
          }
          val _tmpBoxCount: Int?
          if (_stmt.isNull(_cursorIndexOfBoxCount)) {
            _tmpBoxCount = null
          } else {
            _tmpBoxCount = _stmt.getLong(_cursorIndexOfBoxCount).toInt()
          }
          val _tmpSizeAdviceId: Int?
          if (_stmt.isNull(_cursorIndexOfSizeAdviceId)) {
            _tmpSizeAdviceId = null
          } else {
            _tmpSizeAdviceId = _stmt.getLong(_cursorIndexOfSizeAdviceId).toInt()
          }
          val _tmpSellOutFlag: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfSellOutFlag)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfSellOutFlag).toInt()
          }
          _tmpSellOutFlag = _tmp_2?.let { it != 0 }
          val _tmpSellOutCount: Int?
          if (_stmt.isNull(_cursorIndexOfSellOutCount)) {
            _tmpSellOutCount = null
          } else {
            _tmpSellOutCount = _stmt.getLong(_cursorIndexOfSellOutCount).toInt()
          }
          val _tmpTotalSellOutCount: Int?
          if (_stmt.isNull(_cursorIndexOfTotalSellOutCount)) {
            _tmpTotalSellOutCount = null
          } else {
            _tmpTotalSellOutCount = _stmt.getLong(_cursorIndexOfTotalSellOutCount).toInt()
          }
          val _tmpTotalSellOutPerDayCount: Int?
          if (_stmt.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
            _tmpTotalSellOutPerDayCount = null
          } else {
            _tmpTotalSellOutPerDayCount = _stmt.getLong(_cursorIndexOfTotalSellOutPerDayCount).toInt()
          }
          val _tmpSellOutPerDayCount: Int?
          if (_stmt.isNull(_cursorIndexOfSellOutPerDayCount)) {
            _tmpSellOutPerDayCount = null
          } else {
            _tmpSellOutPerDayCount = _stmt.getLong(_cursorIndexOfSellOutPerDayCount).toInt()
          }
          val _tmpStockType: Int?
          if (_stmt.isNull(_cursorIndexOfStockType)) {
            _tmpStockType = null
          } else {
            _tmpStockType = _stmt.getLong(_cursorIndexOfStockType).toInt()
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          // The entity takes twenty positional arguments. The order here must follow
          // DishSizeEntity's parameters, because many of them share the types Int? or String?.
          _item = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 ensures SQLite stops after the first matching meal set. The return type is nullable,
   * so a dish without one yields null instead of an exception.
   */
  public override suspend fun getDishMealSetByDishId(dishId: Long): DishMealSetEntity? {
    val _sql: String = "SELECT * FROM dish_meal_set WHERE dish_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getDishMealSetByDishIdLambda86(_sql, dishId, _connection)
    }
  }

  /**
   * Returns every meal set whose dish_id is in dishIds. A dish with several meal set rows
   * contributes all of them, and an empty list gives no rows.
   */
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

  /**
   * Returns all category rows, unfiltered and unordered, mapped by getCategoryListLambda92.
   */
  public override suspend fun getCategoryList(): List<DishCategoryEntity> {
    val _sql: String = "SELECT * FROM dish_category"
    return performSuspending(__db, true, false) { _connection ->
      getCategoryListLambda92(_sql, _connection)
    }
  }

  /**
   * Returns all regional-category link rows, unfiltered and unordered, mapped by
   * getRegionalRelCategoryListLambda93.
   */
  public override suspend fun getRegionalRelCategoryList(): List<RegionalRelCategoryEntity> {
    val _sql: String = "SELECT * FROM regional_rel_category"
    return performSuspending(__db, true, false) { _connection ->
      getRegionalRelCategoryListLambda93(_sql, _connection)
    }
  }

  /**
   * Returns the category_name for this id, or null when no category row matches.
   */
  public override suspend fun getCategoryById(id: Int): String? {
    val _sql: String = "SELECT category_name FROM dish_category WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getCategoryByIdLambda94(_sql, id, _connection)
    }
  }

  /**
   * Returns the name of the unit referenced by the dish's unit_id, or null when no row is found.
   * Note that the id parameter is a String and is bound as text.
   */
  public override suspend fun getUnitNameById(id: String): String? {
    // The inner join needs both the dish row and its unit row. A dish whose unit_id points at no
    // unit therefore yields no row, and the method returns null.
    val _sql: String =
        "SELECT dish_unit.unit_name FROM dish_unit INNER JOIN dish ON dish.unit_id = dish_unit.id WHERE dish.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getUnitNameByIdLambda95(_sql, id, _connection)
    }
  }

  /**
   * Maps each row of the getDishList query by column name. The SELECT lists only DLC.*, so the
   * dish table's columns from the join never reach this mapping.
   */
  private fun getDishListLambda4(_sql: String, _connection: SQLiteConnection): List<DishListCacheEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Every index comes from the statement's reported column names. A rename in the
      // dish_list_cache table makes the lookup throw before the loop starts.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _cursorIndexOfIsCategoryPreset: Int = getColumnIndexOrThrow(_stmt, "category_preset")
      val _cursorIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfMainSizeId: Int = getColumnIndexOrThrow(_stmt, "main_size_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfMealSetConf: Int = getColumnIndexOrThrow(_stmt, "meal_set_conf")
      val _cursorIndexOfRealMainSizeId: Int = getColumnIndexOrThrow(_stmt, "real_main_size_id")
      val _cursorIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _cursorIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _cursorIndexOfPeriodSettingConf: Int = getColumnIndexOrThrow(_stmt, "period_setting_conf")
      val _cursorIndexOfSpPriceConf: Int = getColumnIndexOrThrow(_stmt, "sp_price_conf")
      val _cursorIndexOfCouponConf: Int = getColumnIndexOrThrow(_stmt, "coupon_conf")
      val _cursorIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _cursorIndexOfCurrentPriceFlag: Int = getColumnIndexOrThrow(_stmt, "current_price_flag")
      val _cursorIndexOfMinNum: Int = getColumnIndexOrThrow(_stmt, "min_mun")
      val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _cursorIndexOfSizeNum: Int = getColumnIndexOrThrow(_stmt, "size_num")
      val _cursorIndexOfFlavorNum: Int = getColumnIndexOrThrow(_stmt, "flavor_num")
      val _cursorIndexOfSideNum: Int = getColumnIndexOrThrow(_stmt, "side_num")
      val _cursorIndexOfPriceUnitLabelName: Int = getColumnIndexOrThrow(_stmt, "price_unit_label_name")
      val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
      val _cursorIndexOfStockConf: Int = getColumnIndexOrThrow(_stmt, "stock_conf")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _cursorIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
      val _result: MutableList<DishListCacheEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DishListCacheEntity
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        // sort, category_id, category_preset, price, size_num, flavor_num and side_num are read
        // without isNull, because the entity takes non-null values for them. SQLite returns 0 for
        // a NULL integer, so a NULL sort maps to 0.
        val _tmpSort: Int
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId).toInt()
        val _tmpCategoryName: String?
        if (_stmt.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
        }
        val _tmpIsCategoryPreset: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_cursorIndexOfIsCategoryPreset).toInt()
        // category_preset is a non-null Boolean. A nonzero value is true, and both 0 and NULL
        // (read as 0) are false.
        _tmpIsCategoryPreset = _tmp != 0
        val _tmpDishName: String?
        if (_stmt.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        // on_sale is nullable, unlike category_preset. NULL stays null, and values such as 1 or 5
        // become true.
        _tmpOnSale = _tmp_1?.let { it != 0 }
        val _tmpPrice: Int
        _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        val _tmpMainSizeId: Long?
        if (_stmt.isNull(_cursorIndexOfMainSizeId)) {
          _tmpMainSizeId = null
        } else {
          _tmpMainSizeId = _stmt.getLong(_cursorIndexOfMainSizeId)
        }
        val _tmpType: Int?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
        }
        val _tmpMealSetConf: String?
        if (_stmt.isNull(_cursorIndexOfMealSetConf)) {
          _tmpMealSetConf = null
        } else {
          _tmpMealSetConf = _stmt.getText(_cursorIndexOfMealSetConf)
        }
        val _tmpRealMainSizeId: Long?
        if (_stmt.isNull(_cursorIndexOfRealMainSizeId)) {
          _tmpRealMainSizeId = null
        } else {
          _tmpRealMainSizeId = _stmt.getLong(_cursorIndexOfRealMainSizeId)
        }
        val _tmpRecommend: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmp_2?.let { it != 0 }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_cursorIndexOfSoldOutFlag).toInt()
        }
        val _tmpPeriodSettingConf: String?
        if (_stmt.isNull(_cursorIndexOfPeriodSettingConf)) {
          _tmpPeriodSettingConf = null
        } else {
          _tmpPeriodSettingConf = _stmt.getText(_cursorIndexOfPeriodSettingConf)
        }
        val _tmpSpPriceConf: String?
        if (_stmt.isNull(_cursorIndexOfSpPriceConf)) {
          _tmpSpPriceConf = null
        } else {
          _tmpSpPriceConf = _stmt.getText(_cursorIndexOfSpPriceConf)
        }
        val _tmpCouponConf: String?
        if (_stmt.isNull(_cursorIndexOfCouponConf)) {
          _tmpCouponConf = null
        } else {
          _tmpCouponConf = _stmt.getText(_cursorIndexOfCouponConf)
        }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_cursorIndexOfBoxFlag).toInt()
        }
        val _tmpCurrentPriceFlag: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_cursorIndexOfCurrentPriceFlag)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_cursorIndexOfCurrentPriceFlag).toInt()
        }
        _tmpCurrentPriceFlag = _tmp_3?.let { it != 0 }
        val _tmpMinNum: Int?
        if (_stmt.isNull(_cursorIndexOfMinNum)) {
          _tmpMinNum = null
        } else {
          _tmpMinNum = _stmt.getLong(_cursorIndexOfMinNum).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_cursorIndexOfShortcutCode)
        }
        val _tmpSizeNum: Int
        _tmpSizeNum = _stmt.getLong(_cursorIndexOfSizeNum).toInt()
        val _tmpFlavorNum: Int
        _tmpFlavorNum = _stmt.getLong(_cursorIndexOfFlavorNum).toInt()
        val _tmpSideNum: Int
        _tmpSideNum = _stmt.getLong(_cursorIndexOfSideNum).toInt()
        val _tmpPriceUnitLabelName: String?
        if (_stmt.isNull(_cursorIndexOfPriceUnitLabelName)) {
          _tmpPriceUnitLabelName = null
        } else {
          _tmpPriceUnitLabelName = _stmt.getText(_cursorIndexOfPriceUnitLabelName)
        }
        val _tmpVipPrice: Int?
        if (_stmt.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null
        } else {
          _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
        }
        val _tmpStockConf: String?
        if (_stmt.isNull(_cursorIndexOfStockConf)) {
          _tmpStockConf = null
        } else {
          _tmpStockConf = _stmt.getText(_cursorIndexOfStockConf)
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_4?.let { it != 0 }
        val _tmpUnitName: String?
        if (_stmt.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null
        } else {
          _tmpUnitName = _stmt.getText(_cursorIndexOfUnitName)
        }
        // The entity takes thirty-one positional arguments. getNeedDishListLambda10 builds the
        // same call, so any change to DishListCacheEntity's parameter order has to be made in both
        // places.
        _item =
            DishListCacheEntity(_tmpId,_tmpShopId,_tmpSort,_tmpCategoryId,_tmpCategoryName,_tmpIsCategoryPreset,_tmpDishName,_tmpImageUrl,_tmpOnSale,_tmpPrice,_tmpMainSizeId,_tmpType,_tmpMealSetConf,_tmpRealMainSizeId,_tmpRecommend,_tmpSoldOutFlag,_tmpPeriodSettingConf,_tmpSpPriceConf,_tmpCouponConf,_tmpBoxFlag,_tmpCurrentPriceFlag,_tmpMinNum,_tmpShortcutCode,_tmpSizeNum,_tmpFlavorNum,_tmpSideNum,_tmpPriceUnitLabelName,_tmpVipPrice,_tmpStockConf,_tmpWeighDishFlag,_tmpUnitName)
        _result.add(_item)
      }
      // The return happens inside try, so finally still closes the statement after the list has
      // been built.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The ids are accepted as List<Number> and each one is converted with toLong. The caller's
   * List<Long> passes through unchanged.
   */
  private fun getDishImageUrlByIdsLambda5(
    _sql: String,
    ids: List<Number>,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Values are bound in list order, starting at 1, one per placeholder created by
      // appendPlaceholders in getDishImageUrlByIds.
      for (_item: Number in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: String
        // Only image_url is selected, so column 0 is the only column to read.
        _item_1 = _stmt.getText(0)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

    // Runs the dish-list query on the given connection and maps each row to a DishListCacheEntity.
    private fun getNeedDishListLambda10(sql: String, connection: SQLiteConnection):
        List<DishListCacheEntity> {
  // Uses the same column mapping as getDishListLambda4, only with different SQL. Any change to
  // DishListCacheEntity or to the dish_list_cache columns has to be applied to both helpers.
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
    val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
    val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
    val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
    val _columnIndexOfIsCategoryPreset: Int = getColumnIndexOrThrow(_stmt, "category_preset")
    val _columnIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
    val _columnIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
    val _columnIndexOfMainSizeId: Int = getColumnIndexOrThrow(_stmt, "main_size_id")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfMealSetConf: Int = getColumnIndexOrThrow(_stmt, "meal_set_conf")
    val _columnIndexOfRealMainSizeId: Int = getColumnIndexOrThrow(_stmt, "real_main_size_id")
    val _columnIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
    val _columnIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
    val _columnIndexOfPeriodSettingConf: Int = getColumnIndexOrThrow(_stmt, "period_setting_conf")
    val _columnIndexOfSpPriceConf: Int = getColumnIndexOrThrow(_stmt, "sp_price_conf")
    val _columnIndexOfCouponConf: Int = getColumnIndexOrThrow(_stmt, "coupon_conf")
    val _columnIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
    val _columnIndexOfCurrentPriceFlag: Int = getColumnIndexOrThrow(_stmt, "current_price_flag")
    val _columnIndexOfMinNum: Int = getColumnIndexOrThrow(_stmt, "min_mun")
    val _columnIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
    val _columnIndexOfSizeNum: Int = getColumnIndexOrThrow(_stmt, "size_num")
    val _columnIndexOfFlavorNum: Int = getColumnIndexOrThrow(_stmt, "flavor_num")
    val _columnIndexOfSideNum: Int = getColumnIndexOrThrow(_stmt, "side_num")
    val _columnIndexOfPriceUnitLabelName: Int = getColumnIndexOrThrow(_stmt, "price_unit_label_name")
    val _columnIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
    val _columnIndexOfStockConf: Int = getColumnIndexOrThrow(_stmt, "stock_conf")
    val _columnIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
    val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
    val _result: MutableList<DishListCacheEntity> = mutableListOf()
    // The loop exits when step returns false, after the last row. With no rows the loop body never
    // runs and an empty list is returned.
    while (_stmt.step()) {
      val _item: DishListCacheEntity
      val _tmpId: Long?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null
      } else {
        _tmpId = _stmt.getLong(_columnIndexOfId)
      }
      val _tmpShopId: Int?
      if (_stmt.isNull(_columnIndexOfShopId)) {
        _tmpShopId = null
      } else {
        _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
      }
      val _tmpSort: Int
      _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
      val _tmpCategoryId: Int
      _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
      val _tmpCategoryName: String?
      if (_stmt.isNull(_columnIndexOfCategoryName)) {
        _tmpCategoryName = null
      } else {
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
      }
      val _tmpIsCategoryPreset: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfIsCategoryPreset).toInt()
      // A NULL category_preset reads as 0 and yields false. Any nonzero value yields true,
      // matching getDishListLambda4.
      _tmpIsCategoryPreset = _tmp != 0
      val _tmpDishName: String?
      if (_stmt.isNull(_columnIndexOfDishName)) {
        _tmpDishName = null
      } else {
        _tmpDishName = _stmt.getText(_columnIndexOfDishName)
      }
      val _tmpImageUrl: String?
      if (_stmt.isNull(_columnIndexOfImageUrl)) {
        _tmpImageUrl = null
      } else {
        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
      }
      val _tmpOnSale: Boolean?
      val _tmp_1: Int?
      if (_stmt.isNull(_columnIndexOfOnSale)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getLong(_columnIndexOfOnSale).toInt()
      }
      _tmpOnSale = _tmp_1?.let { it != 0 }
      val _tmpPrice: Int
      _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
      val _tmpMainSizeId: Long?
      if (_stmt.isNull(_columnIndexOfMainSizeId)) {
        _tmpMainSizeId = null
      } else {
        _tmpMainSizeId = _stmt.getLong(_columnIndexOfMainSizeId)
      }
      val _tmpType: Int?
      if (_stmt.isNull(_columnIndexOfType)) {
        _tmpType = null
      } else {
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
      }
      val _tmpMealSetConf: String?
      if (_stmt.isNull(_columnIndexOfMealSetConf)) {
        _tmpMealSetConf = null
      } else {
        _tmpMealSetConf = _stmt.getText(_columnIndexOfMealSetConf)
      }
      val _tmpRealMainSizeId: Long?
      if (_stmt.isNull(_columnIndexOfRealMainSizeId)) {
        _tmpRealMainSizeId = null
      } else {
        _tmpRealMainSizeId = _stmt.getLong(_columnIndexOfRealMainSizeId)
      }
      val _tmpRecommend: Boolean?
      val _tmp_2: Int?
      if (_stmt.isNull(_columnIndexOfRecommend)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _stmt.getLong(_columnIndexOfRecommend).toInt()
      }
      _tmpRecommend = _tmp_2?.let { it != 0 }
      val _tmpSoldOutFlag: Int?
      if (_stmt.isNull(_columnIndexOfSoldOutFlag)) {
        _tmpSoldOutFlag = null
      } else {
        _tmpSoldOutFlag = _stmt.getLong(_columnIndexOfSoldOutFlag).toInt()
      }
      val _tmpPeriodSettingConf: String?
      if (_stmt.isNull(_columnIndexOfPeriodSettingConf)) {
        _tmpPeriodSettingConf = null
      } else {
        _tmpPeriodSettingConf = _stmt.getText(_columnIndexOfPeriodSettingConf)
      }
      val _tmpSpPriceConf: String?
      if (_stmt.isNull(_columnIndexOfSpPriceConf)) {
        _tmpSpPriceConf = null
      } else {
        _tmpSpPriceConf = _stmt.getText(_columnIndexOfSpPriceConf)
      }
      val _tmpCouponConf: String?
      if (_stmt.isNull(_columnIndexOfCouponConf)) {
        _tmpCouponConf = null
      } else {
        _tmpCouponConf = _stmt.getText(_columnIndexOfCouponConf)
      }
      val _tmpBoxFlag: Int?
      if (_stmt.isNull(_columnIndexOfBoxFlag)) {
        _tmpBoxFlag = null
      } else {
        _tmpBoxFlag = _stmt.getLong(_columnIndexOfBoxFlag).toInt()
      }
      val _tmpCurrentPriceFlag: Boolean?
      val _tmp_3: Int?
      if (_stmt.isNull(_columnIndexOfCurrentPriceFlag)) {
        _tmp_3 = null
      } else {
        _tmp_3 = _stmt.getLong(_columnIndexOfCurrentPriceFlag).toInt()
      }
      _tmpCurrentPriceFlag = _tmp_3?.let { it != 0 }
      val _tmpMinNum: Int?
      if (_stmt.isNull(_columnIndexOfMinNum)) {
        _tmpMinNum = null
      } else {
        _tmpMinNum = _stmt.getLong(_columnIndexOfMinNum).toInt()
      }
      val _tmpShortcutCode: String?
      if (_stmt.isNull(_columnIndexOfShortcutCode)) {
        _tmpShortcutCode = null
      } else {
        _tmpShortcutCode = _stmt.getText(_columnIndexOfShortcutCode)
      }
      val _tmpSizeNum: Int
      _tmpSizeNum = _stmt.getLong(_columnIndexOfSizeNum).toInt()
      val _tmpFlavorNum: Int
      _tmpFlavorNum = _stmt.getLong(_columnIndexOfFlavorNum).toInt()
      val _tmpSideNum: Int
      _tmpSideNum = _stmt.getLong(_columnIndexOfSideNum).toInt()
      val _tmpPriceUnitLabelName: String?
      if (_stmt.isNull(_columnIndexOfPriceUnitLabelName)) {
        _tmpPriceUnitLabelName = null
      } else {
        _tmpPriceUnitLabelName = _stmt.getText(_columnIndexOfPriceUnitLabelName)
      }
      val _tmpVipPrice: Int?
      if (_stmt.isNull(_columnIndexOfVipPrice)) {
        _tmpVipPrice = null
      } else {
        _tmpVipPrice = _stmt.getLong(_columnIndexOfVipPrice).toInt()
      }
      val _tmpStockConf: String?
      if (_stmt.isNull(_columnIndexOfStockConf)) {
        _tmpStockConf = null
      } else {
        _tmpStockConf = _stmt.getText(_columnIndexOfStockConf)
      }
      val _tmpWeighDishFlag: Boolean?
      val _tmp_4: Int?
      if (_stmt.isNull(_columnIndexOfWeighDishFlag)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _stmt.getLong(_columnIndexOfWeighDishFlag).toInt()
      }
      _tmpWeighDishFlag = _tmp_4?.let { it != 0 }
      val _tmpUnitName: String?
      if (_stmt.isNull(_columnIndexOfUnitName)) {
        _tmpUnitName = null
      } else {
        _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
      }
      _item = DishListCacheEntity(_tmpId,_tmpShopId,_tmpSort,_tmpCategoryId,_tmpCategoryName,_tmpIsCategoryPreset,_tmpDishName,_tmpImageUrl,_tmpOnSale,_tmpPrice,_tmpMainSizeId,_tmpType,_tmpMealSetConf,_tmpRealMainSizeId,_tmpRecommend,_tmpSoldOutFlag,_tmpPeriodSettingConf,_tmpSpPriceConf,_tmpCouponConf,_tmpBoxFlag,_tmpCurrentPriceFlag,_tmpMinNum,_tmpShortcutCode,_tmpSizeNum,_tmpFlavorNum,_tmpSideNum,_tmpPriceUnitLabelName,_tmpVipPrice,_tmpStockConf,_tmpWeighDishFlag,_tmpUnitName)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}

  // Runs the sale-bind-meal query on the given connection and maps each row to a DishEntity.
  private fun getSaleBindMealListLambda18(_sql: String, _connection: SQLiteConnection): List<DishEntity> {
    // use closes the statement however the block ends, including the return inside it or an
    // exception. It replaces the try and finally used by the other helpers.
    _connection.prepare(_sql).use { _stmt ->
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _cursorIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _cursorIndexOfPinYin: Int = getColumnIndexOrThrow(_stmt, "pin_yin")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _cursorIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
      val _cursorIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfDishPackageFee: Int = getColumnIndexOrThrow(_stmt, "dish_package_fee")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfPeriodSettingFlag: Int = getColumnIndexOrThrow(_stmt, "period_setting_flag")
      val _cursorIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _cursorIndexOfCashierChangePriceFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_change_price_flag")
      val _cursorIndexOfCashierManualDiscountFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_manual_discount_flag")
      val _cursorIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _cursorIndexOfMiniCopiesCount: Int = getColumnIndexOrThrow(_stmt, "mini_copies_count")
      val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _cursorIndexOfSaleBindMeal: Int = getColumnIndexOrThrow(_stmt, "sale_bind_meal")
      val _result: MutableList<DishEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DishEntity
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // shop_id is read without isNull, because DishEntity takes a non-null Int. A NULL shop_id
        // would therefore appear as 0.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpCategoryId: Int?
        if (_stmt.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
          _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId).toInt()
        }
        val _tmpDishName: String?
        if (_stmt.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
        }
        val _tmpPinYin: String?
        if (_stmt.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null
        } else {
          _tmpPinYin = _stmt.getText(_cursorIndexOfPinYin)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        _tmpOnSale = _tmp?.let { it != 0 }
        val _tmpUsed: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfUsed)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfUsed).toInt()
        }
        _tmpUsed = _tmp_1?.let { it != 0 }
        val _tmpRecommend: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmp_2?.let { it != 0 }
        // sort is also non-null in DishEntity. It is read directly, so NULL maps to 0.
        val _tmpSort: Int
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpType: Int?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
        }
        val _tmpDishPackageFee: Int?
        if (_stmt.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null
        } else {
          _tmpDishPackageFee = _stmt.getLong(_cursorIndexOfDishPackageFee).toInt()
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpPeriodSettingFlag: Int?
        if (_stmt.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null
        } else {
          _tmpPeriodSettingFlag = _stmt.getLong(_cursorIndexOfPeriodSettingFlag).toInt()
        }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_cursorIndexOfSoldOutFlag).toInt()
        }
        val _tmpCashierChangePriceFlag: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_cursorIndexOfCashierChangePriceFlag).toInt()
        }
        _tmpCashierChangePriceFlag = _tmp_3?.let { it != 0 }
        val _tmpCashierManualDiscountFlag: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_cursorIndexOfCashierManualDiscountFlag).toInt()
        }
        _tmpCashierManualDiscountFlag = _tmp_4?.let { it != 0 }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_cursorIndexOfBoxFlag).toInt()
        }
        val _tmpMiniCopiesCount: Int?
        if (_stmt.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null
        } else {
          _tmpMiniCopiesCount = _stmt.getLong(_cursorIndexOfMiniCopiesCount).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_cursorIndexOfShortcutCode)
        }
        val _tmpUnitId: Int?
        if (_stmt.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _stmt.getLong(_cursorIndexOfUnitId).toInt()
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_5?.let { it != 0 }
        val _tmpSaleBindMeal: Boolean?
        val _tmp_6: Int?
        if (_stmt.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_cursorIndexOfSaleBindMeal).toInt()
        }
        // The query keeps only rows with sale_bind_meal = 1, so this flag is true for every dish
        // this helper returns.
        _tmpSaleBindMeal = _tmp_6?.let { it != 0 }
        _item = DishEntity(_tmpId,_tmpShopId,_tmpCategoryId,_tmpDishName,_tmpPinYin,_tmpImageUrl,_tmpOnSale,_tmpUsed,_tmpRecommend,_tmpSort,_tmpType,_tmpDishPackageFee,_tmpPrice,_tmpDescription,_tmpPeriodSettingFlag,_tmpSoldOutFlag,_tmpCashierChangePriceFlag,_tmpCashierManualDiscountFlag,_tmpBoxFlag,_tmpMiniCopiesCount,_tmpShortcutCode,_tmpUnitId,_tmpWeighDishFlag,_tmpSaleBindMeal)
        _result.add(_item)
      }
      // Returning from inside use still closes the statement, because use closes on every exit.
      return _result
    }
  }

  /**
   * Maps the joined period settings. Accepting List<Number> lets each id be widened with toLong at
   * bind time.
   */
  private fun selectPeriodSettingByDishIdsLambda19(sql: String, dishIds: List<Number>,
      _connection: SQLiteConnection): List<PeriodDishSetting> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // Each id is bound at the next index, from 1 to n, matching the n placeholders written
      // inside the IN parentheses before the on_sale filter.
      for (_item: Number in dishIds) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // Names are resolved against period_dish_setting.* only. The link table's columns are not
      // selected, so a shared name such as id refers to the setting's id.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfPeriodName: Int = getColumnIndexOrThrow(_stmt, "period_name")
      val _cursorIndexOfValidStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_start_time")
      val _cursorIndexOfValidEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_end_time")
      val _cursorIndexOfInvalidStartTime: Int = getColumnIndexOrThrow(_stmt, "invalid_start_time")
      val _cursorIndexOfInvalidEndTime: Int = getColumnIndexOrThrow(_stmt, "invalid_end_time")
      val _cursorIndexOfInvalidTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "invalid_time_switch")
      val _cursorIndexOfValidWeekTime: Int = getColumnIndexOrThrow(_stmt, "valid_week_time")
      val _cursorIndexOfValidDayTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_day_time_switch")
      val _cursorIndexOfValidBreakfastStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_breakfast_start_time")
      val _cursorIndexOfValidBreakfastEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_breakfast_end_time")
      val _cursorIndexOfValidBreakfastTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_breakfast_time_switch")
      val _cursorIndexOfValidLunchStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_lunch_start_time")
      val _cursorIndexOfValidLunchEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_lunch_end_time")
      val _cursorIndexOfValidLunchTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_lunch_time_switch")
      val _cursorIndexOfValidDinnerStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_dinner_start_time")
      val _cursorIndexOfValidDinnerEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_dinner_end_time")
      val _cursorIndexOfValidDinnerTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_dinner_time_switch")
      val _cursorIndexOfValidMidnightStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_midnight_start_time")
      val _cursorIndexOfValidMidnightEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_midnight_end_time")
      val _cursorIndexOfValidMidnightTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_midnight_time_switch")
      val _cursorIndexOfUnavailableTimeJson: Int = getColumnIndexOrThrow(_stmt, "unavailable_time_json")
      val _cursorIndexOfAvailableTimeJson: Int = getColumnIndexOrThrow(_stmt, "available_time_json")
      val _cursorIndexOfValidTeaTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_tea_time_switch")
      val _cursorIndexOfValidTeaStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_tea_start_time")
      val _cursorIndexOfValidTeaEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_tea_end_time")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _result: MutableList<PeriodDishSetting> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: PeriodDishSetting
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpPeriodName: String?
        if (_stmt.isNull(_cursorIndexOfPeriodName)) {
          _tmpPeriodName = null
        } else {
          _tmpPeriodName = _stmt.getText(_cursorIndexOfPeriodName)
        }
        val _tmpValidStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidStartTime)) {
          _tmpValidStartTime = null
        } else {
          _tmpValidStartTime = _stmt.getText(_cursorIndexOfValidStartTime)
        }
        val _tmpValidEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidEndTime)) {
          _tmpValidEndTime = null
        } else {
          _tmpValidEndTime = _stmt.getText(_cursorIndexOfValidEndTime)
        }
        val _tmpInvalidStartTime: String?
        if (_stmt.isNull(_cursorIndexOfInvalidStartTime)) {
          _tmpInvalidStartTime = null
        } else {
          _tmpInvalidStartTime = _stmt.getText(_cursorIndexOfInvalidStartTime)
        }
        val _tmpInvalidEndTime: String?
        if (_stmt.isNull(_cursorIndexOfInvalidEndTime)) {
          _tmpInvalidEndTime = null
        } else {
          _tmpInvalidEndTime = _stmt.getText(_cursorIndexOfInvalidEndTime)
        }
        val _tmpInvalidTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfInvalidTimeSwitch)) {
          _tmpInvalidTimeSwitch = null
        } else {
          _tmpInvalidTimeSwitch = _stmt.getLong(_cursorIndexOfInvalidTimeSwitch).toInt()
        }
        val _tmpValidWeekTime: String?
        if (_stmt.isNull(_cursorIndexOfValidWeekTime)) {
          _tmpValidWeekTime = null
        } else {
          _tmpValidWeekTime = _stmt.getText(_cursorIndexOfValidWeekTime)
        }
        val _tmpValidDayTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidDayTimeSwitch)) {
          _tmpValidDayTimeSwitch = null
        } else {
          _tmpValidDayTimeSwitch = _stmt.getLong(_cursorIndexOfValidDayTimeSwitch).toInt()
        }
        val _tmpValidBreakfastStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidBreakfastStartTime)) {
          _tmpValidBreakfastStartTime = null
        } else {
          _tmpValidBreakfastStartTime = _stmt.getText(_cursorIndexOfValidBreakfastStartTime)
        }
        val _tmpValidBreakfastEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidBreakfastEndTime)) {
          _tmpValidBreakfastEndTime = null
        } else {
          _tmpValidBreakfastEndTime = _stmt.getText(_cursorIndexOfValidBreakfastEndTime)
        }
        val _tmpValidBreakfastTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidBreakfastTimeSwitch)) {
          _tmpValidBreakfastTimeSwitch = null
        } else {
          _tmpValidBreakfastTimeSwitch = _stmt.getLong(_cursorIndexOfValidBreakfastTimeSwitch).toInt()
        }
        val _tmpValidLunchStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidLunchStartTime)) {
          _tmpValidLunchStartTime = null
        } else {
          _tmpValidLunchStartTime = _stmt.getText(_cursorIndexOfValidLunchStartTime)
        }
        val _tmpValidLunchEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidLunchEndTime)) {
          _tmpValidLunchEndTime = null
        } else {
          _tmpValidLunchEndTime = _stmt.getText(_cursorIndexOfValidLunchEndTime)
        }
        val _tmpValidLunchTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidLunchTimeSwitch)) {
          _tmpValidLunchTimeSwitch = null
        } else {
          _tmpValidLunchTimeSwitch = _stmt.getLong(_cursorIndexOfValidLunchTimeSwitch).toInt()
        }
        val _tmpValidDinnerStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidDinnerStartTime)) {
          _tmpValidDinnerStartTime = null
        } else {
          _tmpValidDinnerStartTime = _stmt.getText(_cursorIndexOfValidDinnerStartTime)
        }
        val _tmpValidDinnerEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidDinnerEndTime)) {
          _tmpValidDinnerEndTime = null
        } else {
          _tmpValidDinnerEndTime = _stmt.getText(_cursorIndexOfValidDinnerEndTime)
        }
        val _tmpValidDinnerTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidDinnerTimeSwitch)) {
          _tmpValidDinnerTimeSwitch = null
        } else {
          _tmpValidDinnerTimeSwitch = _stmt.getLong(_cursorIndexOfValidDinnerTimeSwitch).toInt()
        }
        val _tmpValidMidnightStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidMidnightStartTime)) {
          _tmpValidMidnightStartTime = null
        } else {
          _tmpValidMidnightStartTime = _stmt.getText(_cursorIndexOfValidMidnightStartTime)
        }
        val _tmpValidMidnightEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidMidnightEndTime)) {
          _tmpValidMidnightEndTime = null
        } else {
          _tmpValidMidnightEndTime = _stmt.getText(_cursorIndexOfValidMidnightEndTime)
        }
        val _tmpValidMidnightTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidMidnightTimeSwitch)) {
          _tmpValidMidnightTimeSwitch = null
        } else {
          _tmpValidMidnightTimeSwitch = _stmt.getLong(_cursorIndexOfValidMidnightTimeSwitch).toInt()
        }
        val _tmpUnavailableTimeJson: String?
        if (_stmt.isNull(_cursorIndexOfUnavailableTimeJson)) {
          _tmpUnavailableTimeJson = null
        } else {
          _tmpUnavailableTimeJson = _stmt.getText(_cursorIndexOfUnavailableTimeJson)
        }
        val _tmpAvailableTimeJson: String?
        if (_stmt.isNull(_cursorIndexOfAvailableTimeJson)) {
          _tmpAvailableTimeJson = null
        } else {
          _tmpAvailableTimeJson = _stmt.getText(_cursorIndexOfAvailableTimeJson)
        }
        val _tmpValidTeaTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidTeaTimeSwitch)) {
          _tmpValidTeaTimeSwitch = null
        } else {
          _tmpValidTeaTimeSwitch = _stmt.getLong(_cursorIndexOfValidTeaTimeSwitch).toInt()
        }
        val _tmpValidTeaStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidTeaStartTime)) {
          _tmpValidTeaStartTime = null
        } else {
          _tmpValidTeaStartTime = _stmt.getText(_cursorIndexOfValidTeaStartTime)
        }
        val _tmpValidTeaEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidTeaEndTime)) {
          _tmpValidTeaEndTime = null
        } else {
          _tmpValidTeaEndTime = _stmt.getText(_cursorIndexOfValidTeaEndTime)
        }
        // on_sale is kept as an Int rather than a Boolean. Because of the query filter, it is 1 on
        // every row returned here.
        val _tmpOnSale: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmpOnSale = null
        } else {
          _tmpOnSale = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        // PeriodDishSetting takes twenty-eight positional arguments, most of them String? or Int?.
        // The order must track the entity's parameter list exactly, because a swap of two
        // same-typed fields still compiles.
        _item_1 = PeriodDishSetting(_tmpId,_tmpShopId,_tmpPeriodName,_tmpValidStartTime,_tmpValidEndTime,_tmpInvalidStartTime,_tmpInvalidEndTime,_tmpInvalidTimeSwitch,_tmpValidWeekTime,_tmpValidDayTimeSwitch,_tmpValidBreakfastStartTime,_tmpValidBreakfastEndTime,_tmpValidBreakfastTimeSwitch,_tmpValidLunchStartTime,_tmpValidLunchEndTime,_tmpValidLunchTimeSwitch,_tmpValidDinnerStartTime,_tmpValidDinnerEndTime,_tmpValidDinnerTimeSwitch,_tmpValidMidnightStartTime,_tmpValidMidnightEndTime,_tmpValidMidnightTimeSwitch,_tmpUnavailableTimeJson,_tmpAvailableTimeJson,_tmpValidTeaTimeSwitch,_tmpValidTeaStartTime,_tmpValidTeaEndTime,_tmpOnSale)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps a single link row. The setting id is bound at index 1, and only the first stepped row is
   * read, even if the setting has several links.
   */
  private fun selectPeriodRelDishLambda20(sql: String, id: Long, _connection: SQLiteConnection):
      PeriodRelDishEntity {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfPeriodDishSettingId: Int = getColumnIndexOrThrow(_stmt, "period_dish_setting_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _result: PeriodRelDishEntity
      // step moves to the first row. A false result means no on-sale setting with this id has any
      // link, and the else branch throws.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpPeriodDishSettingId: Long?
        if (_stmt.isNull(_cursorIndexOfPeriodDishSettingId)) {
          _tmpPeriodDishSettingId = null
        } else {
          _tmpPeriodDishSettingId = _stmt.getLong(_cursorIndexOfPeriodDishSettingId)
        }
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        _result = PeriodRelDishEntity(_tmpId,_tmpShopId,_tmpPeriodDishSettingId,_tmpDishId)
      } else {
        // error raises IllegalStateException. finally then closes the statement before the
        // exception leaves performSuspending.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.PeriodRelDishEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  // Runs the dish-by-id query on the connection and maps the single row onto a DishEntity;
  // null when no row matches.
  private fun getDishByIdLambda28(sql: String, id: Long, _connection: SQLiteConnection): DishEntity? {
    // The statement is closed in the finally block on every path, including a missing-column
    // failure.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The id is bound at index 1, the only placeholder in SELECT * FROM dish WHERE id = ?.
      _stmt.bindLong(_argIndex, id)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _cursorIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _cursorIndexOfPinYin: Int = getColumnIndexOrThrow(_stmt, "pin_yin")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _cursorIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
      val _cursorIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfDishPackageFee: Int = getColumnIndexOrThrow(_stmt, "dish_package_fee")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfPeriodSettingFlag: Int = getColumnIndexOrThrow(_stmt, "period_setting_flag")
      val _cursorIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _cursorIndexOfCashierChangePriceFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_change_price_flag")
      val _cursorIndexOfCashierManualDiscountFlag: Int = getColumnIndexOrThrow(_stmt,
          "cashier_manual_discount_flag")
      val _cursorIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _cursorIndexOfMiniCopiesCount: Int = getColumnIndexOrThrow(_stmt, "mini_copies_count")
      val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _cursorIndexOfSaleBindMeal: Int = getColumnIndexOrThrow(_stmt, "sale_bind_meal")
      // _result is a nullable val assigned on exactly one branch. The compiler checks that both
      // branches assign it before the return.
      val _result: DishEntity?
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // shop_id is read without isNull because DishEntity takes a non-null Int, so NULL becomes
        // 0.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpCategoryId: Int?
        if (_stmt.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
          _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId).toInt()
        }
        val _tmpDishName: String?
        if (_stmt.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
        }
        val _tmpPinYin: String?
        if (_stmt.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null
        } else {
          _tmpPinYin = _stmt.getText(_cursorIndexOfPinYin)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmpOnSaleRaw: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmpOnSaleRaw = null
        } else {
          _tmpOnSaleRaw = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        _tmpOnSale = _tmpOnSaleRaw?.let { it != 0 }
        val _tmpUsed: Boolean?
        val _tmpUsedRaw: Int?
        if (_stmt.isNull(_cursorIndexOfUsed)) {
          _tmpUsedRaw = null
        } else {
          _tmpUsedRaw = _stmt.getLong(_cursorIndexOfUsed).toInt()
        }
        _tmpUsed = _tmpUsedRaw?.let { it != 0 }
        val _tmpRecommend: Boolean?
        val _tmpRecommendRaw: Int?
        if (_stmt.isNull(_cursorIndexOfRecommend)) {
          _tmpRecommendRaw = null
        } else {
          _tmpRecommendRaw = _stmt.getLong(_cursorIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmpRecommendRaw?.let { it != 0 }
        val _tmpSort: Int
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpType: Int?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
        }
        val _tmpDishPackageFee: Int?
        if (_stmt.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null
        } else {
          _tmpDishPackageFee = _stmt.getLong(_cursorIndexOfDishPackageFee).toInt()
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpPeriodSettingFlag: Int?
        if (_stmt.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null
        } else {
          _tmpPeriodSettingFlag = _stmt.getLong(_cursorIndexOfPeriodSettingFlag).toInt()
        }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_cursorIndexOfSoldOutFlag).toInt()
        }
        val _tmpCashierChangePriceFlag: Boolean?
        val _tmpCashierChangePriceFlagRaw: Int?
        if (_stmt.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmpCashierChangePriceFlagRaw = null
        } else {
          _tmpCashierChangePriceFlagRaw = _stmt.getLong(_cursorIndexOfCashierChangePriceFlag).toInt()
        }
        _tmpCashierChangePriceFlag = _tmpCashierChangePriceFlagRaw?.let { it != 0 }
        val _tmpCashierManualDiscountFlag: Boolean?
        val _tmpCashierManualDiscountFlagRaw: Int?
        if (_stmt.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmpCashierManualDiscountFlagRaw = null
        } else {
          _tmpCashierManualDiscountFlagRaw = _stmt.getLong(_cursorIndexOfCashierManualDiscountFlag).toInt()
        }
        _tmpCashierManualDiscountFlag = _tmpCashierManualDiscountFlagRaw?.let { it != 0 }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_cursorIndexOfBoxFlag).toInt()
        }
        val _tmpMiniCopiesCount: Int?
        if (_stmt.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null
        } else {
          _tmpMiniCopiesCount = _stmt.getLong(_cursorIndexOfMiniCopiesCount).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_cursorIndexOfShortcutCode)
        }
        val _tmpUnitId: Int?
        if (_stmt.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _stmt.getLong(_cursorIndexOfUnitId).toInt()
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmpWeighDishFlagRaw: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmpWeighDishFlagRaw = null
        } else {
          _tmpWeighDishFlagRaw = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmpWeighDishFlagRaw?.let { it != 0 }
        val _tmpSaleBindMeal: Boolean?
        val _tmpSaleBindMealRaw: Int?
        if (_stmt.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmpSaleBindMealRaw = null
        } else {
          _tmpSaleBindMealRaw = _stmt.getLong(_cursorIndexOfSaleBindMeal).toInt()
        }
        _tmpSaleBindMeal = _tmpSaleBindMealRaw?.let { it != 0 }
        _result = DishEntity(_tmpId,_tmpShopId,_tmpCategoryId,_tmpDishName,_tmpPinYin,_tmpImageUrl,_tmpOnSale,_tmpUsed,_tmpRecommend,_tmpSort,_tmpType,_tmpDishPackageFee,_tmpPrice,_tmpDescription,_tmpPeriodSettingFlag,_tmpSoldOutFlag,_tmpCashierChangePriceFlag,_tmpCashierManualDiscountFlag,_tmpBoxFlag,_tmpMiniCopiesCount,_tmpShortcutCode,_tmpUnitId,_tmpWeighDishFlag,_tmpSaleBindMeal)
      } else {
        // No row means the dish id is unknown. The null result is passed through unchanged by
        // getDishById.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the prepared dish lookup, binding each id to its placeholder in order,
   * and maps every result row into a DishEntity.
   */
  private fun getDishByIdsLambda36(_sql: String, ids: List<Long>, _connection: SQLiteConnection): List<DishEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // When called from getDishByDishIdsLambda44, the list starts with the shop id. Index 1 then
      // gets the shop id and the dish ids follow from index 2.
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _columnIndexOfPinYin: Int = getColumnIndexOrThrow(_stmt, "pin_yin")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _columnIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
      val _columnIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDishPackageFee: Int = getColumnIndexOrThrow(_stmt, "dish_package_fee")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfPeriodSettingFlag: Int = getColumnIndexOrThrow(_stmt, "period_setting_flag")
      val _columnIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _columnIndexOfCashierChangePriceFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_change_price_flag")
      val _columnIndexOfCashierManualDiscountFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_manual_discount_flag")
      val _columnIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _columnIndexOfMiniCopiesCount: Int = getColumnIndexOrThrow(_stmt, "mini_copies_count")
      val _columnIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
      val _columnIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _columnIndexOfSaleBindMeal: Int = getColumnIndexOrThrow(_stmt, "sale_bind_meal")
      val _result: MutableList<DishEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DishEntity
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpShopId: Int
        // A NULL shop_id reads as 0 here, because no isNull check is made for this non-null field.
        _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
        val _tmpCategoryId: Int?
        if (_stmt.isNull(_columnIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        }
        val _tmpDishName: String?
        if (_stmt.isNull(_columnIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_columnIndexOfDishName)
        }
        val _tmpPinYin: String?
        if (_stmt.isNull(_columnIndexOfPinYin)) {
          _tmpPinYin = null
        } else {
          _tmpPinYin = _stmt.getText(_columnIndexOfPinYin)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfOnSale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfOnSale).toInt()
        }
        _tmpOnSale = _tmp?.let { it != 0 }
        val _tmpUsed: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfUsed)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfUsed).toInt()
        }
        _tmpUsed = _tmp_1?.let { it != 0 }
        val _tmpRecommend: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfRecommend)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmp_2?.let { it != 0 }
        val _tmpSort: Int
        _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
        val _tmpType: Int?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        }
        val _tmpDishPackageFee: Int?
        if (_stmt.isNull(_columnIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null
        } else {
          _tmpDishPackageFee = _stmt.getLong(_columnIndexOfDishPackageFee).toInt()
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_columnIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpPeriodSettingFlag: Int?
        if (_stmt.isNull(_columnIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null
        } else {
          _tmpPeriodSettingFlag = _stmt.getLong(_columnIndexOfPeriodSettingFlag).toInt()
        }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_columnIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_columnIndexOfSoldOutFlag).toInt()
        }
        val _tmpCashierChangePriceFlag: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_columnIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfCashierChangePriceFlag).toInt()
        }
        _tmpCashierChangePriceFlag = _tmp_3?.let { it != 0 }
        val _tmpCashierManualDiscountFlag: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfCashierManualDiscountFlag).toInt()
        }
        _tmpCashierManualDiscountFlag = _tmp_4?.let { it != 0 }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_columnIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_columnIndexOfBoxFlag).toInt()
        }
        val _tmpMiniCopiesCount: Int?
        if (_stmt.isNull(_columnIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null
        } else {
          _tmpMiniCopiesCount = _stmt.getLong(_columnIndexOfMiniCopiesCount).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_columnIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_columnIndexOfShortcutCode)
        }
        val _tmpUnitId: Int?
        if (_stmt.isNull(_columnIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _stmt.getLong(_columnIndexOfUnitId).toInt()
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfWeighDishFlag)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_5?.let { it != 0 }
        val _tmpSaleBindMeal: Boolean?
        val _tmp_6: Int?
        if (_stmt.isNull(_columnIndexOfSaleBindMeal)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_columnIndexOfSaleBindMeal).toInt()
        }
        _tmpSaleBindMeal = _tmp_6?.let { it != 0 }
        // DishEntity is built with the same positional order as in getSaleBindMealListLambda18 and
        // getDishByIdLambda28. All three must change together if the entity changes.
        _item_1 = DishEntity(_tmpId,_tmpShopId,_tmpCategoryId,_tmpDishName,_tmpPinYin,_tmpImageUrl,_tmpOnSale,_tmpUsed,_tmpRecommend,_tmpSort,_tmpType,_tmpDishPackageFee,_tmpPrice,_tmpDescription,_tmpPeriodSettingFlag,_tmpSoldOutFlag,_tmpCashierChangePriceFlag,_tmpCashierManualDiscountFlag,_tmpBoxFlag,_tmpMiniCopiesCount,_tmpShortcutCode,_tmpUnitId,_tmpWeighDishFlag,_tmpSaleBindMeal)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  // The shop id fills placeholder 1 and the ids follow, so both go through the IN-list binder.
  private fun getDishByDishIdsLambda44(
    _sql: String,
    shopId: Int,
    ids: List<Long>,
    _connection: SQLiteConnection,
  ): List<DishEntity> = getDishByIdsLambda36(_sql, listOf(shopId.toLong()) + ids, _connection)

  // First row of the IN-list lookup; throws when no unit has this id.
  private fun getDishUnitByIdLambda47(_sql: String, id: Int, _connection: SQLiteConnection): DishUnitEntity =
      getDishUnitListByIdsLambda50(_sql, listOf(id), _connection).firstOrNull()
          ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishUnitEntity>.")

  /**
   * Maps dish_unit rows. It also serves getDishUnitByIdLambda47, which passes a one-element list
   * for the single-placeholder query, so the loop binds only index 1.
   */
  private fun getDishUnitListByIdsLambda50(_sql: String, ids: List<Int>, _connection: SQLiteConnection): List<DishUnitEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Each Int id is widened with toLong, because the statement binds integers as 64-bit values.
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _result: MutableList<DishUnitEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DishUnitEntity
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpUnitName: String?
        if (_stmt.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null
        } else {
          _tmpUnitName = _stmt.getText(_cursorIndexOfUnitName)
        }
        val _tmpSort: Int
        // sort is non-null in DishUnitEntity, so a NULL sort is read as 0.
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpPreset: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfPreset)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfPreset).toInt()
        }
        // preset uses the usual nullable mapping. For example, a stored 1 becomes true, 0 becomes
        // false and NULL stays null.
        _tmpPreset = _tmp?.let { it != 0 }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_1?.let { it != 0 }
        _item_1 = DishUnitEntity(_tmpId,_tmpShopId,_tmpUnitName,_tmpSort,_tmpPreset,_tmpWeighDishFlag)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every dish_unit row without binding anything. The per-row mapping is the same as in
   * getDishUnitListByIdsLambda50.
   */
  private fun getDishUnitListLambda53(_query: String, _connection: SQLiteConnection): List<DishUnitEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _result: MutableList<DishUnitEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DishUnitEntity
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpUnitName: String?
        if (_stmt.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null
        } else {
          _tmpUnitName = _stmt.getText(_cursorIndexOfUnitName)
        }
        val _tmpSort: Int
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpPreset: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfPreset)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfPreset).toInt()
        }
        _tmpPreset = _tmp?.let { it != 0 }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_1?.let { it != 0 }
        _item = DishUnitEntity(_tmpId,_tmpShopId,_tmpUnitName,_tmpSort,_tmpPreset,_tmpWeighDishFlag)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps remarks for one remark type. The parameter here is remarkType, while the public method
   * calls it type, but it is the same value.
   */
  private fun getDishRemarkListByTypeLambda54(
    _query: String,
    remarkType: Int,
    _connection: SQLiteConnection,
  ): List<DishRemarkEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // The Int type is widened to a long and bound at the query's only placeholder.
      _stmt.bindLong(_argIndex, remarkType.toLong())
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfRemarkType: Int = getColumnIndexOrThrow(_stmt, "remark_type")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _result: MutableList<DishRemarkEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DishRemarkEntity
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // shop_id and remark_type are non-null Int fields and are read without isNull, so NULL
        // becomes 0. remark_type always equals the bound type on these rows.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpRemarkType: Int
        _tmpRemarkType = _stmt.getLong(_cursorIndexOfRemarkType).toInt()
        val _tmpContent: String?
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent)
        }
        _item = DishRemarkEntity(_tmpId,_tmpShopId,_tmpRemarkType,_tmpContent)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps the first meal set row for a dish, throwing when there is none. It is the non-null
   * counterpart of getDishMealSetByDishIdLambda86.
   */
  private fun getMealSetByDishIdLambda56(
    _query: String,
    dishId: Long,
    _connection: SQLiteConnection,
  ): DishMealSetEntity {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, dishId)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfMealsetDetail: Int = getColumnIndexOrThrow(_stmt, "mealset_detail")
      val _cursorIndexOfUseBoxFlag: Int = getColumnIndexOrThrow(_stmt, "use_box_flag")
      val _cursorIndexOfGroupMeal: Int = getColumnIndexOrThrow(_stmt, "group_meal")
      val _result: DishMealSetEntity
      // Only one step is taken, so later matching rows are never read. Without a LIMIT, SQLite may
      // still have located them.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // shop_id is non-null in DishMealSetEntity, so a NULL reads as 0.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        val _tmpMealsetDetail: String?
        if (_stmt.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null
        } else {
          _tmpMealsetDetail = _stmt.getText(_cursorIndexOfMealsetDetail)
        }
        val _tmpUseBoxFlag: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUseBoxFlag).toInt()
        }
        // use_box_flag becomes a nullable Boolean. Nonzero is true, 0 is false and NULL stays
        // null.
        _tmpUseBoxFlag = _tmp?.let { it != 0 }
        val _tmpGroupMeal: Int?
        if (_stmt.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null
        } else {
          _tmpGroupMeal = _stmt.getLong(_cursorIndexOfGroupMeal).toInt()
        }
        _result = DishMealSetEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpMealsetDetail,_tmpUseBoxFlag,_tmpGroupMeal)
      } else {
        // An empty result raises IllegalStateException through error, and finally closes the
        // statement on the way out.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishMealSetEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps one dish_size row by id, with the same column set and conversions as the list helpers.
   */
  private fun getDishSizeByIdLambda60(
    _query: String,
    id: Long,
    _connection: SQLiteConnection,
  ): DishSizeEntity {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfParentSizeName: Int = getColumnIndexOrThrow(_stmt, "parent_size_name")
      val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfMainFlag: Int = getColumnIndexOrThrow(_stmt, "main_flag")
      val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
      val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
      val _cursorIndexOfBoxSettingFlag: Int = getColumnIndexOrThrow(_stmt, "box_setting_flag")
      val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_stmt, "box_id")
      val _cursorIndexOfBoxCount: Int = getColumnIndexOrThrow(_stmt, "box_count")
      val _cursorIndexOfSizeAdviceId: Int = getColumnIndexOrThrow(_stmt, "size_advice_id")
      val _cursorIndexOfSellOutFlag: Int = getColumnIndexOrThrow(_stmt, "sell_out_flag")
      val _cursorIndexOfSellOutCount: Int = getColumnIndexOrThrow(_stmt, "sell_out_count")
      val _cursorIndexOfTotalSellOutCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_count")
      val _cursorIndexOfTotalSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt,
          "total_sellout_per_day_count")
      val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
      val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
      val _result: DishSizeEntity
      // The first stepped row is mapped. When there is none, the else branch below throws instead
      // of returning null.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        val _tmpParentSizeName: String?
        if (_stmt.isNull(_cursorIndexOfParentSizeName)) {
          _tmpParentSizeName = null
        } else {
          _tmpParentSizeName = _stmt.getText(_cursorIndexOfParentSizeName)
        }
        val _tmpSizeName: String?
        if (_stmt.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null
        } else {
          _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        }
        val _tmpMainFlag: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfMainFlag)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfMainFlag).toInt()
        }
        _tmpMainFlag = _tmp?.let { it != 0 }
        val _tmpDishSizeType: Int?
        if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null
        } else {
          _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
        }
        val _tmpVipPrice: Int?
        if (_stmt.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null
        } else {
          _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
        }
        val _tmpBoxSettingFlag: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfBoxSettingFlag)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfBoxSettingFlag).toInt()
        }
        _tmpBoxSettingFlag = _tmp_1?.let { it != 0 }
        val _tmpBoxId: Long?
        if (_stmt.isNull(_cursorIndexOfBoxId)) {
          _tmpBoxId = null
        } else {
          _tmpBoxId = _stmt.getLong(_cursorIndexOfBoxId)
        }
        val _tmpBoxCount: Int?
        if (_stmt.isNull(_cursorIndexOfBoxCount)) {
          _tmpBoxCount = null
        } else {
          _tmpBoxCount = _stmt.getLong(_cursorIndexOfBoxCount).toInt()
        }
        val _tmpSizeAdviceId: Int?
        if (_stmt.isNull(_cursorIndexOfSizeAdviceId)) {
          _tmpSizeAdviceId = null
        } else {
          _tmpSizeAdviceId = _stmt.getLong(_cursorIndexOfSizeAdviceId).toInt()
        }
        val _tmpSellOutFlag: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfSellOutFlag)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfSellOutFlag).toInt()
        }
        _tmpSellOutFlag = _tmp_2?.let { it != 0 }
        val _tmpSellOutCount: Int?
        if (_stmt.isNull(_cursorIndexOfSellOutCount)) {
          _tmpSellOutCount = null
        } else {
          _tmpSellOutCount = _stmt.getLong(_cursorIndexOfSellOutCount).toInt()
        }
        val _tmpTotalSellOutCount: Int?
        if (_stmt.isNull(_cursorIndexOfTotalSellOutCount)) {
          _tmpTotalSellOutCount = null
        } else {
          _tmpTotalSellOutCount = _stmt.getLong(_cursorIndexOfTotalSellOutCount).toInt()
        }
        val _tmpTotalSellOutPerDayCount: Int?
        if (_stmt.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
          _tmpTotalSellOutPerDayCount = null
        } else {
          _tmpTotalSellOutPerDayCount = _stmt.getLong(_cursorIndexOfTotalSellOutPerDayCount).toInt()
        }
        val _tmpSellOutPerDayCount: Int?
        if (_stmt.isNull(_cursorIndexOfSellOutPerDayCount)) {
          _tmpSellOutPerDayCount = null
        } else {
          _tmpSellOutPerDayCount = _stmt.getLong(_cursorIndexOfSellOutPerDayCount).toInt()
        }
        val _tmpStockType: Int?
        if (_stmt.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null
        } else {
          _tmpStockType = _stmt.getLong(_cursorIndexOfStockType).toInt()
        }
        val _tmpCreateTime: String?
        if (_stmt.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null
        } else {
          _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
        }
        _result = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
      } else {
        // The non-null return type of getDishSizeById leaves no null to return, so a missing size
        // ends in IllegalStateException.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishSizeEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

    // Binds each id to the next placeholder in order and reads every row into a DishSizeEntity.
    private fun getDishSizeListByIdsLambda64(
            sql: String,
            ids: List<Long>,
            _connection: SQLiteConnection,
    ): List<DishSizeEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // Bind indexes start at 1 and rise by one per id. For [21, 22, 23], the values land at
            // 1, 2 and 3 inside IN (?,?,?).
            var _argIndex: Int = 1
            for (_item: Long in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
            val _cursorIndexOfParentSizeName: Int = getColumnIndexOrThrow(_stmt, "parent_size_name")
            val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _cursorIndexOfMainFlag: Int = getColumnIndexOrThrow(_stmt, "main_flag")
            val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
            val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
            val _cursorIndexOfBoxSettingFlag: Int = getColumnIndexOrThrow(_stmt, "box_setting_flag")
            val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_stmt, "box_id")
            val _cursorIndexOfBoxCount: Int = getColumnIndexOrThrow(_stmt, "box_count")
            val _cursorIndexOfSizeAdviceId: Int = getColumnIndexOrThrow(_stmt, "size_advice_id")
            val _cursorIndexOfSellOutFlag: Int = getColumnIndexOrThrow(_stmt, "sell_out_flag")
            val _cursorIndexOfSellOutCount: Int = getColumnIndexOrThrow(_stmt, "sell_out_count")
            val _cursorIndexOfTotalSellOutCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_count")
            val _cursorIndexOfTotalSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_per_day_count")
            val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
            val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
            val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
            val _result: MutableList<DishSizeEntity> = mutableListOf<DishSizeEntity>()
            while (_stmt.step()) {
                val _item_1: DishSizeEntity
                val _tmpId: Long?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                }
                val _tmpShopId: Int?
                if (_stmt.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null
                } else {
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                }
                val _tmpDishId: Long?
                if (_stmt.isNull(_cursorIndexOfDishId)) {
                    _tmpDishId = null
                } else {
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                }
                val _tmpParentSizeName: String?
                if (_stmt.isNull(_cursorIndexOfParentSizeName)) {
                    _tmpParentSizeName = null
                } else {
                    _tmpParentSizeName = _stmt.getText(_cursorIndexOfParentSizeName)
                }
                val _tmpSizeName: String?
                if (_stmt.isNull(_cursorIndexOfSizeName)) {
                    _tmpSizeName = null
                } else {
                    _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
                }
                val _tmpPrice: Int?
                if (_stmt.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null
                } else {
                    _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
                }
                // The raw integer is read first and then turned into the nullable Boolean. NULL
                // stays null, while a stored 3 becomes true.
                val _tmp: Int?
                if (_stmt.isNull(_cursorIndexOfMainFlag)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_cursorIndexOfMainFlag).toInt()
                }
                val _tmpMainFlag: Boolean?
                _tmpMainFlag = _tmp?.let { it != 0 }
                val _tmpDishSizeType: Int?
                if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
                    _tmpDishSizeType = null
                } else {
                    _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
                }
                val _tmpVipPrice: Int?
                if (_stmt.isNull(_cursorIndexOfVipPrice)) {
                    _tmpVipPrice = null
                } else {
                    _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
                }
                val _tmp_1: Int?
                if (_stmt.isNull(_cursorIndexOfBoxSettingFlag)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_cursorIndexOfBoxSettingFlag).toInt()
                }
                val _tmpBoxSettingFlag: Boolean?
                _tmpBoxSettingFlag = _tmp_1?.let { it != 0 }
                val _tmpBoxId: Long?
                if (_stmt.isNull(_cursorIndexOfBoxId)) {
                    _tmpBoxId = null
                } else {
                    _tmpBoxId = _stmt.getLong(_cursorIndexOfBoxId)
                }
                val _tmpBoxCount: Int?
                if (_stmt.isNull(_cursorIndexOfBoxCount)) {
                    _tmpBoxCount = null
                } else {
                    _tmpBoxCount = _stmt.getLong(_cursorIndexOfBoxCount).toInt()
                }
                val _tmpSizeAdviceId: Int?
                if (_stmt.isNull(_cursorIndexOfSizeAdviceId)) {
                    _tmpSizeAdviceId = null
                } else {
                    _tmpSizeAdviceId = _stmt.getLong(_cursorIndexOfSizeAdviceId).toInt()
                }
                val _tmp_2: Int?
                if (_stmt.isNull(_cursorIndexOfSellOutFlag)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_cursorIndexOfSellOutFlag).toInt()
                }
                val _tmpSellOutFlag: Boolean?
                _tmpSellOutFlag = _tmp_2?.let { it != 0 }
                val _tmpSellOutCount: Int?
                if (_stmt.isNull(_cursorIndexOfSellOutCount)) {
                    _tmpSellOutCount = null
                } else {
                    _tmpSellOutCount = _stmt.getLong(_cursorIndexOfSellOutCount).toInt()
                }
                val _tmpTotalSellOutCount: Int?
                if (_stmt.isNull(_cursorIndexOfTotalSellOutCount)) {
                    _tmpTotalSellOutCount = null
                } else {
                    _tmpTotalSellOutCount = _stmt.getLong(_cursorIndexOfTotalSellOutCount).toInt()
                }
                val _tmpTotalSellOutPerDayCount: Int?
                if (_stmt.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
                    _tmpTotalSellOutPerDayCount = null
                } else {
                    _tmpTotalSellOutPerDayCount = _stmt.getLong(_cursorIndexOfTotalSellOutPerDayCount).toInt()
                }
                val _tmpSellOutPerDayCount: Int?
                if (_stmt.isNull(_cursorIndexOfSellOutPerDayCount)) {
                    _tmpSellOutPerDayCount = null
                } else {
                    _tmpSellOutPerDayCount = _stmt.getLong(_cursorIndexOfSellOutPerDayCount).toInt()
                }
                val _tmpStockType: Int?
                if (_stmt.isNull(_cursorIndexOfStockType)) {
                    _tmpStockType = null
                } else {
                    _tmpStockType = _stmt.getLong(_cursorIndexOfStockType).toInt()
                }
                val _tmpCreateTime: String?
                if (_stmt.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null
                } else {
                    _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
                }
                _item_1 = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Binds each dish id to the next placeholder in order and reads every row into a DishSizeEntity.
    private fun getDishSizeListByDishIdsLambda68(
            sql: String,
            dishIds: List<Long>,
            _connection: SQLiteConnection,
    ): List<DishSizeEntity> {
        // This prepares outside the try for the same reason as in getDishSizeListByIdsLambda64.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // The dish ids fill the IN list in order. The dish_size_type condition after the list
            // takes no bind slot.
            for (_item: Long in dishIds) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
            val _cursorIndexOfParentSizeName: Int = getColumnIndexOrThrow(_stmt, "parent_size_name")
            val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _cursorIndexOfMainFlag: Int = getColumnIndexOrThrow(_stmt, "main_flag")
            val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
            val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
            val _cursorIndexOfBoxSettingFlag: Int = getColumnIndexOrThrow(_stmt, "box_setting_flag")
            val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_stmt, "box_id")
            val _cursorIndexOfBoxCount: Int = getColumnIndexOrThrow(_stmt, "box_count")
            val _cursorIndexOfSizeAdviceId: Int = getColumnIndexOrThrow(_stmt, "size_advice_id")
            val _cursorIndexOfSellOutFlag: Int = getColumnIndexOrThrow(_stmt, "sell_out_flag")
            val _cursorIndexOfSellOutCount: Int = getColumnIndexOrThrow(_stmt, "sell_out_count")
            val _cursorIndexOfTotalSellOutCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_count")
            val _cursorIndexOfTotalSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_per_day_count")
            val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
            val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
            val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
            // A dish with no type-1 sizes contributes no rows, so passing dishes without such
            // sizes simply shortens the list.
            val _result: MutableList<DishSizeEntity> = mutableListOf<DishSizeEntity>()
            while (_stmt.step()) {
                val _item_1: DishSizeEntity
                val _tmpId: Long?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                }
                val _tmpShopId: Int?
                if (_stmt.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null
                } else {
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                }
                val _tmpDishId: Long?
                if (_stmt.isNull(_cursorIndexOfDishId)) {
                    _tmpDishId = null
                } else {
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                }
                val _tmpParentSizeName: String?
                if (_stmt.isNull(_cursorIndexOfParentSizeName)) {
                    _tmpParentSizeName = null
                } else {
                    _tmpParentSizeName = _stmt.getText(_cursorIndexOfParentSizeName)
                }
                val _tmpSizeName: String?
                if (_stmt.isNull(_cursorIndexOfSizeName)) {
                    _tmpSizeName = null
                } else {
                    _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
                }
                val _tmpPrice: Int?
                if (_stmt.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null
                } else {
                    _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
                }
                val _tmp: Int?
                if (_stmt.isNull(_cursorIndexOfMainFlag)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_cursorIndexOfMainFlag).toInt()
                }
                val _tmpMainFlag: Boolean?
                _tmpMainFlag = _tmp?.let { it != 0 }
                val _tmpDishSizeType: Int?
                if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
                    _tmpDishSizeType = null
                } else {
                    _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
                }
                val _tmpVipPrice: Int?
                if (_stmt.isNull(_cursorIndexOfVipPrice)) {
                    _tmpVipPrice = null
                } else {
                    _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
                }
                val _tmp_1: Int?
                if (_stmt.isNull(_cursorIndexOfBoxSettingFlag)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_cursorIndexOfBoxSettingFlag).toInt()
                }
                val _tmpBoxSettingFlag: Boolean?
                _tmpBoxSettingFlag = _tmp_1?.let { it != 0 }
                val _tmpBoxId: Long?
                if (_stmt.isNull(_cursorIndexOfBoxId)) {
                    _tmpBoxId = null
                } else {
                    _tmpBoxId = _stmt.getLong(_cursorIndexOfBoxId)
                }
                val _tmpBoxCount: Int?
                if (_stmt.isNull(_cursorIndexOfBoxCount)) {
                    _tmpBoxCount = null
                } else {
                    _tmpBoxCount = _stmt.getLong(_cursorIndexOfBoxCount).toInt()
                }
                val _tmpSizeAdviceId: Int?
                if (_stmt.isNull(_cursorIndexOfSizeAdviceId)) {
                    _tmpSizeAdviceId = null
                } else {
                    _tmpSizeAdviceId = _stmt.getLong(_cursorIndexOfSizeAdviceId).toInt()
                }
                val _tmp_2: Int?
                if (_stmt.isNull(_cursorIndexOfSellOutFlag)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_cursorIndexOfSellOutFlag).toInt()
                }
                val _tmpSellOutFlag: Boolean?
                _tmpSellOutFlag = _tmp_2?.let { it != 0 }
                val _tmpSellOutCount: Int?
                if (_stmt.isNull(_cursorIndexOfSellOutCount)) {
                    _tmpSellOutCount = null
                } else {
                    _tmpSellOutCount = _stmt.getLong(_cursorIndexOfSellOutCount).toInt()
                }
                val _tmpTotalSellOutCount: Int?
                if (_stmt.isNull(_cursorIndexOfTotalSellOutCount)) {
                    _tmpTotalSellOutCount = null
                } else {
                    _tmpTotalSellOutCount = _stmt.getLong(_cursorIndexOfTotalSellOutCount).toInt()
                }
                val _tmpTotalSellOutPerDayCount: Int?
                if (_stmt.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
                    _tmpTotalSellOutPerDayCount = null
                } else {
                    _tmpTotalSellOutPerDayCount = _stmt.getLong(_cursorIndexOfTotalSellOutPerDayCount).toInt()
                }
                val _tmpSellOutPerDayCount: Int?
                if (_stmt.isNull(_cursorIndexOfSellOutPerDayCount)) {
                    _tmpSellOutPerDayCount = null
                } else {
                    _tmpSellOutPerDayCount = _stmt.getLong(_cursorIndexOfSellOutPerDayCount).toInt()
                }
                val _tmpStockType: Int?
                if (_stmt.isNull(_cursorIndexOfStockType)) {
                    _tmpStockType = null
                } else {
                    _tmpStockType = _stmt.getLong(_cursorIndexOfStockType).toInt()
                }
                val _tmpCreateTime: String?
                if (_stmt.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null
                } else {
                    _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
                }
                // The positional argument order must match DishSizeEntity's parameters, exactly as
                // in getDishSizeListByIdsLambda64.
                _item_1 = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the dish id of each matching size row, in step order, without removing duplicates.
     */
    private fun getDishIdListBySizeIdsLambda69(
        _sql: String, sizeIds: List<Long>, _connection: SQLiteConnection
    ): List<Long> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in sizeIds) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _result: MutableList<Long> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: Long
                // Only dish_id is selected, so column 0 holds it. No isNull check is made, so a
                // NULL dish_id would be read as 0.
                _item_1 = _stmt.getLong(0)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps one advice size by id. The id is widened to a long for its single placeholder.
     */
    private fun getAdviceSizeByIdLambda71(_sql: String, id: Int, _connection: SQLiteConnection): DishAdviceSizeEntity {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _argIndex = 1
            _stmt.bindLong(_argIndex, id.toLong())
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
            val _cursorIndexOfSizeItemName: Int = getColumnIndexOrThrow(_stmt, "size_item_name")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
            val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
            val _result: DishAdviceSizeEntity
            // The emptiness check runs before any column is read. With no row the throw leaves the
            // try, and finally closes the statement.
            if (!_stmt.step()) {
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishAdviceSizeEntity>.")
            }
            val _tmpId: Int?
            if (_stmt.isNull(_cursorIndexOfId)) {
                _tmpId = null
            } else {
                _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
            }
            val _tmpShopId: Int?
            if (_stmt.isNull(_cursorIndexOfShopId)) {
                _tmpShopId = null
            } else {
                _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
            }
            val _tmpSizeName: String?
            if (_stmt.isNull(_cursorIndexOfSizeName)) {
                _tmpSizeName = null
            } else {
                _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
            }
            val _tmpSizeItemName: String?
            if (_stmt.isNull(_cursorIndexOfSizeItemName)) {
                _tmpSizeItemName = null
            } else {
                _tmpSizeItemName = _stmt.getText(_cursorIndexOfSizeItemName)
            }
            val _tmpPrice: Int
            // price is non-null in DishAdviceSizeEntity, so it is read directly, and NULL becomes
            // 0.
            _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
            val _tmpDishSizeType: Int?
            if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
                _tmpDishSizeType = null
            } else {
                _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
            }
            val _tmpPreset: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_cursorIndexOfPreset)) {
                _tmp = null
            } else {
                _tmp = _stmt.getLong(_cursorIndexOfPreset).toInt()
            }
            // preset becomes a nullable Boolean. Nonzero is true, 0 is false and NULL stays null.
            _tmpPreset = _tmp?.let { it != 0 }
            _result = DishAdviceSizeEntity(
                _tmpId, _tmpShopId, _tmpSizeName, _tmpSizeItemName, _tmpPrice,
                _tmpDishSizeType, _tmpPreset
            )
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same mapping as getAdviceSizeByIdLambda71, but every row becomes an entity. No matching rows gives
     * an empty list instead of an exception.
     */
    private fun getAdviceSizeByIdsLambda73(
        _sql: String, ids: List<Int>, _connection: SQLiteConnection
    ): List<DishAdviceSizeEntity> {
        // The ids are bound from index 1 in list order. Each Int is widened with toLong first.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in ids) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
            val _cursorIndexOfSizeItemName: Int = getColumnIndexOrThrow(_stmt, "size_item_name")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
            val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
            val _result: MutableList<DishAdviceSizeEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: DishAdviceSizeEntity
                val _tmpId: Int?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                }
                val _tmpShopId: Int?
                if (_stmt.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null
                } else {
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                }
                val _tmpSizeName: String?
                if (_stmt.isNull(_cursorIndexOfSizeName)) {
                    _tmpSizeName = null
                } else {
                    _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
                }
                val _tmpSizeItemName: String?
                if (_stmt.isNull(_cursorIndexOfSizeItemName)) {
                    _tmpSizeItemName = null
                } else {
                    _tmpSizeItemName = _stmt.getText(_cursorIndexOfSizeItemName)
                }
                val _tmpPrice: Int
                // As in the single lookup, price is read without isNull and a NULL yields 0.
                _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
                val _tmpDishSizeType: Int?
                if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
                    _tmpDishSizeType = null
                } else {
                    _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
                }
                val _tmpPreset: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_cursorIndexOfPreset)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_cursorIndexOfPreset).toInt()
                }
                _tmpPreset = _tmp?.let { it != 0 }
                _item_1 = DishAdviceSizeEntity(
                    _tmpId, _tmpShopId, _tmpSizeName, _tmpSizeItemName, _tmpPrice,
                    _tmpDishSizeType, _tmpPreset
                )
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the sides of one dish. The dish id is bound at index 1, and columns come from
     * dish_side.* only.
     */
    private fun getDishSideListByDishIdLambda74(
        _sql: String, dishId: Long, _connection: SQLiteConnection
    ): List<DishSideEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _argIndex = 1
            _stmt.bindLong(_argIndex, dishId)
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
            val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
            val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
            val _result: MutableList<DishSideEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: DishSideEntity
                val _tmpId: Int?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                }
                val _tmpShopId: Int?
                if (_stmt.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null
                } else {
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                }
                val _tmpDishName: String?
                if (_stmt.isNull(_cursorIndexOfDishName)) {
                    _tmpDishName = null
                } else {
                    _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
                }
                val _tmpPrice: Int?
                if (_stmt.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null
                } else {
                    _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                }
                // on_sale stays an Int in DishSideEntity, not a Boolean. Because of the query
                // filter, it is 1 on every row returned here.
                val _tmpOnSale: Int?
                if (_stmt.isNull(_cursorIndexOfOnSale)) {
                    _tmpOnSale = null
                } else {
                    _tmpOnSale = _stmt.getLong(_cursorIndexOfOnSale).toInt()
                }
                val _tmpShortcutCode: String?
                if (_stmt.isNull(_cursorIndexOfShortcutCode)) {
                    _tmpShortcutCode = null
                } else {
                    _tmpShortcutCode = _stmt.getText(_cursorIndexOfShortcutCode)
                }
                val _tmpSort: Int?
                if (_stmt.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null
                } else {
                    _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
                }
                // DishSideEntity is built positionally in the same order as the columns were read:
                // id, shop, name, price, image, on_sale, shortcut code, sort.
                _item = DishSideEntity(
                    _tmpId, _tmpShopId, _tmpDishName, _tmpPrice, _tmpImageUrl, _tmpOnSale,
                    _tmpShortcutCode, _tmpSort
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the batch side query by column position, binding each dish id at the next index from 1.
     */
    private fun getDishSideListByDishIdsLambda76(
        _sql: String, dishIds: List<Long>, _connection: SQLiteConnection
    ): List<BatchSideDTO> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in dishIds) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            // Column positions follow the order of the query's SELECT list.
            val _cursorIndexOfId = 0
            // These positions must follow the SELECT list in getDishSideListByDishIds. Name is
            // column 1 and price is column 2.
            val _cursorIndexOfDishName = 1
            val _cursorIndexOfPrice = 2
            val _cursorIndexOfSideLimitCountFlag = 3
            val _cursorIndexOfSideLimitCount = 4
            val _cursorIndexOfDishId = 5
            val _result: MutableList<BatchSideDTO> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: BatchSideDTO
                val _tmpId: Int?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                }
                val _tmpDishName: String?
                if (_stmt.isNull(_cursorIndexOfDishName)) {
                    _tmpDishName = null
                } else {
                    _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
                }
                val _tmpPrice: Int?
                if (_stmt.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null
                } else {
                    _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
                }
                val _tmpSideLimitCountFlag: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_cursorIndexOfSideLimitCountFlag)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_cursorIndexOfSideLimitCountFlag).toInt()
                }
                // side_limit_count_flag becomes a nullable Boolean. Nonzero is true, 0 is false
                // and NULL stays null.
                _tmpSideLimitCountFlag = _tmp?.let { it != 0 }
                val _tmpSideLimitCount: Int?
                if (_stmt.isNull(_cursorIndexOfSideLimitCount)) {
                    _tmpSideLimitCount = null
                } else {
                    _tmpSideLimitCount = _stmt.getLong(_cursorIndexOfSideLimitCount).toInt()
                }
                val _tmpDishId: Long?
                if (_stmt.isNull(_cursorIndexOfDishId)) {
                    _tmpDishId = null
                } else {
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                }
                // BatchSideDTO takes the id last, so the argument order differs from the SELECT
                // order. Name, price, limit flag, limit count and dishId come first, then id.
                _item_1 = BatchSideDTO(
                    _tmpDishName, _tmpPrice, _tmpSideLimitCountFlag, _tmpSideLimitCount,
                    _tmpDishId, _tmpId
                )
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the flavour details of one dish. The dish id is bound at index 1, and columns come from
     * dish_flavor_detail.* only.
     */
    private fun getFlavorDetailListByDishIdLambda77(
        _sql: String, dishId: Long, _connection: SQLiteConnection
    ): List<DishFlavorDetailEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _argIndex = 1
            _stmt.bindLong(_argIndex, dishId)
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfFlavorId: Int = getColumnIndexOrThrow(_stmt, "flavor_id")
            val _cursorIndexOfDetailName: Int = getColumnIndexOrThrow(_stmt, "detail_name")
            val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
            val _cursorIndexOfExtraPriceType: Int = getColumnIndexOrThrow(_stmt, "extra_price_type")
            val _cursorIndexOfExtraPrice: Int = getColumnIndexOrThrow(_stmt, "extra_price")
            val _result: MutableList<DishFlavorDetailEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: DishFlavorDetailEntity
                val _tmpId: Long?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                }
                val _tmpShopId: Int?
                if (_stmt.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null
                } else {
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                }
                val _tmpFlavorId: Int?
                if (_stmt.isNull(_cursorIndexOfFlavorId)) {
                    _tmpFlavorId = null
                } else {
                    _tmpFlavorId = _stmt.getLong(_cursorIndexOfFlavorId).toInt()
                }
                val _tmpDetailName: String?
                if (_stmt.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null
                } else {
                    _tmpDetailName = _stmt.getText(_cursorIndexOfDetailName)
                }
                val _tmpSort: Int?
                if (_stmt.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null
                } else {
                    _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
                }
                val _tmpExtraPriceType: Int?
                if (_stmt.isNull(_cursorIndexOfExtraPriceType)) {
                    _tmpExtraPriceType = null
                } else {
                    _tmpExtraPriceType = _stmt.getLong(_cursorIndexOfExtraPriceType).toInt()
                }
                // extra_price stays a Long, with no narrowing, while extra_price_type is narrowed
                // to Int.
                val _tmpExtraPrice: Long?
                if (_stmt.isNull(_cursorIndexOfExtraPrice)) {
                    _tmpExtraPrice = null
                } else {
                    _tmpExtraPrice = _stmt.getLong(_cursorIndexOfExtraPrice)
                }
                _item = DishFlavorDetailEntity(
                    _tmpId, _tmpShopId, _tmpFlavorId, _tmpDetailName, _tmpSort,
                    _tmpExtraPriceType, _tmpExtraPrice
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

  /**
   * Returns the first meal set row for dishId, or null if there is none.
   */
  private fun getDishMealSetByDishIdLambda86(
    _sql: String,
    dishId: Long,
    _connection: SQLiteConnection,
  ): DishMealSetEntity? {
    // The dish id is bound at index 1. Combined with LIMIT 1 in the SQL, at most one row can be
    // stepped.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, dishId)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfMealsetDetail: Int = getColumnIndexOrThrow(_stmt, "mealset_detail")
      val _cursorIndexOfUseBoxFlag: Int = getColumnIndexOrThrow(_stmt, "use_box_flag")
      val _cursorIndexOfGroupMeal: Int = getColumnIndexOrThrow(_stmt, "group_meal")
      val _result: DishMealSetEntity?
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        // shop_id is non-null in DishMealSetEntity, so a NULL value becomes 0.
        val _tmpShopId: Int
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        val _tmpMealsetDetail: String?
        if (_stmt.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null
        } else {
          _tmpMealsetDetail = _stmt.getText(_cursorIndexOfMealsetDetail)
        }
        val _tmpUseBoxFlag: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUseBoxFlag).toInt()
        }
        _tmpUseBoxFlag = _tmp?.let { it != 0 }
        val _tmpGroupMeal: Int?
        if (_stmt.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null
        } else {
          _tmpGroupMeal = _stmt.getLong(_cursorIndexOfGroupMeal).toInt()
        }
        _result = DishMealSetEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpMealsetDetail,_tmpUseBoxFlag,_tmpGroupMeal)
      } else {
        // No meal set row gives null here. getMealSetByDishIdLambda56 throws in the same
        // situation.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every meal set whose dish_id is in the list, binding each dish id from index 1 in list
   * order.
   */
  private fun getDishMealSetListByDishIdsLambda88(_sql: String, dishIds: List<Long>, _connection: SQLiteConnection): List<DishMealSetEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: Long in dishIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfMealsetDetail: Int = getColumnIndexOrThrow(_stmt, "mealset_detail")
      val _cursorIndexOfUseBoxFlag: Int = getColumnIndexOrThrow(_stmt, "use_box_flag")
      val _cursorIndexOfGroupMeal: Int = getColumnIndexOrThrow(_stmt, "group_meal")
      val _result: MutableList<DishMealSetEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DishMealSetEntity
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        // As in the single-row helpers, shop_id is read without isNull and NULL becomes 0.
        val _tmpShopId: Int
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        val _tmpMealsetDetail: String?
        if (_stmt.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null
        } else {
          _tmpMealsetDetail = _stmt.getText(_cursorIndexOfMealsetDetail)
        }
        val _tmpUseBoxFlag: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUseBoxFlag).toInt()
        }
        _tmpUseBoxFlag = _tmp?.let { it != 0 }
        val _tmpGroupMeal: Int?
        if (_stmt.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null
        } else {
          _tmpGroupMeal = _stmt.getLong(_cursorIndexOfGroupMeal).toInt()
        }
        _item_1 = DishMealSetEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpMealsetDetail,_tmpUseBoxFlag,_tmpGroupMeal)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every category row without binding any argument.
   */
  private fun getCategoryListLambda92(_sql: String, _connection: SQLiteConnection): List<DishCategoryEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfRecommendFlag: Int = getColumnIndexOrThrow(_stmt, "recommend_flag")
      val _cursorIndexOfMustChooseFlag: Int = getColumnIndexOrThrow(_stmt, "must_choose_flag")
      val _result: MutableList<DishCategoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DishCategoryEntity
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpCategoryName: String?
        if (_stmt.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
        }
        val _tmpPreset: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfPreset)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfPreset).toInt()
        }
        // preset, recommend_flag and must_choose_flag all use the same nullable mapping. Nonzero
        // is true, 0 is false and NULL stays null.
        _tmpPreset = _tmp?.let { it != 0 }
        val _tmpSort: Int
        // sort is non-null in DishCategoryEntity and is read directly, so NULL becomes 0.
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpRecommendFlag: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfRecommendFlag)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfRecommendFlag).toInt()
        }
        _tmpRecommendFlag = _tmp_1?.let { it != 0 }
        val _tmpMustChooseFlag: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfMustChooseFlag)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfMustChooseFlag).toInt()
        }
        _tmpMustChooseFlag = _tmp_2?.let { it != 0 }
        _item = DishCategoryEntity(_tmpId,_tmpShopId,_tmpCategoryName,_tmpPreset,_tmpSort,_tmpRecommendFlag,_tmpMustChooseFlag)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every regional link row. All four columns are nullable Int values, each guarded by
   * isNull.
   */
  private fun getRegionalRelCategoryListLambda93(_sql: String, _connection: SQLiteConnection): List<RegionalRelCategoryEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfRegionalId: Int = getColumnIndexOrThrow(_stmt, "regional_id")
      val _cursorIndexOfUnableSaleCategoryId: Int = getColumnIndexOrThrow(_stmt, "unable_sale_category_id")
      val _result: MutableList<RegionalRelCategoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: RegionalRelCategoryEntity
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpRegionalId: Int?
        if (_stmt.isNull(_cursorIndexOfRegionalId)) {
          _tmpRegionalId = null
        } else {
          _tmpRegionalId = _stmt.getLong(_cursorIndexOfRegionalId).toInt()
        }
        val _tmpUnableSaleCategoryId: Int?
        if (_stmt.isNull(_cursorIndexOfUnableSaleCategoryId)) {
          _tmpUnableSaleCategoryId = null
        } else {
          _tmpUnableSaleCategoryId = _stmt.getLong(_cursorIndexOfUnableSaleCategoryId).toInt()
        }
        _item = RegionalRelCategoryEntity(_tmpId,_tmpShopId,_tmpRegionalId,_tmpUnableSaleCategoryId)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the first row's category_name, or null when the category id has no row.
   */
  private fun getCategoryByIdLambda94(_sql: String, id: Int, _connection: SQLiteConnection): String? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      val _result: String?
      if (_stmt.step()) {
        // Only category_name is selected, so column 0 is read.
        _result = _stmt.getText(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the unit name for a dish, or null when the join finds no row.
   */
  private fun getUnitNameByIdLambda95(_sql: String, id: String, _connection: SQLiteConnection): String? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound as text, not as an integer, because the parameter is a String. SQLite then
      // compares it with dish.id under its type rules.
      _stmt.bindText(_argIndex, id)
      val _result: String?
      if (_stmt.step()) {
        _result = _stmt.getText(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The companion exposes the type converters this DAO needs to whoever builds the database.
   */
  public companion object {
    /**
     * The empty list declares that no type converters are required. Every column here is read
     * through the statement's built-in integer and text accessors.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
