package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Merchant settings row (deprecated: settings now live in a repository). */
@Entity(tableName = "catering_merchant_setting")
data class MerchantSettingEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "auto_clean_table_switch") val autoCleanTableSwitch: Int,
    @ColumnInfo(name = "catering_order_voice_switch") val cateringOrderVoiceSwitch: Int,
    @ColumnInfo(name = "catering_type") val cateringType: Int,
    @ColumnInfo(name = "check_business_report") val checkBusinessReport: Int,
    @ColumnInfo(name = "check_customer_pay") val checkCustomerPay: Int,
    @ColumnInfo(name = "check_eat_in") val checkEatIn: Int,
    @ColumnInfo(name = "check_eat_pack") val checkEatPack: Int,
    @ColumnInfo(name = "check_mix_model") val checkMixModel: Int,
    @ColumnInfo(name = "check_pay_sucess_push") val checkPaySucessPush: Int,
    @ColumnInfo(name = "check_pos_switch") val checkPosSwitch: Int,
    @ColumnInfo(name = "check_scan_switch") val checkScanSwitch: Int,
    @ColumnInfo(name = "check_self_take") val checkSelfTake: Int,
    @ColumnInfo(name = "check_self_waimai") val checkSelfWaimai: Int,
    @ColumnInfo(name = "check_service_fee") val checkServiceFee: Int,
    @ColumnInfo(name = "check_shift_push") val checkShiftPush: Int,
    @ColumnInfo(name = "check_system_push") val checkSystemPush: Int,
    @ColumnInfo(name = "check_tea_fee") val checkTeaFee: Int,
    @ColumnInfo(name = "check_voice_push") val checkVoicePush: Int,
    @ColumnInfo(name = "clock_table_switch") val clockTableSwitch: Int,
    @ColumnInfo(name = "collective_catering_switch") val collectiveCateringSwitch: Int,
    @ColumnInfo(name = "create_time") val createTime: String,
    @ColumnInfo(name = "drop_zero_type") val dropZeroType: Int,
    @ColumnInfo(name = "input_table_no_switch") val inputTableNoSwitch: Int,
    @ColumnInfo(name = "merchant_id") val merchantId: String,
    @ColumnInfo(name = "notice_paycode_voice_switch") val noticePaycodeVoiceSwitch: Int,
    @ColumnInfo(name = "package_batch_fee") val packageBatchFee: Int,
    @ColumnInfo(name = "package_fee") val packageFee: Int,
    @ColumnInfo(name = "package_fee_switch") val packageFeeSwitch: Int,
    @ColumnInfo(name = "print_switch") val printSwitch: Int,
    @ColumnInfo(name = "reception_pay_voice_switch") val receptionPayVoiceSwitch: Int,
    @ColumnInfo(name = "scan_pay_voice_switch") val scanPayVoiceSwitch: Int,
    @ColumnInfo(name = "screen_image") val screenImage: String?,
    @ColumnInfo(name = "service_fee") val serviceFee: Int,
    @ColumnInfo(name = "service_fee_type") val serviceFeeType: Int,
    @ColumnInfo(name = "shop_collective_catering_switch") val shopCollectiveCateringSwitch: Int,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "shop_local_data_switch") val shopLocalDataSwitch: Int,
    @ColumnInfo(name = "take_flow_no_begin") val takeFlowNoBegin: Int,
    @ColumnInfo(name = "take_flow_no_end") val takeFlowNoEnd: Int,
    @ColumnInfo(name = "takeout_order_voice_switch") val takeoutOrderVoiceSwitch: Int,
    @ColumnInfo(name = "tea_fee") val teaFee: Int,
    @ColumnInfo(name = "update_time") val updateTime: String,
    @ColumnInfo(name = "waimai_order_voice_switch") val waimaiOrderVoiceSwitch: Int,
)
