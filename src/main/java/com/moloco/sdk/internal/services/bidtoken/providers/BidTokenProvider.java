package com.moloco.sdk.internal.services.bidtoken.providers;

import com.moloco.sdk.internal.ilrd.IlrdModule;
import com.moloco.sdk.service_locator.SdkServiceLocator;

import kotlin.jvm.functions.Function0;

public final class BidTokenProvider implements Function0 {
    // Resolves the lazily created ILRD module and hands out its token source.
    @Override
    public final Object invoke() {
        return ((IlrdModule) SdkServiceLocator.ilrdModule.getValue()).tokenSource;
    }
}
