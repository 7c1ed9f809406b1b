package org.seldetec.awruff.fakems;

import java.util.Locale;

/**
 * Controls how Fakems gets used as a Java Agent at runtime.
 *
 * <p>Configuration is read from system properties with environment variables as a fallback. Environment
 * variables use the upper case snake case form of the same key, for example REALMS_LOCAL_PORT for realms.local.port.</p>
 *
 * <p>A url entry may include a protocol which then applies to that environment.
 * The protocol may be overridden by listing e.g. production.protocol explicitly.</p>
 */
public class FakemsConfig {

    /**
     * These defaults are used by the legacy single endpoint path when no local port is configured.
     */
    public static final String DEFAULT_LOCAL_HOST = "localhost";
    public static final String DEFAULT_LOCAL_PROTOCOL = "http";
    public static final int DEFAULT_LOCAL_PORT = 8080;

    /**
     * This list feeds only the supportedKeys() help text. A new setting also needs its own read in
     * read().
     */
    private static final String[] KEYS = {
        "environment",
        "production.url",
        "production.protocol",
        "staging.url",
        "staging.protocol",
        "local.port",
        "verbose"
    };

    /**
     * Realms endpoints supported by the agent. When omitted production is assumed.
     */
    public enum Environment {
        PRODUCTION,
        /**
         * STAGE follows the Realms enum constant name, while the setting prefix is "staging".
         */
        STAGE,
        LOCAL
    }

    /**
     * Null means unset. environment() reports PRODUCTION for it, but isEmpty() still sees null.
     */
    private Environment environment;
    private String productionUrl;
    private String productionProtocol;
    private String stagingUrl;
    private String stagingProtocol;
    /**
     * Integer rather than int so that null can mean the port was not given.
     */
    private Integer localPort;
    private boolean verbose;

    /**
     * Reads the configuration from the system properties and environment variables.
     * Splits a scheme and a trailing path off the provided URLs so the remaining host can be used directly.
     * Throws when a protocol is neither {@code http} nor {@code https}, or a port is outside the 1 to 65535 range.
     */
    public static FakemsConfig read() {
        FakemsConfig config = new FakemsConfig();
        // Boolean.parseBoolean gives false for null and for anything except "true" in any case.
        config.verbose = Boolean.parseBoolean(value("verbose"));

        // Urls are split before the protocols are resolved, so a scheme in the url can stand in
        // for a missing protocol key. Index 0 holds the host and index 1 the scheme.
        String[] production = splitUrl(value("production.url"), "production.url");
        String[] staging = splitUrl(value("staging.url"), "staging.url");
        config.environment = readEnvironment();
        config.productionUrl = production[0];
        config.stagingUrl = staging[0];
        // An explicit protocol key wins over the url scheme.
        config.productionProtocol = protocol(value("production.protocol"), production[1], "production.protocol");
        config.stagingProtocol = protocol(value("staging.protocol"), staging[1], "staging.protocol");
        config.localPort = port(value("local.port"));

        return config;
    }

    private static String value(String key) {
        // The system property wins over the environment variable. A blank value counts as unset at
        // both levels, so -Drealms.local.port= falls through to REALMS_LOCAL_PORT.
        String property = System.getProperty("realms." + key);
        if (property != null && !property.trim().isEmpty()) {
            return property.trim();
        }

        String env = System.getenv(envName(key));
        return env == null || env.trim().isEmpty() ? null : env.trim();
    }

    private static String envName(String key) {
        // For example realms.local.port becomes REALMS_LOCAL_PORT. Locale.ROOT keeps the upper
        // casing independent of the default locale.
        return ("realms." + key).toUpperCase(Locale.ROOT).replace('.', '_');
    }

    /**
     * Reads the environment from the environment variable realms.environment or REALMS_ENVIRONMENT with the system property as fallback.
     * Produces null for a missing value which makes downstream logic default to production.
     * Unknown values get ignored with a warning.
     */
    private static Environment readEnvironment() {
        // Unlike value(), environment variables are checked first here: the literal dotted name,
        // then the upper case name, and the system property last.
        String raw = System.getenv("realms.environment");
        if (raw == null || raw.trim().isEmpty()) {
            raw = System.getenv("REALMS_ENVIRONMENT");
        }
        if (raw == null || raw.trim().isEmpty()) {
            raw = System.getProperty("realms.environment");
        }
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }

