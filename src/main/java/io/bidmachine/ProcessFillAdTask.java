/*
 * execute casts its argument to AdProcessCallback and calls processFillAd on it.
 */
package io.bidmachine;

public final class ProcessFillAdTask implements Executable {
    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        ((AdProcessCallback) obj).processFillAd();
    }
}
