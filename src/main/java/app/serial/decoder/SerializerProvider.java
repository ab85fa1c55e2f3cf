/*
 * Supplies a Serializer on request; ModuleDecoder keeps one per class and calls serializer()
 * during lookups.
 */
package app.serial.decoder;

import serial.Serializer;

public abstract class SerializerProvider {

    public abstract Serializer serializer();
}
