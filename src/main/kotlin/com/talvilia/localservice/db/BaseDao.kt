package com.talvilia.localservice.db

/**
 * Implemented by DAOs that bulk-insert an initial list of rows of type T.
 */
interface BaseDao<T> {

    val tableNum: Int

    /**
     * 插入数据
     * @param dataList 数据列表
     */
    suspend fun initInsert(dataList: List<T>)

}
