package com.talvilia.localservice.view

/** Passed by the login dialog to OfflineDatabaseDataFetcher.startFetch. */
class IgnoreClientStatus
