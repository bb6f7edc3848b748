/*
 * Presents a wrapped ExtractorInput as if its content began at a fixed byte offset, so callers see
 * positions and length counted from there. Only the three position queries subtract the offset,
 * and setRetryPosition adds it back. Every read, peek and skip call is forwarded untouched, so the
 * bytes still move in the underlying input and the wrapper keeps no state beyond its two fields.
 * For example, with offset 100 and an underlying position of 150, getPosition returns 50.
 */
package app.extractor;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * An {@link ExtractorInput} wrapper that reports positions and length relative to a start offset.
 */
public final class OffsetInput implements ExtractorInput {

    public final ExtractorInput input;
    public final long offset;

    public OffsetInput(ExtractorInput input, long offset) {
        this.input = input;
        // Requiring the current position to be at or past the offset keeps getPosition
        // non-negative when the wrapper is created; a smaller position throws
        // IllegalArgumentException.
        androidx.media3.common.util.Assertions.checkArgument(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public void advancePeekPosition(int lengthToAdvance) throws IOException {
        input.advancePeekPosition(lengthToAdvance);
    }

    @Override
    public long getLength() {
        return input.getLength() - offset;
    }

    @Override
    public long getPeekPosition() {
        return input.getPeekPosition() - offset;
    }

    @Override
    public long getPosition() {
        return input.getPosition() - offset;
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        // Here offset is the array index parameter, which shadows the field, so the buffer index
        // reaches the wrapped input unshifted.
        return input.peek(target, offset, length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        input.peekFully(target, offset, length);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return input.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return input.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        input.readFully(target, offset, length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return input.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    @Override
    public int skip(int length) throws IOException {
        return input.skip(length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        input.skipFully(length);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return input.skipFully(length, allowEndOfInput);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return input.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // Converts a relative retry position back to an absolute one: with offset 100, a retry at
        // 50 is set on the wrapped input at 150.
        input.setRetryPosition(position + offset, e);
    }
}
