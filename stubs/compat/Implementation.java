// Stand-in for Kotlin's platform random implementation base.
package compat;

public class Implementation {
}
