/*
 * Wraps a response body so each read reports progress to an optional listener: bytes read so far,
 * the wrapped body's declared length, and whether the end was reached. The counting source is
 * built once in the constructor and returned by every source() call, so all reads go through the
 * counter. Content type and length come straight from the wrapped body.
 */
package com.yc.copybook.http;

import java.io.IOException;

import okhttp3.*;
import okio.*;

/**
 * @描述 报告读取进度的响应体，listener 可为 null
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressResponseListener listener) {
        this.body = body;
        source = Okio.buffer(new ForwardingSource(body.source()) {
            // Running total for this body only; it starts at 0 and is never reset.
            private long bytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read at end of stream returns -1, so clamping it to 0 keeps the total from
                // dropping by one on the last call.
                bytesRead += Math.max(read, 0);
                // done is true only on the call that returned -1. The total comes from
                // body.contentLength(), which OkHttp gives as -1 when the length is unknown, so a
                // listener cannot assume current <= total.
                if (listener != null) listener.onResponseProgress(bytesRead, body.contentLength(), read == -1);
                return read;
            }
        });
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
