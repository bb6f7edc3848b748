package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Mirrors every change of visibleFlow into visibleState.
class ObserveVisibility(
    private val visibleState: MutableState<Boolean>,
    private val visibleFlow: MutableStateFlow<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * visibleFlow emits its current value first and then only distinct changes. collect suspends
     * until the caller is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        visibleFlow.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                visibleState.value = value
            }
        })
    }

    class VisibilityCollector(
        private val visibleFlow: MutableStateFlow<Boolean>
    ) : FlowCollector<Boolean> {
        /**
         * MutableStateFlow ignores a value equal to its current one, so repeats never reach its
         * collectors.
         */
        override suspend fun emit(value: Boolean) {
            visibleFlow.value = value
        }
    }
}
