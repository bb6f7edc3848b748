package media.playback;

import androidx.media3.common.util.Assertions;

import decoder.DecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import text.SubtitleDecoder;
import text.SubtitleDecoderException;
import text.SubtitleInputBuffer;
import text.SubtitleOutputBuffer;

/**
 * Base class for subtitle decoders that release queued input buffers in time order.
 */
public abstract class SampleDecoder implements SubtitleDecoder {
    public final ArrayDeque<QueuedBuffer> freeBuffers;

    public final PriorityQueue<QueuedBuffer> pendingBuffers;

    public final ArrayDeque<SubtitleOutputBuffer> outputBuffers;

    public QueuedBuffer currentInputBuffer;

    public long positionUs;

    public long sequenceCounter;

    /**
     * Fixed pools of 10 input and 2 output buffers; when a pool is empty the matching dequeue
     * method returns null.
     */
    public SampleDecoder() {
        freeBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            freeBuffers.add(new QueuedBuffer());
        }
        outputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // The handler's target is this decoder, which is how a recycled output buffer finds
            // the pool to return to.
            ClickAndDialogHandler owner = new ClickAndDialogHandler(this);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = owner;
            outputBuffers.add(outputBuffer);
        }
        pendingBuffers = new PriorityQueue<>();
    }

    /**
     * Decodes the given input buffer.
     */
    public abstract void decodeBuffer(QueuedBuffer inputBuffer);

    /**
     * Creates the subtitle for the decoded input.
     */
    public abstract PackageNameProvider createOutputBuffer();

    /**
     * Returns whether a new subtitle is ready to be output.
     */
    public abstract boolean isOutputReady();

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws DecoderException {
        // The queued buffer is expected to be the one last handed out by dequeueInputBuffer.
        Assertions.checkArgument(inputBuffer == currentInputBuffer);
        QueuedBuffer queuedBuffer = (QueuedBuffer) inputBuffer;
        // Buffers flagged Integer.MIN_VALUE go straight back to the pool without decoding.
        if (queuedBuffer.hasFlag(Integer.MIN_VALUE)) {
            queuedBuffer.clear();
            freeBuffers.add(queuedBuffer);
        } else {
            // The sequence number orders buffers with equal timestamps in the order they were
            // queued.
            queuedBuffer.sequenceNumber = sequenceCounter++;
            pendingBuffers.add(queuedBuffer);
        }
        currentInputBuffer = null;
    }

    @Override
    public void flush() {
        // Returns every pending and in-flight input buffer to the pool; output buffers already
        // handed out stay with their holders.
        sequenceCounter = 0;
        positionUs = 0;
        while (!pendingBuffers.isEmpty()) {
            QueuedBuffer inputBuffer = pendingBuffers.poll();
            inputBuffer.clear();
            freeBuffers.add(inputBuffer);
        }
        if (currentInputBuffer != null) {
            currentInputBuffer.clear();
            freeBuffers.add(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        Assertions.checkState(currentInputBuffer == null);
        if (freeBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = freeBuffers.pollFirst();
        return currentInputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Without a free output buffer nothing is decoded, so pending inputs wait.
        if (outputBuffers.isEmpty()) {
            return null;
        }
        while (!pendingBuffers.isEmpty()) {
            QueuedBuffer inputBuffer = pendingBuffers.peek();
            // Only inputs at or before positionUs are decoded; the queue is time-ordered, so the
            // first later buffer ends the pass.
            if (inputBuffer.timeUs > positionUs) {
                break;
            }
            inputBuffer = pendingBuffers.poll();
            // A flag-4 input yields an output carrying flag 4 and no subtitle; compareTo sorts
            // such inputs after all others.
            if (inputBuffer.hasFlag(4)) {
                SubtitleOutputBuffer outputBuffer = outputBuffers.pollFirst();
                outputBuffer.addFlag(4);
                inputBuffer.clear();
                freeBuffers.add(inputBuffer);
                return outputBuffer;
            }
            decodeBuffer(inputBuffer);

            // When nothing is ready the input is still consumed and the loop moves on to the next
            // due buffer.
            if (isOutputReady()) {
                PackageNameProvider subtitle = createOutputBuffer();
                SubtitleOutputBuffer outputBuffer = outputBuffers.pollFirst();
                outputBuffer.timeUs = inputBuffer.timeUs;
                outputBuffer.subtitle = subtitle;
                outputBuffer.subsampleOffsetUs = inputBuffer.timeUs;
                inputBuffer.clear();
                freeBuffers.add(inputBuffer);
                return outputBuffer;
            } else {
                inputBuffer.clear();
                freeBuffers.add(inputBuffer);
            }
        }
        return null;
    }

    public static final class QueuedBuffer extends SubtitleInputBuffer implements Comparable {

        public long sequenceNumber;

        /**
         * Flag-4 buffers sort last, the rest by timeUs, then sequenceNumber; times 5 and 5 with
         * sequences 3 and 7 put sequence 3 first.
         */
        @Override
        public final int compareTo(Object o) {
            QueuedBuffer targetBuffer = (QueuedBuffer) o;
            boolean isEos = hasFlag(4);
            boolean isTargetEos = targetBuffer.hasFlag(4);
            if (isEos != isTargetEos) {
                return isEos ? 1 : -1;
            }
            long timeUsOffset = timeUs - targetBuffer.timeUs;
            if (timeUsOffset == 0) {
                timeUsOffset = sequenceNumber - targetBuffer.sequenceNumber;
                if (timeUsOffset == 0) {
                    return 0;
                }
            }
            return (timeUsOffset > 0) ? 1 : -1;
        }
    }

    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public ClickAndDialogHandler owner;
        @Override
        public final void recycle() {
            SampleDecoder decoder = (SampleDecoder) owner.target;
            clear();
            decoder.outputBuffers.add(this);
        }
    }
}
