package config;

/** The configuration a native ad was loaded with; its holder keeps nothing of it. */
public final class AdConfig {
}
