package org.seldetec.awruff.fakems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.seldetec.awruff.fakems.asm.ClassReader;
import org.seldetec.awruff.fakems.asm.ClassWriter;
import org.seldetec.awruff.fakems.asm.Opcodes;
import org.seldetec.awruff.fakems.asm.tree.AbstractInsnNode;
import org.seldetec.awruff.fakems.asm.tree.ClassNode;
import org.seldetec.awruff.fakems.asm.tree.FieldInsnNode;
import org.seldetec.awruff.fakems.asm.tree.LdcInsnNode;
import org.seldetec.awruff.fakems.asm.tree.MethodNode;

/**
 * Replaces the Realms server addresses baked into the Realms classes.
 *
 * <p>The Realms endpoint enum interleaves the environment constants with their settings in its
 * {@code <clinit>}. An {@code LDC} loads an environment constant name followed by the host and
 * protocol strings of that same environment. Those strings get replaced with the configured
 * settings of the environment they belong to.</p>
 *
 * <p>Other realms versions keep one static base url field. When that field is assigned a single time
 * the address gets replaced according to the configured environment. When it is assigned several times
 * every assignment gets replaced with the address of the environment it belongs to. Everything else is left untouched.</p>
 */
public class RealmsPatcher {

    /**
     * These names are compared against string constants, because an enum <clinit> loads each
     * constant name with LDC.
     */
    private static final String PRODUCTION = "PRODUCTION";
    private static final String STAGE = "STAGE";
    private static final String LOCAL = "LOCAL";
    private static final String[] ENVIRONMENT_NAMES = {PRODUCTION, STAGE, LOCAL};

    private final FakemsConfig config;
    /**
     * This flag is shared by describeLegacy and describeSwitchable, so one patcher logs the legacy
     * explanation only once across all classes.
     */
    private boolean describedLegacy;

    public RealmsPatcher(FakemsConfig config) {
        this.config = config;
    }

