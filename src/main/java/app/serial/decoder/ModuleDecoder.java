package app.serial.decoder;

import collections.EmptyMap;

import functions.Function1;

import intrinsics.Preconditions;
import intrinsics.TypeChecks;

import java.util.List;
import java.util.Map;

import reflection.ClassRef;

import serial.Deserializer;
import serial.Serializer;

public final class ModuleDecoder extends AbstractDecoder {
    /**
     * All five maps are the same EmptyMap.INSTANCE object, seen through unchecked casts. A lookup
     * in one is a lookup in all.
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
}
