package com.elderix.libbase.http.io;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class InputStreams {

    private InputStreams() {
    }

    /**
     * A body that streams the input when it is written; the stream can be sent once and is
     * closed afterwards. Its length is unknown (-1).
     */
    public static RequestBody create(final MediaType contentType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}
