package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 表示一块可按区间读取的“字节源”。
 * <p>
 * {@link #openStream()} 返回的流从 0 开始读取到 {@link #length()}。
 */
public abstract class ByteSource implements Closeable {
    /**
     * @return 源的总长度（字节）
     */
    public abstract long length();

    /**
     * 打开区间输入流。
     * <p>
     * 参数为 [offset, offset+length) 的偏移范围。
     */
    protected abstract InputStream openRange(long offset, long length) throws IOException;

    /** 打开全量输入流：[0, length)。 */
    public final synchronized InputStream openStream() throws IOException {
        // Synchronized on this source, so concurrent calls open one at a time; the range always
        // spans the whole length.
        return openRange(0, length());
    }
}
