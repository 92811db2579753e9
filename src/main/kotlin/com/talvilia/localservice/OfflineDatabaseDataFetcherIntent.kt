package com.talvilia.localservice

import com.talvilia.business.base.UiIntent

/**
 * Represents the user's intent to fetch offline database data.
 */
sealed interface OfflineDatabaseDataFetcherIntent : UiIntent {
}
