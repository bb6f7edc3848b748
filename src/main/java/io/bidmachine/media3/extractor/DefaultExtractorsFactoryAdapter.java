/*
 * Implements ExtractorsFactory by returning the array produced by the static ExtractorsFactory.a.
 */
package io.bidmachine.media3.extractor;

public final class DefaultExtractorsFactoryAdapter implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return ExtractorsFactory.a();
    }
}
