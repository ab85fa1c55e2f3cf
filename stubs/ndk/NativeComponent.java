// Stand-in for Crashlytics' native (NDK) component type.
package ndk;

public interface NativeComponent {
}
