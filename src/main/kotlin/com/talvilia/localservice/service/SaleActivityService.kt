/*
 * Works out which sale activities apply to a shopping cart, and fills the cart with the details of
 * the activity already chosen. listAvailableActivity refreshes activity state for the shop and
 * filters its activities by source type, eat type and VIP eligibility. It then loads dish
 * relations for all remaining activities in one query and passes each activity to the builder for
 * its type, turning the ones that apply into response DTOs. fillActivityShoppingCarInfo runs only
 * the cart's chosen activity through the same builders and returns the cart the builder gives
 * back. Both public methods use the private VIP check for activities with VIP authority open.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDiscountRespDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil
import com.talvilia.logging.fsLogger

/**
 * 促销活动（基础业务）
 */
object SaleActivityService : BaseLocalService() {


    /**
     * 校验当前可用活动列表
     *
     *    1.校验是否有正在进行的活动，列出所有符合活动  校验VIP参与活动
     *    2.校验购物车中的菜品是否在满足活动要求
     */
    suspend fun listAvailableActivity(
        cashierShoppingCar: ShoppingCar?, saleRespIn: LocalMemberInfoBean?
    ): List<SaleActivityDiscountRespDTO> {

        // A null cart yields a fresh empty list instead of an exception, so callers can always
        // iterate the result.
        if (cashierShoppingCar == null) {
            fsLogger.error(tag = "LOCAL_SERVICE_TAG", msg = "购物车为空")
            return mutableListOf()
        }

        // The shop id keys the state refresh and both DAO queries below, so without it nothing can
        // be looked up.
        if (cashierShoppingCar.shopId == null) {
            fsLogger.error(tag = "LOCAL_SERVICE_TAG", msg = "购物车id为空")
            return mutableListOf()
        }

        // A default member bean replaces a null one so that reading isShare and checking VIP
        // eligibility below need no null handling.
        val saleResp = if (saleRespIn == null) {
            LocalMemberInfoBean(false, arrayListOf(), null, false, null)
        } else {
            saleRespIn
        }

        val shopId = cashierShoppingCar.shopId
        //刷新活动状态
        SaleActivityCommonService.refreshActivityState(shopId!!)
        // This query runs after the refresh above, so it reads activity rows whose state has
        // already been updated for the current moment.
        val activityList = db.cashierSaleActivityDao().listAvailableActivity(shopId!!)
        fsLogger.info("listAvailableActivity:{}", activityList)

        val discountActivityRespDTOList = mutableListOf<SaleActivityDiscountRespDTO>()

        if (cashierShoppingCar == null) {
            return discountActivityRespDTOList
        }
        if (activityList.isNullOrEmpty()) {
            return discountActivityRespDTOList
        }

        // With no dishes in the cart, no activity can match a dish, so the result is empty.
        if (cashierShoppingCar.dishList.isNullOrEmpty()) {
            return discountActivityRespDTOList
        }

        //购物车上已选的活动
        val activityId = cashierShoppingCar.activityId

        // Keyed by activity id; holds the member's share flag for VIP-gated activities and false
        // for all others, and is filled only for activities that pass both checks.
        val activityShareMap = hashMapOf<Int, Boolean>()
        val validActivityList = mutableListOf<CashierSaleActivityEntity>()
        for (activityPO in activityList!!) {
            if (!SaleActivityCommonService.isValidActivity(
                    activityPO,
                    cashierShoppingCar.sourceType,
                    cashierShoppingCar.eatType
                )
            ) {
                continue
            }
            var shareVip = false
            // A VIP-gated activity stays only if the cart has a member phone and the activity id
            // appears in the member's VIP activity id list.
            if (activityPO.vipAuthorityOpen == true) {
                val canParticipateActivity = validateVipCanParticipateActivity(
                    cashierShoppingCar.memberPhone,
                    activityPO.id!!,
                    saleResp
                )
                // The share flag is read before the eligibility result is checked, but it is
                // stored only when the activity is kept.
                shareVip = saleResp.isShare
                if (!canParticipateActivity) {
                    continue
                }
            }
            validActivityList.add(activityPO)
            activityShareMap[activityPO.id!!] = shareVip
        }
        if (validActivityList.isEmpty()) {
            return discountActivityRespDTOList
        }

        // A single query covers every surviving activity and every size id in the cart, instead of
        // one query per activity.
        val validActivityIdList = validActivityList.map { it.id }
        val cashierShCarDishList =
            cashierShoppingCar.dishList
        val sizeIdList = cashierShCarDishList.map { it.sizeId }
        val allDishRelationPOList =
            db.cashierSaleActivityDao()
                .listByShopIdAndActivityIdList(shopId,validActivityIdList,sizeIdList)
        if (allDishRelationPOList.isNullOrEmpty()) {
            return discountActivityRespDTOList
        }
        // Grouping by activity id lets each activity pick out its own relation rows; an activity
        // with no rows is skipped below.
        val allDishRelationPOMap = allDishRelationPOList.groupBy { it.activityId }
        for (activityPO in validActivityList) {
            // The double bang cannot fail here, because every activity in validActivityList had
            // its id put into the map during the filter loop.
            val shareVip = activityShareMap[activityPO.id!!]!!
            // The cart is cleared before every builder call, so each activity is evaluated against
            // a cart carrying no activity info from earlier iterations.
            SaleActivityCacheValidateUtil.clearCashierActivityInfo(cashierShoppingCar)
            val dishRelationPOList = allDishRelationPOMap.get(activityPO.id!!)
            if (dishRelationPOList.isNullOrEmpty()) {
                continue
            }
            val activityType = activityPO.activityType

            // Dispatch is by the stored type value; an activity whose type matches none of the
            // five branches adds nothing to the result.
            if (activityType == SaleActivityTypeEnum.DISH_DISCOUNT.type) {
                val shopCar = SaleActivityServiceForDishDiscount.buildDishDiscountActivityDishList(
                    shareVip,
                    cashierShoppingCar,
                    activityPO,
                    dishRelationPOList
                )
                // An empty activity description from the builder is treated as the activity not
                // applying to this cart, so no DTO is added.
                if (shopCar.activityDesc.isNullOrEmpty()) {
                    continue
                }
                SaleActivityCommonService.setDiscountActivityRespDTOList(
                    activityPO, shopCar, discountActivityRespDTOList, SaleActivityTypeEnum.DISH_DISCOUNT
                )
            } else if (activityType == SaleActivityTypeEnum.DISH_NUMBER_N_DISCOUNT.type) {
                val shopCar =
                    SaleActivityServiceForDishNumberNDiscount.buildDishNumberNDiscountActivityDishList(
                        shareVip, cashierShoppingCar, activityPO, dishRelationPOList
                    )
                if (shopCar.activityDesc.isNullOrEmpty()) {
                    continue
                }
                SaleActivityCommonService.setDiscountActivityRespDTOList(
                    activityPO, shopCar, discountActivityRespDTOList, SaleActivityTypeEnum.DISH_NUMBER_N_DISCOUNT
                )
            } else if (activityType == SaleActivityTypeEnum.DISH_FULL_DISCOUNT.type) {
                val shopCar =
                    SaleActivityServiceForDishFullDiscount.buildDishFullDiscountActivityDishList(
                        shareVip, cashierShoppingCar, activityPO, dishRelationPOList
                    )
                if (shopCar.activityDesc.isNullOrEmpty()) {
                    continue
                }
                SaleActivityCommonService.setDiscountActivityRespDTOList(
                    activityPO, shopCar, discountActivityRespDTOList, SaleActivityTypeEnum.DISH_FULL_DISCOUNT
                )
            } else if (activityType == SaleActivityTypeEnum.DISH_FULL_REDUCE.type) {
                val shopCar =
                    SaleActivityServiceForDishFullReduce.buildDishFullReduceActivityDishList(
                        shareVip, cashierShoppingCar, activityPO, dishRelationPOList
                    )
                if (shopCar.activityDesc.isNullOrEmpty()) {
                    continue
                }
                SaleActivityCommonService.setDiscountActivityRespDTOList(
                    activityPO, shopCar, discountActivityRespDTOList, SaleActivityTypeEnum.DISH_FULL_REDUCE
                )
            } else if (activityType == SaleActivityTypeEnum.DISH_WHOLE_ORDER_DISCOUNT.type) {
                val shopCar =
                    SaleActivityServiceForWholeOrderDiscount.buildWholeOrderDiscountActivityDishList(
                        shareVip, cashierShoppingCar, activityPO, dishRelationPOList
                    )
                if (shopCar.activityDesc.isNullOrEmpty()) {
                    continue
                }
                SaleActivityCommonService.setDiscountActivityRespDTOList(
                    activityPO,
                    shopCar,
                    discountActivityRespDTOList,
                    SaleActivityTypeEnum.DISH_WHOLE_ORDER_DISCOUNT
                )
            }
        }

        fsLogger.info("discountActivityRespDTOList.Size:{}", discountActivityRespDTOList.size)
        //未选择活动且存在需要自动选择的活动时，对列表排序
        val notNeedAutoSelect =
            discountActivityRespDTOList.none { it.needAutoSelect }
        // Sorting happens only when the cart has no chosen activity and at least one DTO needs
        // auto-selection. For example, three DTOs (auto, 5 off), (auto, 8 off) and (not auto, 20
        // off) come out as 8, 5, 20. Equal amounts fall back to the type's sort value, and
        // fromType with a double bang throws for an unknown type.
        if (activityId.isNullOrEmpty() && !notNeedAutoSelect) {
            //先按照是否自动选择，再按优惠金额排倒序
            return discountActivityRespDTOList.sortedWith(compareByDescending<SaleActivityDiscountRespDTO> { it.needAutoSelect }.thenByDescending { it.derateAmount }
                // 再按活动类型的排序值倒序
                .thenByDescending {SaleActivityTypeEnum.fromType((it.activityType )!!)!!.sort})
        }

        // Otherwise the DTOs keep the order in which the valid activities came from the DAO.
        return discountActivityRespDTOList
    }


