package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import com.google.common.base.Charsets;

/**
 * Reads lines of text from an input stream.
 * <p>
 * <p>Note that this class is intended for reading input that strictly conforms
 * to "lines" in the manner of {@link BufferedReader}. This class does not
 * support the Java and Perl language convention of interpreting <code>'\r'</code>
 * as a line ending in and of itself. In particular, there is no way
 * using this class to read a <code>MacOS</code> text file on a
 * <code>Linux</code> or <code>Windows</code> platform, though
 * conversely it will work fine on a <code>MacOS</code> platform.
 */
public class LineReader implements Closeable {
    /**
     * Only a CR directly before LF is stripped; a lone CR stays in the line text.
     */
    private static final byte CR = (byte) '\r';
    private static final byte LF = (byte) '\n';

    /**
     * The buffer containing the contents of the input stream.
     */
    public byte[] buffer;

    /**
     * The current position within the buffer that has not been returned.
     */
    public int bufferPos;

    /**
     * The number of bytes in the buffer.
     */
    public int bufferLimit;

    /**
     * The byte stream for reading bytes.
     */
    public final InputStream stream;

    /**
     * The charset used to decode bytes.
     */
    public final Charset charset;

    /**
     * Constructs a <code>LineReader</code>.
     *
     * @param in      the input stream to read from.
     * @param charset the charset used to decode bytes.
     * @throws NullPointerException     if <code>charset</code> is null.
     * @throws IllegalArgumentException if the charset is unsupported.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only UTF-8 is accepted, so the later charset.name() decode cannot fail with an unknown
        // encoding.
        if (!charset.equals(Charsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        // An 8192-byte buffer; lines longer than this spill into a ByteArrayOutputStream.
        this.buffer = new byte[8192];
    }

    /**
     * Replaces the buffer contents completely and resets pos to 0; end of stream throws
     * EOFException instead of returning -1.
     */
    public final void fillBuffer() throws IOException {

        // A read of 0 bytes is possible and leaves pos equal to limit, so the caller simply tries
        // again.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }

        bufferPos = 0;
        bufferLimit = result;
    }

    /**
     * Closes the reader and all the resources allocated to it.
     *
     * @throws IOException if an error occurs while closing the wrapped {@code
     *                     InputStream}.
     */
    @Override
    public void close() throws IOException {

        // Locks on the stream so that closing cannot race with readLine; a null buffer marks the
        // reader as closed.
        synchronized (stream) {

            // Makes close idempotent, so a second call does not close the stream again.
            if (buffer != null) {
                buffer = null;

                stream.close();
            }
        }
    }

    /**
     * Returns the next line of text.
     *
     * @throws IOException if this reader is closed, the end of the input is reached
     *                     or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let
            // {@code fillBuffer()} throw again if that happens; thus we
            // need to handle end == -1 as well as end == pos.
            if (bufferPos >= bufferLimit) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int lineEnd = bufferPos; lineEnd != bufferLimit; lineEnd++) {
                if (buffer[lineEnd] == LF) {
                    int lineStart = bufferPos;
                    int lineLength = lineEnd - lineStart;
                    // Drop a CR before the LF, as in "ab\r\n", which gives "ab" with length 2.
                    if (lineEnd != lineStart && buffer[lineEnd - 1] == CR) {
                        lineLength--;
                    }


                    String result = new String(buffer, lineStart, lineLength, charset.name());
                    // Skip past the LF so the next call starts on the following line.
                    bufferPos = lineEnd + 1;
                    return result;
                }
            }


            // Slow path: the line crosses the buffer boundary, so the pieces collect here. The
            // extra 80 bytes are room for the rest of the line.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (bufferLimit - bufferPos) + 80) {
                @Override
                public String toString() {
                    // The CR may end the final chunk written here, so toString strips it rather
                    // than the write loop.
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        Charset charset = LineReader.this.charset;
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset
                    }
                }
            };

            while (true) {
                out.write(buffer, bufferPos, bufferLimit - bufferPos);

                // Set before filling so that if fillBuffer throws, the next readLine sees pos >=
                // limit and refills instead of rereading stale bytes.
                bufferLimit = -1;
                // If the input ends with no LF, EOFException is thrown and the partial line is
                // dropped.
                fillBuffer();

                // Try to find LF in the buffered data and return the line if successful.
                for (int lineEnd = bufferPos; lineEnd != bufferLimit; lineEnd++) {
                    if (buffer[lineEnd] == LF) {
                        int lineStart = bufferPos;
                        // An empty slice means the LF was the first byte of the new chunk.
                        if (lineEnd != lineStart) {
                            out.write(buffer, lineStart, lineEnd - lineStart);
                        }
                        bufferPos = lineEnd + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
