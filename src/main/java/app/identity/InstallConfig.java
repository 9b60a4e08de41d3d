package app.identity;

/** The device registration's settings, as InstallRuntime holds them. */
public class InstallConfig {
}
