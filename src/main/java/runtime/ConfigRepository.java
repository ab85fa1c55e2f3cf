package runtime;

/**
 * Remote-config repository; its fetch body was inlined into LaunchRemoteConfigCoroutine.
 */
public final class ConfigRepository {
}
