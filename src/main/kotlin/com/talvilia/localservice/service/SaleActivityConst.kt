/*
 * Holds format templates for sale-activity descriptions, where each %s is filled in order;
 * FULL_REDUCE_DESC with 100 and 20 gives 满100元减20元.
 */
package com.talvilia.localservice.service

/**
 *活动常量表
 */
object SaleActivityConst {

    const val DERATE_AMOUNT_DESC = "减免%s元"

    const val DISH_DISCOUNT_DESC = "%s折"

    const val FULL_DISCOUNT_DESC = "满%s元享%s折"

    /**
     * FRONT_ templates put ￥ before amounts, and unlike most entries here they are plain vals, not
     * compile-time constants.
     */
    val FRONT_FULL_DISCOUNT_DESC = "满￥%s享%s折"

    const val FULL_REDUCE_DESC = "满%s元减%s元"

    val FRONT_FULL_REDUCE_DESC = "满￥%s减￥%s"

    const val EACH_FULL_REDUCE_DESC = "每满%s元减少%s元"

    val FRONT_EACH_FULL_REDUCE_DESC = "每满￥%s减￥%s"

    const val FULL_REDUCE_DESC_SHOPPING = "满%s元减%s元"

    const val NUMBER_ND_DISCOUNT_DESC = "每购买%s份活动菜品,其中一份享受%s折扣"

    const val NUMBER_ND_REDUCE_DESC = "每购买%s份活动菜品,其中一份减免%s元"

    const val NUMBER_ND_SPECIAL_DESC = "每购买%s份活动菜品,其中一份指定价格为%s元"

    /**
     * The SIMPLE templates are shorter forms of the three preceding N-th-item descriptions.
     */
    const val NUMBER_ND_DISCOUNT_DESC_SIMPLE = "第%s份%s折"

    const val NUMBER_ND_REDUCE_DESC_SIMPLE = "第%s份减免%s元"

    const val NUMBER_ND_SPECIAL_DESC_SIMPLE = "第%s份%s元"

    const val WHOLE_ORDER_DISH_DISCOUNT = "整单%s折"

}
