package com.talvilia.business.base.db.service

import com.alibaba.fastjson.JSON

/** JSON of the stored order and payment columns (fastjson, as they are written). */
object Json {
    fun <T> parse(json: String?, clazz: Class<T>): T? = JSON.parseObject(json, clazz)

    fun <T> parseJsonArray(json: String?, clazz: Class<T>): List<T> = JSON.parseArray(json, clazz) ?: emptyList()

    fun toJson(obj: Any?): String = JSON.toJSONString(obj)
}
