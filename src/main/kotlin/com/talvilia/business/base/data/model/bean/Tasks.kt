package com.talvilia.business.base.data.model.bean

/** Answer of a print push: ids of the printer tasks it queued. */
class Tasks(var printerTaskIds: List<Long>)
