/*
 * Chooses the legacy or modern Implementation from the Android SDK level, which is read
 * reflectively once. When the level is unknown, it falls back to the modern one.
 */
package platform;

import compat.Implementation;
import compat.LegacyImplementation;
import compatmodern.ModernImplementation;
import platformbase.BasePlatform;

public class PlatformFactory extends BasePlatform {

    @Override
    public final Implementation createDefault() {
        Integer sdkInt = SdkIntHolder.sdkInt;
        boolean isBelowApi34 = sdkInt != null
                && sdkInt.intValue() < 34;

        if (isBelowApi34) {
            return new LegacyImplementation();
        }

        return new ModernImplementation();
    }

    public static final class SdkIntHolder {

        /** Android SDK level, or null when it cannot be read or is not positive. */
        public static final Integer sdkInt;

        static {
            Integer readValue;
            try {
                // Looking up Build.VERSION reflectively lets this class load where Android classes
                // are absent. Any Throwable in that case leaves the value null, and this block
                // runs once, on first use of the holder.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object value = versionClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    readValue = (Integer) value;
                } else {
                    readValue = null;
                }
            } catch (Throwable ignored) {
                readValue = null;
            }
            sdkInt = readValue != null && readValue.intValue() > 0 ? readValue : null;
        }
    }
}
