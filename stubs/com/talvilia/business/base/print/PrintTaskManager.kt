// Stand-in for the printer devices: the print tasks the print services build end in this queue;
// nothing drives a printer.
package com.talvilia.business.base.print

import com.talvilia.business.base.data.model.bean.bill.SyjPrinterTask
import java.util.concurrent.ConcurrentLinkedQueue

object PrintTaskManager {
    private val tasks = ConcurrentLinkedQueue<SyjPrinterTask>()

    fun getInstance(): PrintTaskManager = this

    fun addSyjPrinterTasks(list: List<SyjPrinterTask>) {
        tasks.addAll(list)
    }

    /** Takes out every queued task, oldest first. */
    fun drainTasks(): List<SyjPrinterTask> = generateSequence { tasks.poll() }.toList()
}
