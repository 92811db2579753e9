/*
 * Keeps the state of a suspended editSizeAndFlavor call; the L slots and label mark where it
 * paused, and invokeSuspend saves the result and re-enters the method with this object.
 */
package com.talvilia.localservice.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Suspension state of editSizeAndFlavor; resuming re-enters the method with this continuation
final class ShopCarCommonEditService$editSizeAndFlavor$1 extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object result;
    final ShopCarCommonEditService this$0;
    int label;

    ShopCarCommonEditService$editSizeAndFlavor$1(ShopCarCommonEditService this$0,
            Continuation<? super ShopCarCommonEditService$editSizeAndFlavor$1> $completion) {
        super((Continuation) $completion);
        this.this$0 = this$0;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        result = $result;
        // Sets the sign bit so the method sees a resumption and reuses this object instead of
        // starting a new call.
        label |= 0x80000000;
        return this$0.editSizeAndFlavor(null, null, (Continuation) this);
    }
}