        // Matching ignores case, and both "stage" and "staging" select STAGE.
        switch (raw.trim().toLowerCase(Locale.ROOT)) {
            case "production": return Environment.PRODUCTION;
            case "stage":
            case "staging": return Environment.STAGE;
            case "local": return Environment.LOCAL;
            default:
                Log.warn("ignoring realms.environment " + raw.trim() + " expected production, stage | staging, local");
                // An unknown value behaves like an unset one, including in isEmpty().
                return null;
        }
    }

    public static String supportedKeys() {
        StringBuilder sb = new StringBuilder();
        for (String key : KEYS) {
            // Produces "-Drealms.environment -Drealms.production.url ..." separated by single
            // spaces.
            if (sb.length() > 0) sb.append(' ');
            sb.append("-Drealms.").append(key);
        }
        return sb.toString();
    }

    /**
     * Splits a url style entry into host and protocol, for example https://staging.realms.example into staging.realms.example and https.
     * Accepts a plain host unchanged. Any trailing path gets dropped because realms builds its own request paths.
     */
    private static String[] splitUrl(String rawUrl, String key) {
        // A missing url yields two nulls, so protocol() can only use the explicit key.
        if (rawUrl == null || rawUrl.isEmpty()) {
            return new String[] {null, null};
        }

        String value = rawUrl.trim();
        String scheme = null;

        int schemeEnd = value.indexOf("://");
        if (schemeEnd >= 0) {
            scheme = value.substring(0, schemeEnd);
            value = value.substring(schemeEnd + 3);
        }

        int path = value.indexOf('/');
        if (path >= 0) {
            String dropped = value.substring(path);
            value = value.substring(0, path);
            // A lone trailing slash is dropped silently.
            if (!dropped.equals("/")) {
                Log.warn("ignoring path " + dropped + " from " + key + " realms builds its own request paths");
            }
        }

        if (value.isEmpty()) {
            throw new IllegalArgumentException(key + " has no host part");
        }

        // The scheme is not validated here; protocol() lower cases and checks it.
        return new String[] {value, scheme};
    }

    private static String protocol(String explicit, String fromUrl, String key) {
        String value = (explicit == null || explicit.isEmpty()) ? fromUrl : explicit;
        if (value == null) {
            return null;
        }

        // The value is lower cased, so "HTTPS" from either source is accepted.
        String protocol = value.trim().toLowerCase();
        if (protocol.endsWith("://")) {
            protocol = protocol.substring(0, protocol.length() - 3);
        }

        // A url scheme like "ftp" fails here even when no protocol key was given.
        if (!protocol.equals("http") && !protocol.equals("https")) {
            throw new IllegalArgumentException(key + " must be http or https but got " + value);
        }

        return protocol;
    }

    private static Integer port(String rawPort) {
        if (rawPort == null || rawPort.isEmpty()) {
            return null;
        }

        final int value;
        try {
            value = Integer.parseInt(rawPort.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("local.port must be a number but got " + rawPort);
        }

        // Zero and negative ports are rejected along with anything above 65535.
        if (value < 1 || value > 65535) {
            throw new IllegalArgumentException("local.port must be between 1 and 65535 but got " + value);
        }
        return value;
    }

    /**
     * The configured environment which defaults to production when none is given.
     */
    public Environment environment() { return environment == null ? Environment.PRODUCTION : environment; }
    public String productionUrl() { return productionUrl; }
    public String productionProtocol() { return productionProtocol; }
    public String stagingUrl() { return stagingUrl; }
    public String stagingProtocol() { return stagingProtocol; }
    public Integer localPort() { return localPort; }
    public boolean verbose() { return verbose; }

    /**
     * Returns true when nothing is configured so the agent disables itself.
     * Verbose mode alone does not count.
     */
    public boolean isEmpty() {
        // This reads the raw environment field, so an explicit "production" counts as configured
        // while an absent one does not.
        return environment == null
            && productionUrl == null
            && productionProtocol == null
            && stagingUrl == null
            && stagingProtocol == null
            && localPort == null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        append(sb, "environment", environment);
        append(sb, "production.url", productionUrl);
        append(sb, "production.protocol", productionProtocol);
        append(sb, "staging.url", stagingUrl);
        append(sb, "staging.protocol", stagingProtocol);
        append(sb, "local.port", localPort);
        // This string is logged once when the agent activates.
        return sb.length() == 0 ? "nothing configured" : sb.toString();
    }

    private static void append(StringBuilder sb, String key, Object value) {
        // Unset settings are omitted from the summary.
        if (value == null) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(key).append('=').append(value);
    }
}
