/*
 * Exposes one window of another ByteSource. Bounds are clamped into [0, source length], and reads
 * are shifted by start and capped at end before being delegated. For example, a 100-byte source
 * with offset 90 and length 20 yields start 90, end 100 and length 10.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * 对已有 {@link ByteSource} 的切片视图，仅暴露其中一段区间。
 */
public final class SlicedByteSource extends ByteSource {
    private final ByteSource source;
    private final long start;
    private final long end;

    /** 创建一个源上 [offset, offset+length) 的切片。 */
    public SlicedByteSource(ByteSource source, long offset, long length) {
        // This must be assigned before the clamp calls, because clamp reads source.length().
        this.source = source;
        this.start = clamp(offset);
        this.end = clamp(start + length);
    }

    /** 将偏移夹取到底层源的合法范围内。 */
    private final long clamp(long offset) {
        if (offset < 0) return 0;
        if (offset > source.length()) return source.length();
        return offset;
    }

    @Override
    public final long length() {
        return end - start;
    }

    /**
     * The underlying source stays open, and its owner must close it.
     */
    @Override
    public final void close() {
        // 不关闭底层源
    }

    @Override
    protected final InputStream openRange(long offset, long length) throws IOException {
        // Reads [start + offset, start + offset + length), capped at the slice's end.
        long base = Math.min(start + offset, end);
        long newEnd = Math.min(length + base, end);
        return source.openRange(base, newEnd - base);
    }
}
