package com.talvilia.localservice.view

/** Makes OfflineDatabaseDataFetcher.startFetch fetch whether or not the cashier is in local data mode. */
class IgnoreClientStatus
