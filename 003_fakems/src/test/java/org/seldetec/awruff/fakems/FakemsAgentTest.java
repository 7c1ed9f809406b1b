/*
 * Launches a separate JVM for each case with the agent attached and a small Realms client from
 * realms.jar as main class, passes settings as -Drealms.* properties and REALMS_* environment
 * variables, and asserts on the printed lines. It checks both the agent's [Fakems] log and the
 * URLs the client ends up with. Three client layouts are exercised: one URL per environment, a
 * single base endpoint, and per-environment assignments plus a default. Every run must exit 0,
 * even when the agent disables itself.
 */
package org.seldetec.awruff.fakems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Starts a stand-in Realms client with the agent jar, as users do, and reads what it prints. */
class FakemsAgentTest {

    /**
     * Main class names, one per client layout the agent patches.
     */
    static final String ENUM = "EnumClient", SINGLE = "SingleClient", SWITCH = "SwitchClient";
    /**
     * What the client prints for production when nothing is patched.
     */
    static final String PROD = "PRODUCTION https://pc.realms.minecraft.net/worlds";

    /** props are "key=value" pairs given as -Drealms.key=value. */
    static List<String> run(String main, Map<String, String> env, String... props) throws Exception {
        // Runs the same JDK as the test; the agent and client jar paths come from the fakems.jar
        // and realms.jar system properties, which must be set for the test JVM.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + System.getProperty("fakems.jar")));
        for (String p : props) cmd.add("-Drealms." + p);
        cmd.addAll(List.of("-cp", System.getProperty("realms.jar"), "standin.realms." + main));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // Inherited variables starting with REALMS, in any case, are removed so only the map
        // passed here reaches the agent; otherwise a developer's own settings would change the
        // results.
        pb.environment().keySet().removeIf(k -> k.toUpperCase().startsWith("REALMS"));
        pb.environment().putAll(env);
        Process process = pb.start();
        // Stderr is merged in so agent warnings land in the same lines, and the output is read
        // fully before waitFor so a full pipe cannot stall the child.
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        return out.lines().toList();
    }

    static void has(List<String> out, String... lines) {
        // Matches whole lines, not substrings, so spacing in the expected lines, such as the three
        // spaces after [Fakems] on change lines, must be exact.
        for (String line : lines) assertTrue(out.contains(line), line + " missing in\n" + String.join("\n", out));
    }

    static void untouched(List<String> out) {
        // An unpatched client prints all three default URLs and no line mentions patched.
        has(out, PROD, "STAGE https://pc-stage.realms.minecraft.net/worlds", "LOCAL http://localhost:8080/worlds");
        assertFalse(out.stream().anyMatch(l -> l.contains("patched")), String.join("\n", out));
    }

    @Test
    void nothingSetOrBadValueLeavesClassesAlone() throws Exception {
        String help = "[Fakems] supported settings -Drealms.environment -Drealms.production.url -Drealms.production.protocol"
                + " -Drealms.staging.url -Drealms.staging.protocol -Drealms.local.port -Drealms.verbose";
        // verbose alone does not count as configuration: both runs print the disabled notice and
        // the help, and leave the class alone.
        for (List<String> out : List.of(run(ENUM, Map.of()), run(ENUM, Map.of(), "verbose=true"))) {
            has(out, "[Fakems] nothing configured agent disabled", help);
            untouched(out);
        }
        // A single bad value disables the whole agent: a protocol other than http or https, a port
        // outside 1 to 65535 or not numeric, a URL whose scheme is not http or https, or a URL
        // with an empty host.
        List<String> out = run(ENUM, Map.of(), "production.protocol=ftp");
        has(out, "[Fakems] WARN agent disabled production.protocol must be http or https but got ftp");
        untouched(out);
        out = run(ENUM, Map.of("REALMS_LOCAL_PORT", "65536"));
        has(out, "[Fakems] WARN agent disabled local.port must be between 1 and 65535 but got 65536");
        untouched(out);
        out = run(ENUM, Map.of(), "local.port=80a");
        has(out, "[Fakems] WARN agent disabled local.port must be a number but got 80a");
        untouched(out);
        out = run(ENUM, Map.of(), "staging.url=ftp://stage.test");
        has(out, "[Fakems] WARN agent disabled staging.protocol must be http or https but got ftp");
        untouched(out);
        out = run(ENUM, Map.of("REALMS_STAGING_URL", "https:///path"));
        has(out, "[Fakems] WARN agent disabled staging.url has no host part");
        untouched(out);
    }