    /**
     * Returns true when the class might carry a Realms address and deserves a full inspection.
     * Checks the raw contents of the class file for the address markers so unrelated classes get dismissed before they are parsed.
     */
    public static boolean mightBeRealms(byte[] bytes) {
        // The constant pool stores strings as modified UTF-8, so ASCII markers appear as their raw
        // bytes. A false positive only costs a parse.
        for (String marker : MARKERS) {
            if (indexOf(bytes, marker) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The colon in "localhost:" means a class whose only address is a bare "localhost" is never
     * inspected.
     */
    private static final String[] MARKERS = {"minecraft.net", "localhost:"};

    /**
     * Rewrites the Realms string constants of the given class bytes or returns {@code null} when the class needs no change.
     */
    public byte[] patch(byte[] original) {
        ClassReader reader = new ClassReader(original);
        ClassNode classNode = new ClassNode();
        // Flag 0 keeps frames and debug information as they are.
        reader.accept(classNode, 0);

        List<Change> changes = new ArrayList<>();
        // The legacy layout is only tried when the enum layout finds nothing, so no class gets
        // both kinds of change.
        collectEnvironmentEnumChanges(classNode, changes);
        if (changes.isEmpty()) {
            collectLegacyBaseUrlChanges(classNode, changes);
        }

        if (changes.isEmpty()) {
            return null;
        }

        Log.info("patched " + classNode.name);
        for (Change change : changes) {
            // The old value is logged before it is overwritten.
            Log.info("  " + change.description + " " + change.insn.cst + " -> " + change.newValue);
            change.insn.cst = change.newValue;
        }

        // Passing the reader lets the writer reuse the constant pool. No frames or max stack
        // values need recomputing because only String LDC operands are swapped, which leaves the
        // stack shape unchanged.
        ClassWriter writer = new ClassWriter(reader, 0);
        classNode.accept(writer);
        return writer.toByteArray();
    }

    /**
     * Handles the realms versions that declare one enum constant per environment. In their {@code <clinit>} each constant name is loaded followed by its settings,
     * so the first protocol and the first host after a name get the configured settings of that environment.
     * Nothing is changed unless one of those hosts is a Realms host.
     */
    private void collectEnvironmentEnumChanges(ClassNode classNode, List<Change> changes) {
        MethodNode clinit = clinit(classNode);
        if (clinit == null) {
            return;
        }

        List<Change> candidates = new ArrayList<>();
        // Strings seen before the first constant name are ignored.
        FakemsConfig.Environment environment = null;
        boolean hostSeen = false;
        boolean protocolSeen = false;
        boolean sawRealmsHost = false;

        for (AbstractInsnNode insn : clinit.instructions) {
            String value = stringConstant(insn);
            if (value == null) {
                continue;
            }

            // Each constant name resets both flags, so only the first protocol and the first host
            // after it are taken.
            if (isEnvironmentName(value)) {
                environment = environmentOfName(value);
                hostSeen = false;
                protocolSeen = false;
                continue;
            }
            if (environment == null) {
                continue;
            }

            LdcInsnNode ldc = (LdcInsnNode) insn;
            // Protocols are tested first. "http" has neither a dot nor a colon, so isHost would
            // reject it anyway.
            if (!protocolSeen && isProtocol(value)) {
                protocolSeen = true;
                // record() drops null replacements, so environments without settings keep their
                // constants.
                record(candidates, ldc, protocolFor(environment), settingsName(environment) + " protocol");
            } else if (!hostSeen && isHost(value)) {
                hostSeen = true;
                // Candidates are only committed when some host ends in ".minecraft.net" or starts
                // with "localhost". This leaves other enums with the same constant names
                // untouched.
                sawRealmsHost |= isRealmsHost(value);
                record(candidates, ldc, hostFor(environment, value), settingsName(environment) + " url");
            }
        }

        if (sawRealmsHost) {
            changes.addAll(candidates);
        }
    }

    /**
     * Returns the replacement host or authority for an environment. Local endpoints keep their current host
     * and only the port is exchanged with the configured local port. Every other environment gets its configured host.
     */
    private String hostFor(FakemsConfig.Environment environment, String currentValue) {
        switch (environment) {
            case LOCAL:
                // For example "localhost:8080" with port 9000 becomes "localhost:9000". This
                // returns null when no port is set.
                return config.localPort() == null ? null : withPort(currentValue, config.localPort());
            case STAGE:
                return config.stagingUrl();
            default:
                return config.productionUrl();
        }
    }

    private String protocolFor(FakemsConfig.Environment environment) {
        switch (environment) {
            case STAGE:
                return config.stagingProtocol();
            case LOCAL:
                // The local protocol is never replaced in the enum layout.
                return null;
            default:
                return config.productionProtocol();
        }
    }

    static String withPort(String authority, int port) {
        int colon = authority.lastIndexOf(':');
        // With no colon, or only a leading one, the whole authority is kept as the host, so
        // "localhost" becomes "localhost:9000".
        String host = colon > 0 ? authority.substring(0, colon) : authority;
        return host + ":" + port;
    }

    /**
     * Handles the realms versions that keep their address in a static base url field.
     * Checks all assignments of the base url field across the class and chooses a strategy based on the amount of assignments that are seen.
     * A single assignment gets replaced according to {@code realms.environment}. Multiple assignments imply a default plus one branch per environment so each one gets replaced according to the branch it lives in.
     */
    private void collectLegacyBaseUrlChanges(ClassNode classNode, List<Change> changes) {
        List<Site> sites = collectBaseUrlSites(classNode);
        if (sites.isEmpty()) {
            return;
        }

        if (sites.size() == 1) {
            collectSingleEndpointChanges(classNode, sites.get(0), changes);
        } else {
            collectSwitchableEndpointChanges(sites, changes);
        }
    }

    /**
     * Collects every static assignment in the class whose preceding constant is a Realms host. A single base url field is assumed per class so all assignments must target the same field.
     */
    private List<Site> collectBaseUrlSites(ClassNode classNode) {
        List<Site> sites = new ArrayList<>();
        FieldInsnNode baseUrlField = null;

        for (MethodNode method : classNode.methods) {
            for (AbstractInsnNode insn : method.instructions) {
                String value = stringConstant(insn);
                // Only Realms hosts immediately followed by PUTSTATIC count as assignments.
                if (value == null || !isRealmsHost(value)) {
                    continue;
                }

                AbstractInsnNode next = nextInstruction(insn);
                if (next == null || next.getOpcode() != Opcodes.PUTSTATIC) {
                    continue;
                }
                FieldInsnNode put = (FieldInsnNode) next;

                // The first matching field, in method order, becomes the base url field.
                // Assignments to any other field are skipped.
                if (baseUrlField == null) {
                    baseUrlField = put;
                } else if (!sameField(baseUrlField, put)) {
                    continue;
                }
                sites.add(new Site(method, (LdcInsnNode) insn, put));
            }
        }

        return sites;
    }

    private void collectSingleEndpointChanges(ClassNode classNode, Site site, List<Change> changes) {
        FakemsConfig.Environment environment = config.environment();
        String host = legacyHost(environment);
        String protocol = legacyProtocol(environment);

        // This runs before the null check so that a missing url setting is still reported.
        describeLegacy(environment, host, (String) site.host.cst);
        if (host == null && protocol == null) {
            return;
        }

        // A null host is dropped by record(), but a configured protocol is still applied.
        record(changes, site.host, host, "base url");
        if (protocol == null) {
            return;
        }

        // Only protocol constants immediately followed by a GETSTATIC of the base url field are
        // replaced. Other "http" or "https" strings stay as they are.
        for (MethodNode method : classNode.methods) {
            for (AbstractInsnNode insn : method.instructions) {
                String value = stringConstant(insn);
                if (value == null || !isProtocol(value)) {
                    continue;
                }
                AbstractInsnNode next = nextInstruction(insn);
                if (next == null || next.getOpcode() != Opcodes.GETSTATIC || !sameField(site.field, next)) {
                    continue;
                }
                record(changes, (LdcInsnNode) insn, protocol, "base protocol");
            }
        }
    }

    /**
     * The assignment in {@code <clinit>} is the startup default and follows the configured environment.
     * Every other assignment is classified by its current host: local hosts as local, a host containing stage as staging and everything else as production.
     */
    private void collectSwitchableEndpointChanges(List<Site> sites, List<Change> changes) {
        describeSwitchable();

        for (Site site : sites) {
            String currentHost = (String) site.host.cst;
            // The <clinit> assignment is the startup default.
            boolean isDefault = "<clinit>".equals(site.method.name);
            // For example "localhost:8080" maps to LOCAL, and any host containing "stage" maps to
            // STAGE.
            FakemsConfig.Environment environment = isDefault ? config.environment() : environmentOfHost(currentHost);
            String description = isDefault ? "default" : settingsName(environment);

            // The default uses legacyHost, where LOCAL always yields "localhost:port". Branches
            // use hostFor, where LOCAL keeps its host and swaps the port only when one is
            // configured.
            String host = isDefault ? legacyHost(environment) : hostFor(environment, currentHost);
            String protocol = isDefault ? legacyProtocol(environment) : protocolFor(environment);

            record(changes, site.host, host, description + " url");

            LdcInsnNode protocolInsn = protocolAfter(site);
            if (protocolInsn != null) {
                record(changes, protocolInsn, protocol, description + " protocol");
            }
        }
    }

    /**
     * Finds the first protocol constant after the given assignment that is itself stored into a static field.
     */
    private static LdcInsnNode protocolAfter(Site site) {
        // The search starts right after the host store and stays in that method's instruction
        // list.
        for (AbstractInsnNode insn = site.field.getNext(); insn != null; insn = insn.getNext()) {
            String value = stringConstant(insn);
            if (value == null || !isProtocol(value)) {
                continue;
            }
            AbstractInsnNode next = nextInstruction(insn);
            if (next != null && next.getOpcode() == Opcodes.PUTSTATIC) {
                return (LdcInsnNode) insn;
            }
        }
        return null;
    }

    private String legacyHost(FakemsConfig.Environment environment) {
        switch (environment) {
            case STAGE:
                return config.stagingUrl();
            case LOCAL:
                // The fallback port makes LOCAL always produce a host, for example
                // "localhost:8080".
                return FakemsConfig.DEFAULT_LOCAL_HOST + ":" + (config.localPort() == null ? FakemsConfig.DEFAULT_LOCAL_PORT : config.localPort());
            default:
                return config.productionUrl();
        }
    }

    private String legacyProtocol(FakemsConfig.Environment environment) {
        switch (environment) {
            case STAGE:
                return config.stagingProtocol();
            case LOCAL:
                // Local endpoints are always given http in the legacy layouts.
                return FakemsConfig.DEFAULT_LOCAL_PROTOCOL;
            default:
                return config.productionProtocol();
        }
    }

    private void describeLegacy(FakemsConfig.Environment environment, String host, String currentHost) {
        if (describedLegacy) {
            return;
        }
        describedLegacy = true;

        Log.debug("legacy single endpoint realms client detected with base url " + currentHost);
        if (environment != FakemsConfig.Environment.PRODUCTION) {
            Log.info("this realms version has no " + environment
                    + " environment so Fakems applies the " + settingsName(environment) + " settings to its one endpoint");
        }
        if (host == null) {
            Log.warn("realms.environment selects " + environment + " but no "
                    + settingsName(environment) + ".url is configured so the base url is unchanged");
        } else if (unusedEnvironmentConfigured(environment)) {
            Log.warn("this realms version only has one endpoint so only the " + settingsName(environment) + " settings apply");
            Log.info("set realms.environment to apply another one");
        }
    }

    private void describeSwitchable() {
        if (describedLegacy) {
            return;
        }
        describedLegacy = true;

        FakemsConfig.Environment environment = config.environment();
        Log.debug("legacy realms client detected with one base url field and one assignment per environment");
        Log.info("this realms version does not read realms.environment so Fakems points its startup default at the "
                + settingsName(environment) + " settings");
    }

    /**
     * Detects settings for an environment other than the configured one so users can spot flags that have no effect.
     */
    private boolean unusedEnvironmentConfigured(FakemsConfig.Environment environment) {
        // Lists the settings of the other environments, which a single endpoint client ignores.
        switch (environment) {
            case LOCAL:
                return config.productionUrl() != null
                        || config.productionProtocol() != null
                        || config.stagingUrl() != null
                        || config.stagingProtocol() != null;
            case STAGE:
                return config.productionUrl() != null
                        || config.productionProtocol() != null
                        || config.localPort() != null;
            default:
                return config.stagingUrl() != null
                        || config.stagingProtocol() != null
                        || config.localPort() != null;
        }
    }

    private static String settingsName(FakemsConfig.Environment environment) {
        switch (environment) {
            case STAGE:
                return "staging";
            case LOCAL:
                return "local";
            default:
                return "production";
        }
    }

    /**
     * Records a replacement when a value has been provided and differs from the value in the class.
     */
    private static void record(List<Change> changes, LdcInsnNode insn, String newValue, String description) {
        // Unchanged values are skipped, so a class that already matches the configuration makes
        // patch() return null.
        if (newValue != null && !newValue.equals(insn.cst)) {
            changes.add(new Change(insn, newValue, description));
        }
    }

    private static MethodNode clinit(ClassNode classNode) {
        for (MethodNode method : classNode.methods) {
            if ("<clinit>".equals(method.name)) {
                return method;
            }
        }
        return null;
    }

    private static String stringConstant(AbstractInsnNode insn) {
        if (!(insn instanceof LdcInsnNode)) {
            return null;
        }
        Object constant = ((LdcInsnNode) insn).cst;
        return constant instanceof String ? (String) constant : null;
    }

    /**
     * Returns the next real instruction and skips over labels, frames, and line numbers.
     */
    private static AbstractInsnNode nextInstruction(AbstractInsnNode insn) {
        AbstractInsnNode next = insn.getNext();
        // ASM gives labels, line numbers and frames the opcode -1.
        while (next != null && next.getOpcode() < 0) {
            next = next.getNext();
        }
        return next;
    }

    private static boolean sameField(FieldInsnNode field, AbstractInsnNode other) {
        if (!(other instanceof FieldInsnNode)) {
            return false;
        }
        FieldInsnNode candidate = (FieldInsnNode) other;
        // Owner, name and descriptor together identify a field.
        return field.owner.equals(candidate.owner)
            && field.name.equals(candidate.name)
            && field.desc.equals(candidate.desc);
    }

    private static boolean isEnvironmentName(String value) {
        for (String name : ENVIRONMENT_NAMES) {
            if (name.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static FakemsConfig.Environment environmentOfName(String value) {
        if (STAGE.equals(value)) return FakemsConfig.Environment.STAGE;
        if (LOCAL.equals(value)) return FakemsConfig.Environment.LOCAL;
        // PRODUCTION is the fallback, and this method is only reached after isEnvironmentName
        // matched.
        return FakemsConfig.Environment.PRODUCTION;
    }

    private static FakemsConfig.Environment environmentOfHost(String host) {
        String value = host.toLowerCase(Locale.ROOT);
        if (value.startsWith("localhost") || value.startsWith("127.0.0.1")) {
            return FakemsConfig.Environment.LOCAL;
        }
        // The "stage" test is a case insensitive substring match anywhere in the host.
        return value.contains("stage") ? FakemsConfig.Environment.STAGE : FakemsConfig.Environment.PRODUCTION;
    }

    private static boolean isProtocol(String value) {
        return "http".equals(value) || "https".equals(value);
    }

    private static boolean isHost(String value) {
        // 255 is the host length limit. A colon is allowed so that "host:port" passes.
        if (value.isEmpty() || value.length() > 255) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z')
                || (c >= 'A' && c <= 'Z')
                || (c >= '0' && c <= '9')
                || c == '.' || c == '-' || c == ':' || c == '_';
            if (!allowed) {
                return false;
            }
        }
        // Requiring a dot or a colon keeps plain words such as constant names out.
        return value.indexOf('.') >= 0 || value.indexOf(':') >= 0;
    }

    private static boolean isRealmsHost(String value) {
        // A bare "localhost" without a port also counts here.
        return isHost(value) && (value.endsWith(".minecraft.net") || value.startsWith("localhost"));
    }

    /**
     * Finds the first occurrence of an ascii marker in a byte array without decoding the whole class.
     */
    private static int indexOf(byte[] haystack, String needle) {
        int length = needle.length();
        // Each char is cast to a byte, so only ASCII needles match correctly. A haystack shorter
        // than the needle returns -1.
        for (int i = 0; i <= haystack.length - length; i++) {
            boolean match = true;
            for (int j = 0; j < length; j++) {
                if (haystack[i + j] != (byte) needle.charAt(j)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A pending replacement. Replacements are applied only after collection finishes, so the scans
     * always see the original constants.
     */
    private static final class Change {
        final LdcInsnNode insn;
        final String newValue;
        final String description;

        Change(LdcInsnNode insn, String newValue, String description) {
            this.insn = insn;
            this.newValue = newValue;
            this.description = description;
        }
    }

    /**
     * One assignment of the base url field. The method is kept to tell the <clinit> default apart
     * from the branches.
     */
    private static final class Site {
        final MethodNode method;
        final LdcInsnNode host;
        final FieldInsnNode field;

        Site(MethodNode method, LdcInsnNode host, FieldInsnNode field) {
            this.method = method;
            this.host = host;
            this.field = field;
        }
    }
}
