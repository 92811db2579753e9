/*
 * Compares strings after mapping the Chinese numerals for one to eight to ASCII digits, so such
 * labels sort by digit value, while other characters compare unchanged in plain string order.
 */
package com.talvilia.localservice.util

import java.util.Comparator

class ChineseComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        // For example, 第二 and 第三 become 第2 and 第3, so the first sorts lower.
        return chineseDigitConversion(o1).compareTo(chineseDigitConversion(o2))
    }

    /**
     * 通过替换把中文数字转化为阿拉伯数字进行排序
     */
    fun chineseDigitConversion(param: String): String {
        var newStr = param;
        newStr = newStr.replace("一".toRegex(), "1")
        newStr = newStr.replace("二".toRegex(), "2")
        newStr = newStr.replace("三".toRegex(), "3")
        newStr = newStr.replace("四".toRegex(), "4")
        newStr = newStr.replace("五".toRegex(), "5")
        newStr = newStr.replace("六".toRegex(), "6")
        newStr = newStr.replace("七".toRegex(), "7")
        newStr = newStr.replace("八".toRegex(), "8")
        return newStr
    }
}
