package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishSizeEntity

@StabilityInferred(parameters = 0)
public class DishDao_Impl : DishDao {

    // Binds each id to the next placeholder in order and reads every row into a DishSizeEntity.
    private fun getDishSizeListByIdsQuery(
            sql: String,
            ids: List<Long>,
            _connection: SQLiteConnection,
    ): List<DishSizeEntity> {
        // Preparing sits outside the try because there is no statement to close if prepare itself
        // fails.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // SQLite placeholders are numbered from 1, so the first id goes to index 1. Ids are
            // bound in list order, so the list order must match the order of the placeholders in
            // sql.
            var _argIndex: Int = 1
            // With an empty list nothing is bound. A duplicate id still takes its own placeholder.
            // The number of ids must match the placeholders in sql, because binding past the last
            // one fails.
            for (_item: Long in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            // Column positions are looked up once by name, before any row is read. If the query
            // does not return a column with one of these names, this throws before any rows are
            // stepped.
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
            // This column name is matched exactly as spelled here, including its mixed case.
            val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
            val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
            val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
            // Rows are added in the order the statement returns them. An empty result gives an
            // empty list, never null.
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
                    // Integer columns are read as 64-bit and narrowed with toInt, which keeps only
                    // the low 32 bits. For example, 2147483648 becomes -2147483648.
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
                // Arguments are positional and must follow DishSizeEntity's parameter order. Many
                // of them are Int?, so swapping two of them still compiles but fills the wrong
                // fields.
                _item_1 = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
                _result.add(_item_1)
            }
            // The list is fully built before the statement closes, so it does not depend on the
            // statement afterwards.
            return _result
        } finally {
            // The statement is closed whether the method returns normally or a bind, lookup or
            // read throws.
            _stmt.close()
        }
    }

    // Binds each dish id to the next placeholder in order and reads every row into a DishSizeEntity.
    private fun getDishSizeListByDishIdsQuery(
            sql: String,
            dishIds: List<Long>,
            _connection: SQLiteConnection,
    ): List<DishSizeEntity> {
        // This prepares outside the try for the same reason as in getDishSizeListByIdsQuery.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // Dish ids are bound from index 1 in list order, so their order must match the
            // placeholders in sql. An empty list binds nothing.
            var _argIndex: Int = 1
            for (_item: Long in dishIds) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            // Any missing column name makes this throw before any row is read. The names must stay
            // in step with the other helper.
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
            // Rows are kept in statement order. No rows give an empty list.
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
                    // toInt keeps only the low 32 bits of the stored value. A stored 4294967297
                    // becomes 1.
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
                // in getDishSizeListByIdsQuery.
                _item_1 = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // The statement is closed on both return and exception, and the caller's connection
            // stays open.
            _stmt.close()
        }
    }
}
