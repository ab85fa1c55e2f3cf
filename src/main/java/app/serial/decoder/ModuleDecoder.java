/*
 * Provides a concrete decoder whose only working operations are map-backed serializer lookups and
 * empty container results. findPolymorphicDeserializer tries a name-keyed serializer table first
 * and then a one-argument factory. findClassSerializer asks a per-class SerializerProvider for its
 * serializer. Value decoding fails through decodeValue, and the view, barcode, byte-reading, path
 * and typeface methods throw UnsupportedOperationException.
 */
package app.serial.decoder;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import collections.EmptyMap;

import kotlin.jvm.functions.Function1;

import runtime.Preconditions;
import intrinsics.TypeChecks;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import provider.Provider;

import reflection.ClassRef;

import serial.Deserializer;
import serial.Serializer;

public final class ModuleDecoder extends AbstractDecoder {
    /**
     * All five map fields below refer to this same EmptyMap.INSTANCE object, each cast to its own
     * value type, so every lookup in this class reads that one map.
     */
    public final Map<ClassRef<?>, SerializerProvider> serializersByClass = EmptyMap.INSTANCE;
    public final Map<ClassRef<?>, Map<ClassRef<?>, Serializer<?>>> polymorphicSerializers = (Map) serializersByClass;
    public final Map<ClassRef<?>, Function1<?, Object>> contextualProviders = (Map) polymorphicSerializers;
    public final Map<ClassRef<?>, Map<String, Serializer<?>>> polymorphicDeserializers = (Map) contextualProviders;
    public final Map<ClassRef<?>, Function1<String, Deserializer<?>>> contextualDeserializers = (Map) polymorphicDeserializers;

    @Override
    public final Deserializer findPolymorphicDeserializer(String serializedClassName, ClassRef baseClass) {
        Preconditions.checkNotNull("baseClass", baseClass);
        Map<String, Serializer<?>> serializers = polymorphicDeserializers.get(baseClass);
        Serializer possibleSerializer = (serializers != null ? serializers.get(serializedClassName) : null);
        Serializer validSerializer = (possibleSerializer instanceof Serializer ? possibleSerializer : null);
        if (validSerializer != null) {
            return validSerializer;
        } else {
            Object provider = contextualDeserializers.get(baseClass);
            Function1 provider1 = (TypeChecks.isFunctionOfArity(1, provider) ? (Function1) provider : null);
            return (provider1 != null ? (Deserializer) provider1.invoke(serializedClassName) : null);
        }
    }

    @Override
    public final Serializer findClassSerializer(ClassRef kClass, List typeArgumentsSerializers) {
        Preconditions.checkNotNull("kClass", kClass);
        Preconditions.checkNotNull("typeArgumentsSerializers", typeArgumentsSerializers);
        SerializerProvider provider = serializersByClass.get(kClass);
        Serializer serializer = (provider != null ? provider.serializer() : null);
        return (serializer instanceof Serializer ? serializer : null);
    }

    /**
     * The view and selection methods below throw UnsupportedOperationException, as do
     * encodeToBits, readBytes, createPath and applyTypeface. As a result, the inherited encode
     * fails at encodeToBits after it checks for empty contents.
     */
    @Override
    public final View getChildView(int i) {
        throw new UnsupportedOperationException("ModuleDecoder has no child views");
    }

    @Override
    public final boolean isReady() {
        throw new UnsupportedOperationException("ModuleDecoder has no ready state");
    }

    @Override
    public final void invalidate() {
        throw new UnsupportedOperationException("ModuleDecoder has no view to invalidate");
    }

    @Override
    public final void setSelection(int i) {
        throw new UnsupportedOperationException("ModuleDecoder has no selection");
    }

    @Override
    public final boolean[] encodeToBits(String str) {
        throw new UnsupportedOperationException("ModuleDecoder has no barcode encoder");
    }

    @Override
    public final void readBytes(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException("ModuleDecoder has no byte source");
    }

    @Override
    public final Path createPath(float left, float top, float right, float bottom) {
        throw new UnsupportedOperationException("ModuleDecoder has no path builder");
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean bold) {
        throw new UnsupportedOperationException("ModuleDecoder has no text to style");
    }

    /**
     * Like decodeBoolean in the base class, the fixed-width decoders call decodeValue first, which
     * throws SerialException.
     */
    @Override
    public final byte decodeByte() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public final short decodeShort() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public final int decodeInt() {
        decodeValue();
        throw new NullPointerException();
    }

    @Override
    public final long decodeLong() {
        decodeValue();
        throw new NullPointerException();
    }

    /**
     * Returning null makes the inherited get return null for every type.
     */
    @Override
    public final Provider getProvider(Class type) {
        return null;
    }

    /**
     * Because this provider returns Collections.emptySet(), the inherited setOf yields an
     * immutable empty set for any type.
     */
    @Override
    public final Provider setOfProvider(Class type) {
        return Collections::emptySet;
    }
}
