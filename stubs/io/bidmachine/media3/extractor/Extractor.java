// Stand-in for the ad SDK's relocated media3 Extractor: the served media3 extractor under the SDK's name.
package io.bidmachine.media3.extractor;

public interface Extractor extends androidx.media3.extractor.Extractor {
}
