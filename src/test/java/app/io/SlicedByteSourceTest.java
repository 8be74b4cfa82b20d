/*
 * Tests SlicedByteSource, a view of a window of another ByteSource. The Bytes test source stores
 * byte i at position i, so every byte read tells its position in the source. Slices must clamp a
 * length that runs past the end, nest with offsets relative to their parent, and leave the parent
 * open when closed.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class SlicedByteSourceTest {

    /**
     * Records close in a flag so a test can check that closing a slice does not close its source.
     */
    private static class Bytes extends ByteSource {
        final byte[] data;
        boolean closed;

        Bytes(int size) {
            data = new byte[size];
            for (int i = 0; i < size; i++) {
                // Byte i equals position i; sizes stay at 40 or less, so every value fits in a
                // byte unchanged.
                data[i] = (byte) i;
            }
        }

        @Override
        public long length() {
            return data.length;
        }

        @Override
        protected InputStream openRange(long offset, long length) {
            // Serves exactly the requested window of the array; a slice is expected to ask only
            // for ranges inside length().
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
        Bytes source = new Bytes(10);
        SlicedByteSource middle = new SlicedByteSource(source, 3, 4);
        // Offset 8 with length 5 runs past the 10-byte source, so only positions 8 and 9 are
        // expected.
        SlicedByteSource tail = new SlicedByteSource(source, 8, 5);

        assertArrayEquals(new byte[]{3, 4, 5, 6}, read(middle));
        assertArrayEquals(new byte[]{8, 9}, read(tail));
        middle.close();
        // The source's flag must still be false after the slice is closed.
        assertFalse(source.closed);
    }

    @Test
    public void aSliceOfASliceReadsItsOwnRange() throws IOException {
        SlicedByteSource slice = new SlicedByteSource(new Bytes(40), 10, 20);

        // The inner slice covers source positions 10 to 29, so offset 5 maps to 15 and four bytes
        // give 15 to 18.
        assertArrayEquals(new byte[]{15, 16, 17, 18}, read(new SlicedByteSource(slice, 5, 4)));
        // Offset 15 with length 10 exceeds the slice's 20 bytes and is clamped to 5, which gives
        // source positions 25 to 29.
        assertArrayEquals(new byte[]{25, 26, 27, 28, 29}, read(new SlicedByteSource(slice, 15, 10)));
    }
}
