/*
 * Sealed UiEvent base for the offline data fetcher, with no events declared.
 */
package com.talvilia.localservice

import com.talvilia.business.base.UiEvent

sealed class OfflineDatabaseDataFetcherEvent : UiEvent {

}
