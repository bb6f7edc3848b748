// Stand-in for the ad SDK's relocated media3 ExtractorsFactory.
package io.bidmachine.media3.extractor;

public interface ExtractorsFactory {

    Extractor[] createExtractors();

    /** The empty factory's answer: no extractors. */
    static Extractor[] a() {
        return new Extractor[0];
    }
}
