package com.talvilia.localservice.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishCategoryEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import kotlin.reflect.KClass

// Runs prepared queries on a connection and maps the result rows to entities.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DishDao_Impl(
  __db: RoomDatabase,
) : DishDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns the meal set row for dishId. Throws if there is none, so callers must know the row
   * exists.
   */
  private fun getDishMealSetByDishIdLambda(
    _sql: String,
    dishId: Long,
    _connection: SQLiteConnection,
  ): DishMealSetEntity {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, dishId)
      // Column positions are resolved once, before stepping. This throws if the query does not
      // return a column with this name.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfMealsetDetail: Int = getColumnIndexOrThrow(_stmt, "mealset_detail")
      val _cursorIndexOfUseBoxFlag: Int = getColumnIndexOrThrow(_stmt, "use_box_flag")
      val _cursorIndexOfGroupMeal: Int = getColumnIndexOrThrow(_stmt, "group_meal")
      val _result: DishMealSetEntity
      // Only the first row is mapped. Any further matches are ignored.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // A NULL shop_id reads as 0 rather than null. toInt() keeps only the low 32 bits, so
        // 4294967297 becomes 1.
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
        // Any nonzero integer is true, so 2 gives true and 0 gives false. A NULL column stays null
        // instead of defaulting to false.
        _tmpUseBoxFlag = _tmp?.let { it != 0 }
        val _tmpGroupMeal: Int?
        if (_stmt.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null
        } else {
          _tmpGroupMeal = _stmt.getLong(_cursorIndexOfGroupMeal).toInt()
        }
        _result = DishMealSetEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpMealsetDetail,_tmpUseBoxFlag,_tmpGroupMeal)
      } else {
        // error() throws IllegalStateException when no row matches dishId. The finally block still
        // closes the statement.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishMealSetEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Collects every matching row in result order. No match gives an empty list, not an error.
   */
  private fun getDishMealSetListByDishIdsLambda(_sql: String, dishIds: List<Long>, _connection: SQLiteConnection): List<DishMealSetEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Ids are bound in list order to placeholders 1..n, so the SQL must hold exactly one
      // placeholder per id. An empty list binds nothing.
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
   * Maps every returned category row. An empty table gives an empty list.
   */
  private fun getCategoryListLambda(_sql: String, _connection: SQLiteConnection): List<DishCategoryEntity> {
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
        // Like the other flags, a nonzero value is true and NULL stays null.
        _tmpPreset = _tmp?.let { it != 0 }
        val _tmpSort: Int
        // sort is read as non-null, so a NULL value yields 0.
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
   * Maps every returned regional relation row. All four columns may be NULL and map to null.
   */
  private fun getRegionalRelCategoryListLambda(_sql: String, _connection: SQLiteConnection): List<RegionalRelCategoryEntity> {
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
          // toInt() truncates ids above Int range to their low 32 bits.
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
   * Returns the first column of the first row as text. Throws when no row matches id.
   */
  private fun getCategoryByIdLambda(_sql: String, id: Int, _connection: SQLiteConnection): String {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The Int id is widened to Long for binding, so its value is unchanged.
      _stmt.bindLong(_argIndex, id.toLong())
      val _result: String
      if (_stmt.step()) {
        _result = _stmt.getText(0)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getUnitNameByIdLambda(_sql: String, id: String, _connection: SQLiteConnection): String {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound as text, so it matches by string comparison, not by numeric value.
      _stmt.bindText(_argIndex, id)
      val _result: String
      if (_stmt.step()) {
        _result = _stmt.getText(0)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * All columns map directly to Long, Int, String or Boolean, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
