// Stand-in for Kotlin's platform random before API 34.
package compat;

public class LegacyImplementation extends Implementation {
}
