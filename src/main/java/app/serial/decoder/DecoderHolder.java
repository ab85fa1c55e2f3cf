/*
 * Holds one shared ModuleDecoder, created when this class initializes.
 */
package app.serial.decoder;

public final class DecoderHolder {
    public static final ModuleDecoder defaultInstance = new ModuleDecoder();
}
