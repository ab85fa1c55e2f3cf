/*
 * Checks the default module decoder and a barcode writer built on AbstractDecoder. The default
 * decoder is an empty module: lookups give null or empty results and every untyped read throws a
 * SerialException naming the class, while the not-null mark and serializable elements still work.
 * The render test feeds a fixed 67-bit pattern through encode and checks pixel positions in the
 * resulting matrix.
 */
package app.serial.decoder;

import static org.junit.Assert.*;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import barcode.EncodeHint;
import descriptor.Descriptor;
import intrinsics.ClassRefs;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import matrix.BitMatrix;

import org.junit.Test;

import provider.Provider;
import reflection.ClassRef;
import serial.Deserializer;
import serial.SerialException;
import serial.Serializer;

/** L5 module lookups, L6 decoder defaults, L7 container, L8 barcode render. */
public class DecoderTest {
    /**
     * The shared default instance, used by every test here instead of a fresh decoder.
     */
    private final ModuleDecoder decoder = DecoderHolder.defaultInstance;

    @Test
    public void emptyModule() {
        ClassRef ref = ClassRefs.of(String.class);
        // An empty module knows no serializer or polymorphic deserializer, so lookups return null
        // rather than throwing.
        assertNull(decoder.findClassSerializer(ref, Collections.emptyList()));
        assertNull(decoder.findPolymorphicDeserializer("x", ref));
        // The class reference is still checked: null throws, with the parameter name kClass in the
        // message.
        assertTrue(assertThrows(NullPointerException.class, () -> decoder.findClassSerializer(null, Collections.emptyList())).getMessage().contains("kClass"));
        assertNull(decoder.get(String.class));
        assertTrue(decoder.setOf(String.class).isEmpty());

        // A descriptor that answers null for any index; the element calls below need nothing more
        // from it.
        Descriptor descriptor = index -> null;
        // Plain and element reads alike must fail with the same message naming ModuleDecoder.
        for (Runnable read : new Runnable[] {decoder::decodeString, decoder::decodeInt, () -> decoder.decodeLongElement(descriptor, 3)}) {
            assertEquals("class app.serial.decoder.ModuleDecoder can't retrieve untyped values", assertThrows(SerialException.class, read::run).getMessage());
        }
        // Unlike the value reads, the not-null mark answers true, so a caller would go on to
        // decode a value.
        assertTrue(decoder.decodeNotNullMark());
        Deserializer<Object> self = d -> d;
        // With a deserializer that returns its input, the result is the decoder itself: the
        // element read passes the decoder in and ignores the old value.
        assertSame(decoder, decoder.decodeSerializableElement(descriptor, 0, self, "old"));
    }

    /** Writes 67 bits: runs of 1 bar and 2 spaces, then a bar. */
    static final class Writer extends AbstractDecoder {
        @Override public boolean[] encodeToBits(String s) {
            boolean[] code = new boolean[67];
            // fillAlternatingRuns returns the width it wrote, 3 per call here (bar 1, space 2), so
            // 22 calls fill bits 0 to 65.
            for (int at = 0; at < 66; ) at += fillAlternatingRuns(code, at, new int[] {1, 2}, true);
            // The last bit at 66 is a bar, so the pattern ends on a bar as it begins.
            code[66] = true;
            return code;
        }
        /**
         * The remaining overrides only satisfy the abstract members; the render test never reaches
         * them.
         */
        public Deserializer findPolymorphicDeserializer(String n, ClassRef c) { return null; }
        public Serializer findClassSerializer(ClassRef c, List l) { return null; }
        public View getChildView(int i) { return null; }
        public boolean isReady() { return false; }
        public void invalidate() { }
        public void setSelection(int i) { }
        public void readBytes(byte[] b, int o, int l) { }
        public Path createPath(float l, float t, float r, float b) { return null; }
        public void applyTypeface(Typeface t, boolean b) { }
        public byte decodeByte() { return 0; }
        public short decodeShort() { return 0; }
        public int decodeInt() { return 0; }
        public long decodeLong() { return 0; }
        public Provider getProvider(Class c) { return null; }
        public Provider setOfProvider(Class c) { return null; }
    }

    @Test
    public void barcodeRender() {
        EnumMap<EncodeHint, Object> hints = new EnumMap<>(EncodeHint.class);
        hints.put(EncodeHint.MARGIN, 10);
        // The 67 bits land at two pixels each starting at x 33, a layout the row and column checks
        // below confirm.
        BitMatrix matrix = new Writer().encode("code", null, hints);
        assertEquals(200, matrix.width);
        assertEquals(200, matrix.height);
        StringBuilder row = new StringBuilder();
        // Samples x 30 to 41 on the bottom row: bits 0 and 3 are bars at 33-34 and 39-40, bits 1,
        // 2 and 4 are spaces.
        for (int x = 30; x < 42; x++) row.append(matrix.get(x, 199) ? '#' : '.');
        assertEquals("...##....##.", row.toString());
        // Bit 66 ends at 33 + 66 × 2 + 1 = 166, so x 167 is blank; checking row 0 shows the bars
        // span the full height.
        assertTrue(matrix.get(166, 0));
        assertFalse(matrix.get(167, 0));
        // Empty contents are refused with IllegalArgumentException even though encodeToBits
        // ignores its input.
        assertThrows(IllegalArgumentException.class, () -> new Writer().encode("", null, hints));
    }
}
