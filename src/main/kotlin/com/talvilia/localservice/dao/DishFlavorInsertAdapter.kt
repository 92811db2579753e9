/*
 * Binds one DishFlavorEntity onto a four-placeholder INSERT OR REPLACE statement for dish_flavor.
 * The bind indexes follow the column order in createQuery.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishFlavorEntity

class DishFlavorInsertAdapter internal constructor() :
    EntityInsertAdapter<DishFlavorEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dish_flavor` (`id`,`shop_id`,`flavor_name`,`sort`) VALUES (?,?,?,?)"



    override fun bind(
        statement: SQLiteStatement,
        entity: DishFlavorEntity
    ) {
        // Unlike the detail adapter, id is an Int here and is widened before binding.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpShopId: Int? = entity.shopId
        if (_tmpShopId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpShopId.toLong())
        }
        val _tmpFlavorName: String? = entity.flavorName
        if (_tmpFlavorName == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpFlavorName)
        }
        // sort is non-nullable and is bound without a null check, so column 4 never receives NULL
        // from this adapter.
        statement.bindLong(4, entity.sort.toLong())
    }
}
