/*
 * OkHttp request body that sends a fixed byte array as application/octet-stream. It reports the
 * array's length as the content length and copies the bytes into the sink's buffer chunk by chunk.
 */
package app.speedtest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] content;
    public final String mediaType;

    public ByteArrayRequestBody(byte[] content) {
        this.content = content;
        this.mediaType = "application/octet-stream";
    }

    @Override
    public final long contentLength() {
        return (long) this.content.length;
    }

    @Override
    public final MediaType contentType() {
        return MediaType.get(this.mediaType);
    }

    // Writes the content in blocks of 10240 bytes.
    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        // Chunk count, rounded up: 25000 bytes give 25000 / 10240 = 2 with a remainder, so n is 3;
        // an empty array gives 0 and writes nothing.
        int n = content.length / 10240 + (content.length % 10240 != 0 ? 1 : 0);
        int offset = 0;
        for (int i = 0; i < n; i++) {
            int bytesToWrite = 10240;
            // The last chunk takes whatever is left, e.g. 25000 - 20480 = 4520 bytes; for an exact
            // multiple of 10240 it is a full 10240.
            if (i == n - 1) {
                bytesToWrite = content.length - offset;
            }
            bufferedSink.buffer().write(content, offset, bytesToWrite);
            bufferedSink.buffer().getClass();
            offset += bytesToWrite;
        }
    }
}
