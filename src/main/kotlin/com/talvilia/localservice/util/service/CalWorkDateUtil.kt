package com.talvilia.localservice.util.service

import com.talvilia.business.base.util.DateUtil
import java.util.Date

object CalWorkDateUtil {
    class WorkDate(val isRestDay: Boolean)

    /** Offline there is no holiday calendar: Saturday and Sunday are the rest days. */
    fun getWorkDate(date: Date): WorkDate = WorkDate(DateUtil.getDayOfWeek(date) >= 6)
}
