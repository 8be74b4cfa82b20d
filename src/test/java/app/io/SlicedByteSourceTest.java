package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class SlicedByteSourceTest {

    private static class Bytes extends ByteSource {
        final byte[] data = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        boolean closed;

        @Override
        public long length() {
            return data.length;
        }

        @Override
        protected InputStream openRange(long offset, long length) {
            return new ByteArrayInputStream(data, (int) offset, (int) length);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static byte[] read(ByteSource source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = source.openStream()) {
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void readsOnlyTheClampedSliceAndLeavesTheSourceOpen() throws IOException {
        Bytes source = new Bytes();
        SlicedByteSource middle = new SlicedByteSource(source, 3, 4);
        SlicedByteSource tail = new SlicedByteSource(source, 8, 5);

        assertArrayEquals(new byte[]{3, 4, 5, 6}, read(middle));
        assertArrayEquals(new byte[]{8, 9}, read(tail));
        middle.close();
        assertFalse(source.closed);
    }
}