    /**
     * 校验VIP是否可以参与该活动
     */
    private fun validateVipCanParticipateActivity(
        memberPhone: String?, activityId: Int, saleResp: LocalMemberInfoBean?
    ): Boolean {
        // Eligibility needs all of the following: a member bean, a non-empty phone, and the
        // activity id in a non-empty VIP activity id list. Any miss returns false.
        if (saleResp == null) {
            return false
        }

        if (memberPhone.isNullOrEmpty()) {
            return false
        }
        val activityIdList = saleResp.vipActivityIdList
        if (activityIdList.isNullOrEmpty() || !activityIdList.contains(activityId)) {
            return false
        }
        return true
    }

    /**
     *
     *    查询购物车中已选活动的优惠详情  并填充
     */
    suspend fun fillActivityShoppingCarInfo(cashierShoppingCarIn: ShoppingCar): ShoppingCar {
        // A var is used because the type builder's returned cart replaces the input as the result.
        var cashierShoppingCar = cashierShoppingCarIn
        val activityIdStr = cashierShoppingCar.activityId
        // With no chosen activity, any earlier activity info is cleared and the cart is returned
        // without a database lookup.
        if (activityIdStr.isNullOrEmpty()) {
            SaleActivityCacheValidateUtil.clearCashierActivityInfo(cashierShoppingCar)
            return cashierShoppingCar
        }
        // A non-numeric id string makes toInt throw NumberFormatException here.
        val activityId = activityIdStr.toInt()
        val activityPO = db.cashierSaleActivityDao().getSaleActivityById(activityId!!)

        // An id with no matching row returns the cart as it is, without clearing its activity
        // info.
        if (activityPO == null) {
            return cashierShoppingCar
        }

        //判断活动是否适用
        val validActivity = SaleActivityCommonService.isValidActivity(
            activityPO!!, cashierShoppingCar.sourceType, cashierShoppingCar.eatType
        )
        // Unlike the listing path, an unusable chosen activity is an error with code 2 rather than
        // a silent skip, so the caller must make the user reselect.
        if (!validActivity) {
            throw LocalDishException("活动不可用，请重新选择促销活动", 2)
        }

        // Clearing happens only after the activity passes validation, so a thrown error leaves the
        // cart's previous activity info in place.
        SaleActivityCacheValidateUtil.clearCashierActivityInfo(cashierShoppingCar)
        //VIP活动
        var shareVip = false
        if (activityPO!!.vipAuthorityOpen == true) {
            if (cashierShoppingCar.memberPhone.isNullOrEmpty()) {
                throw LocalDishException("非会员无法参与活动", 2)
            }
            // The member info kept on the cart at member login.
            val saleResp = cashierShoppingCar.memberInfo ?: LocalMemberInfoBean()
            val canParticipateActivity = validateVipCanParticipateActivity(
                cashierShoppingCar.memberPhone, activityId, saleResp
            )
            if (!canParticipateActivity) {
                throw LocalDishException("非会员无法参与活动", 2)
            }
            // The share flag is taken only after eligibility passes; non-VIP activities keep
            // false.
            shareVip = saleResp.isShare
        }

        val cashierShCarDishList =
            cashierShoppingCar.dishList
        // An empty dish list returns the cart already cleared, so no activity discount remains on
        // it.
        if (cashierShCarDishList.isNullOrEmpty()) {
            return cashierShoppingCar
        }

        val sizeIdList = cashierShCarDishList.map { it.sizeId }
        // Relation rows are fetched for this one activity by size id only, not by shop, and an
        // empty result is still passed to the builder.
        val allDishRelationPOList = db.cashierSaleActivityDao()
            .listBySizeIdsAndActivityId(activityId, sizeIdList)

        val activityType = activityPO!!.activityType

        if (activityType == SaleActivityTypeEnum.DISH_DISCOUNT.type) {
            cashierShoppingCar = SaleActivityServiceForDishDiscount.buildDishDiscountActivityDishList(
                shareVip, cashierShoppingCar, activityPO!!, allDishRelationPOList
            )
        } else if (activityType == SaleActivityTypeEnum.DISH_NUMBER_N_DISCOUNT.type) {
            cashierShoppingCar =
                SaleActivityServiceForDishNumberNDiscount.buildDishNumberNDiscountActivityDishList(
                    shareVip, cashierShoppingCar, activityPO!!, allDishRelationPOList
                )
        } else if (activityType == SaleActivityTypeEnum.DISH_FULL_DISCOUNT.type) {
            cashierShoppingCar =
                SaleActivityServiceForDishFullDiscount.buildDishFullDiscountActivityDishList(
                    shareVip, cashierShoppingCar, activityPO!!, allDishRelationPOList
                )
        } else if (activityType == SaleActivityTypeEnum.DISH_FULL_REDUCE.type) {
            cashierShoppingCar =
                SaleActivityServiceForDishFullReduce.buildDishFullReduceActivityDishList(
                    shareVip, cashierShoppingCar, activityPO!!, allDishRelationPOList
                )
        } else if (activityType == SaleActivityTypeEnum.DISH_WHOLE_ORDER_DISCOUNT.type) {
            cashierShoppingCar =
                SaleActivityServiceForWholeOrderDiscount.buildWholeOrderDiscountActivityDishList(
                    shareVip, cashierShoppingCar, activityPO!!, allDishRelationPOList
                )
        }
        // If the type matches no branch, the cart is returned cleared and with no activity
        // applied.
        return cashierShoppingCar
    }


}
