/*
 * Serves as a base decoder that also acts as a provider container and a one-row barcode writer.
 * Primitive decodes funnel into decodeValue, which throws SerialException unless a subclass
 * overrides it. Element, structure and inline calls check the descriptor and then delegate to the
 * single-value methods or return this. Container lookups depend on the getProvider and
 * setOfProvider methods a subclass supplies. encode takes module bits from the subclass's
 * encodeToBits and scales them into a BitMatrix.
 */
package app.serial.decoder;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import barcode.EncodeHint;

import container.Container;

import decoding.CompositeDecoder;
import decoding.Decoder;

import descriptor.Descriptor;

import intrinsics.ClassRefs;
import runtime.Preconditions;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;

import matrix.BitMatrix;

import provider.Provider;

import reflection.ClassRef;

import serial.Deserializer;
import serial.SerialException;
import serial.Serializer;

import table.Table;

public abstract class AbstractDecoder implements BarcodeWriter, Container, Decoder, CompositeDecoder {

    public abstract Deserializer findPolymorphicDeserializer(String serializedClassName, ClassRef baseClass);

    public abstract Serializer findClassSerializer(ClassRef kClass, List typeArgumentsSerializers);

    public abstract View getChildView(int i);

    public abstract boolean isReady();

    public abstract void invalidate();

    public abstract void setSelection(int i);

    @Override
    public void endDecoding() {
    }

    public abstract boolean[] encodeToBits(String str);

    public abstract void readBytes(byte[] buffer, int offset, int length) throws IOException;

    public abstract Path createPath(float left, float top, float right, float bottom);

    public abstract void applyTypeface(Typeface typeface, boolean bold);

    @Override
    public void reset() {
    }

    /**
     * decodeValue throws SerialException unless overridden, so the NullPointerException after it
     * runs only if an override returns normally; decodeFloat, decodeString, decodeDouble and
     * decodeChar follow the same pattern.
     */
    @Override
    public boolean decodeBoolean() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract long decodeLong();

    @Override
    public float decodeFloat() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public String decodeString() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public double decodeDouble() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public char decodeChar() {
        decodeValue();
        throw new NullPointerException();
    }

    /**
     * The descriptor is checked first, so a null descriptor fails in Preconditions before the
     * untyped-value error is raised.
     */
    @Override
    public int decodeEnum(Descriptor enumDescriptor) {
        Preconditions.checkNotNull("enumDescriptor", enumDescriptor);
        decodeValue();
        throw new NullPointerException();
    }

    /**
     * Reports every value as present, so callers reading through this decoder never take a null
     * branch.
     */
    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    /**
     * Like the other element readers below, this ignores index and uses the descriptor only for
     * the null check, so it shares the failures of the matching single-value decoder.
     */
    @Override
    public boolean decodeBooleanElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeBoolean();
    }

    @Override
    public byte decodeByteElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeByte();
    }

    @Override
    public short decodeShortElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeShort();
    }

    @Override
    public char decodeCharElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeChar();
    }

    @Override
    public int decodeIntElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeInt();
    }

    @Override
    public long decodeLongElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeLong();
    }

    @Override
    public float decodeFloatElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeFloat();
    }

    @Override
    public double decodeDoubleElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeDouble();
    }

    @Override
    public String decodeStringElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeString();
    }

    /**
     * Returning this means nested structures are read by the same decoder with no per-structure
     * state, and endStructure only validates its argument.
     */
    @Override
    public CompositeDecoder beginStructure(Descriptor descriptor) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return this;
    }

    @Override
    public void endStructure(Descriptor descriptor) {
        Preconditions.checkNotNull("descriptor", descriptor);
    }

    @Override
    public Decoder decodeInline(Descriptor descriptor) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return this;
    }

    /**
     * Resolves the element's own descriptor through getElementDescriptor(index) and then calls
     * decodeInline, which returns this.
     */
    @Override
    public Decoder decodeInlineElement(Descriptor descriptor, int index) {
        Preconditions.checkNotNull("descriptor", descriptor);
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public Object decodeSerializableValue(Deserializer deserializer) {
        return Decoder.Defaults.decodeSerializableValue(this, deserializer);
    }

    /**
     * index and previousValue are not used, so the element is decoded afresh through
     * decodeSerializableValue rather than merged into an earlier value.
     */
    @Override
    public Object decodeSerializableElement(Descriptor descriptor, int index, Deserializer deserializer, Object previousValue) {
        Preconditions.checkNotNull("descriptor", descriptor);
        Preconditions.checkNotNull("deserializer", deserializer);
        return decodeSerializableValue(deserializer);
    }

    /**
     * The message names the runtime class via ClassRefs.of, so a subclass's failures report that
     * subclass rather than this base type.
     */
    public void decodeValue() {
        throw new SerialException(ClassRefs.of(this.getClass()) + " can't retrieve untyped values");
    }

    /**
     * Yields null when the subclass has no provider for type; otherwise returns whatever that
     * provider's get produces.
     */
    @Override
    public Object get(Class type) {
        Provider provider = getProvider(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * There is no null check here, so setOfProvider must return a provider or this call throws
     * NullPointerException.
     */
    @Override
    public Set setOf(Class type) {
        return (Set) setOfProvider(type).get();
    }

    private static final int DEFAULT_MARGIN = 10;

    /**
     * A null contents throws NullPointerException at isEmpty, and a null hints map throws at
     * containsKey; the height of 1 is raised to 200 in renderResult.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        int width = 200;
        int height = 1;
        int quietZone = getDefaultMargin();
        // The hint value is read through toString and parsed, so a non-numeric value throws
        // NumberFormatException.
        if (hints.containsKey(EncodeHint.MARGIN)) {
            quietZone = Integer.parseInt(hints.get(EncodeHint.MARGIN).toString());
        }

        boolean[] code = encodeToBits(contents);
        return renderResult(code, width, height, quietZone);
    }

    /**
     * Adds the quiet zone once to the bit count, then scales by whole modules and centres the
     * bars. For example, 67 bits with a margin of 10 give fullWidth 77, outputWidth 200, multiple
     * 2 and leftPadding (200-134)/2 = 33, so true bit k fills columns 33+2k and 34+2k on all 200
     * rows.
     */
    private BitMatrix renderResult(boolean[] code, int width, int height, int quietZone) {
        int inputWidth = code.length;
        int fullWidth = inputWidth + quietZone;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(height, 200);

        // This is integer division, so any leftover width goes into the padding. If fullWidth is 0
        // (no bits and a zero margin), it throws ArithmeticException.
        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

    /**
     * Writes the runs one after another, alternating the colour, and returns their total length.
     * For example, runs {2,1} starting true at offset 0 set dest[0] and dest[1] true and dest[2]
     * false, and the method returns 3. A dest array that is too short throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int fillAlternatingRuns(boolean[] dest, int offset, int[] runs, boolean startColor) {
        boolean currentColor = startColor;
        int currentOffset = offset;
        int totalLength = 0;
        for (int run : runs) {
            for (int i = 0; i < run; i++) {
                dest[currentOffset++] = currentColor;
            }
            totalLength += run;
            // The colour flips even after a zero-length run, so a 0 entry lets two runs of the
            // same colour sit next to each other.
            currentColor = !currentColor;
        }
        return totalLength;
    }

    public int getDefaultMargin() {
        /**
         * Default quiet zone, in modules
         */
        return DEFAULT_MARGIN;
    }

    public static Table defaultTable;
}
