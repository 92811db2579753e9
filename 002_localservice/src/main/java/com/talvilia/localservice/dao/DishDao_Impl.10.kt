package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSideDTO
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishSideEntity

/**
 * Private helpers that run dish-related SQL queries on a connection and map
 * each result row to an entity or a list of entities.
 */
@StabilityInferred(parameters = 0)
class DishDao_Impl : DishDao {

    /**
     * Runs _sql with one bound value per size id and collects the first column of every row as a
     * Long, in the order rows are returned. Rows with equal values are all kept, and no rows gives
     * an empty list.
     */
    private fun queryDishIdListBySizeIds(
        _sql: String, sizeIds: List<Long>, _connection: SQLiteConnection
    ): List<Long> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in sizeIds) {
                // Binding follows list order from index 1, so placeholders in _sql must match
                // sizeIds.size. An empty list binds nothing, and the query then runs with whatever
                // _sql contains.
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _result: MutableList<Long> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: Long
                // Only column 0 is read, so the query's first selected column must be the dish id.
                _item_1 = _stmt.getLong(0)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when binding, stepping or reading
            // throws. Callers must not reuse the statement after return.
            _stmt.close()
        }
    }

    /**
     * Runs _sql with the single id bound at index 1 and maps the first row to a
     * DishAdviceSizeEntity. Any nullable column is passed through as null.
     */
    private fun queryAdviceSizeById(_sql: String, id: Int, _connection: SQLiteConnection): DishAdviceSizeEntity {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _argIndex = 1
            _stmt.bindLong(_argIndex, id.toLong())
            // Columns are resolved by name once, before stepping. A column missing from the result
            // throws here, before any row is read, so the SELECT may list columns in any order.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
            val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
            val _cursorIndexOfSizeItemName: Int = getColumnIndexOrThrow(_stmt, "size_item_name")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
            val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
            val _result: DishAdviceSizeEntity
            // Exactly one row is expected. An empty result throws rather than returning null, and
            // any rows after the first are never read.
            if (!_stmt.step()) {
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishAdviceSizeEntity>.")
            }
            val _tmpId: Int?
            if (_stmt.isNull(_cursorIndexOfId)) {
                _tmpId = null
            } else {
                // Long to Int keeps only the low 32 bits, so an id of 4294967297 would become 1.
                // Values are assumed to fit in Int.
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
            // Price is the only field read without an isNull check, because the entity takes a
            // non-null Int. A NULL price column therefore never reaches the entity as null.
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
            // NULL stays null. Zero maps to false and any other value maps to true, so stored
            // values such as 1, 2 or -1 all read as true.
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
     * Same mapping as queryAdviceSizeById, but every row becomes an entity. No matching rows gives
     * an empty list instead of an exception.
     */
    private fun queryAdviceSizeByIds(
        _sql: String, ids: List<Int>, _connection: SQLiteConnection
    ): List<DishAdviceSizeEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in ids) {
                // Int ids are widened to Long for binding, which never changes the value.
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
            // Column indexes resolved above are reused for every row, because the result's columns
            // do not change between steps.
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
     * Returns every side row for dishId in the order SQLite yields them. All fields, including
     * price, may be null here.
     */
    private fun queryDishSideListByDishId(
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
     * Binds each dish id in order and maps rows by fixed column position into BatchSideDTO. The
     * dish id column lets callers group sides back to the dish that asked for them.
     */
    private fun queryDishSideListByDishIds(
        _sql: String, dishIds: List<Long>, _connection: SQLiteConnection
    ): List<BatchSideDTO> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in dishIds) {
                // Each dish id is bound to the next placeholder in list order, starting at 1
                // because SQLite parameter indexes are 1-based. The number of placeholders in _sql
                // must equal dishIds.size. An empty list binds nothing.
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            // Column positions follow the order of the query's SELECT list.
            val _cursorIndexOfId = 0
            // These positions are fixed rather than looked up by name. Reordering or inserting a
            // column in the SELECT list shifts every field read below without any error being
            // raised.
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
                // Same mapping as other flag columns: NULL gives null, 0 gives false, and any
                // non-zero value gives true.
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
                // The constructor takes id last, not first as in the column order. A change to
                // BatchSideDTO's parameter order must be mirrored here.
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
     * Returns every flavor detail row for dishId.
     */
    private fun queryFlavorDetailListByDishId(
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
                    // Here id is read as a full Long with no Int truncation, unlike the ids in the
                    // other entities.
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
                val _tmpExtraPrice: Long?
                if (_stmt.isNull(_cursorIndexOfExtraPrice)) {
                    _tmpExtraPrice = null
                } else {
                    // The extra price stays a Long, so it is not subject to the 32-bit truncation
                    // applied to the Int fields.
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
}
