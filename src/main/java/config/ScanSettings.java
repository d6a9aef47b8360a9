package config;

public final class ScanSettings {
    /** The standard scan mode; as a similar-scan mode it takes the default likeness. */
    public static final int DEFAULT_MODE = 0;
}