    @Test
    void enumGetsEachEnvironmentsSettings() throws Exception {
        // production.url keeps its port but loses its path with a warning; staging.url has no
        // scheme, so it takes staging.protocol, which matches regardless of case.
        List<String> out = run(ENUM, Map.of(), "production.url=https://prod.test:8443/v1", "staging.url=stage.test",
                "staging.protocol=HTTP", "local.port=9000");
        has(out, "[Fakems] WARN ignoring path /v1 from production.url realms builds its own request paths",
                "[Fakems] patched standin/realms/EnumClient",
                "[Fakems]   production url pc.realms.minecraft.net -> prod.test:8443",
                "[Fakems]   staging url pc-stage.realms.minecraft.net -> stage.test",
                "[Fakems]   staging protocol https -> http",
                "[Fakems]   local url localhost:8080 -> localhost:9000",
                "PRODUCTION https://prod.test:8443/worlds", "STAGE http://stage.test/worlds",
                "LOCAL http://localhost:9000/worlds");
        // Exactly four change lines: production's https scheme equals the default, so no protocol
        // change is logged for it.
        assertEquals(4, out.stream().filter(l -> l.startsWith("[Fakems]   ")).count(), String.join("\n", out));
    }

    @Test
    void singleEndpointGetsSelectedEnvironment() throws Exception {
        // The environment name matches regardless of case; the one endpoint takes staging's host
        // and scheme, and the agent warns that production's setting does not apply.
        List<String> out = run(SINGLE, Map.of("REALMS_ENVIRONMENT", "Staging", "REALMS_STAGING_URL", "http://stage.test",
                "REALMS_PRODUCTION_URL", "prod.test"));
        has(out, "[Fakems]   base url pc.realms.minecraft.net -> stage.test",
                "[Fakems]   base protocol https -> http",
                "[Fakems] WARN this realms version only has one endpoint so only the staging settings apply",
                "http://stage.test/worlds");
    }

    @Test
    void switchableClientGetsEachAssignmentReplaced() throws Exception {
        // Each environment's assignment is replaced separately; the default, selected as local,
        // takes local's host with port 9001 and http.
        List<String> out = run(SWITCH, Map.of("REALMS_LOCAL_PORT", "9001"), "environment=local",
                "production.url=prod.test", "production.protocol=http", "staging.url=https://stage.test");
        has(out, "[Fakems]   production url pc.realms.minecraft.net -> prod.test",
                "[Fakems]   production protocol https -> http",
                "[Fakems]   staging url pc-stage.realms.minecraft.net -> stage.test",
                "[Fakems]   local url localhost:8080 -> localhost:9001",
                "[Fakems]   default url pc.realms.minecraft.net -> localhost:9001",
                "[Fakems]   default protocol https -> http",
                "default http://localhost:9001/worlds", "production http://prod.test/worlds",
                "staging https://stage.test/worlds", "local http://localhost:9001/worlds");
    }

    @Test
    void settingsPrecedence() throws Exception {
        // a property beats its variable, a blank one falls through; the environment variable beats the property
        List<String> out = run(SINGLE, Map.of("REALMS_PRODUCTION_URL", "env.test", "REALMS_LOCAL_PORT", "9002",
                "REALMS_ENVIRONMENT", "local"), "production.url=prop.test", "local.port=", "environment=production");
        // Traced: the production.url property beats REALMS_PRODUCTION_URL, the blank local.port
        // falls through to 9002, and REALMS_ENVIRONMENT local beats environment=production, giving
        // localhost:9002 over http.
        has(out, "http://localhost:9002/worlds");
        // an explicit protocol beats the url's scheme; an unknown environment counts as unset
        out = run(SINGLE, Map.of(), "production.url=HTTPS://prod.test", "production.protocol=http://", "environment=moon");
        has(out, "[Fakems] WARN ignoring realms.environment moon expected production, stage | staging, local",
                "http://prod.test/worlds");
    }

    @Test
    void singleEndpointRules() throws Exception {
        // local without a port uses 8080 and http
        has(run(SINGLE, Map.of(), "environment=local"), "http://localhost:8080/worlds");
        // no url for the selected environment: host kept, its protocol still applied
        has(run(SINGLE, Map.of(), "environment=stage", "staging.protocol=http", "production.url=prod.test"),
                "[Fakems] WARN realms.environment selects STAGE but no staging.url is configured so the base url is unchanged",
                "http://pc.realms.minecraft.net/worlds");
    }
}
