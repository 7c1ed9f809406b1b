package org.seldetec.awruff.fakems;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

/**
 * Java agent that points the Realms client at the configured endpoints.
 *
 * <p>The agent reads its configuration from system properties and environment variables. The class file
 * patcher rewrites the Realms host and protocol string constants of the classes that carry them.</p>
 */
public class FakemsAgent {

    /**
     * JVM entry point that activates the agent.
     * Registers a class file transformer that patches the Realms URLs when the current configuration contains any settings.
     * Otherwise the agent logs the supported settings and exits and leaves the class loading untouched.
     * Any failure in reading the configuration disables the agent and logs the failure reason.
     */
    public static void premain(String agentArgs, Instrumentation instrumentation) {
        install(agentArgs, instrumentation);
    }

    private static void install(String agentArgs, Instrumentation instrumentation) {
        // Agent arguments are only reported. Configuration comes solely from realms.* system
        // properties and REALMS_* environment variables.
        if (agentArgs != null && !agentArgs.trim().isEmpty()) {
            Log.warn("agent arguments are ignored use -Drealms.* or REALMS_* instead");
        }

        final FakemsConfig config;
        try {
            // read() throws IllegalArgumentException for a bad protocol, a bad port or a url with
            // no host. Catching it here lets the JVM start normally with every class loaded
            // unpatched.
            config = FakemsConfig.read();
        } catch (RuntimeException e) {
            Log.warn("agent disabled " + e.getMessage());
            return;
        }

        // This is set before the transformer exists, so "inspecting" debug lines and error stack
        // traces follow the configured verbosity from the first class on.
        Log.setVerbose(config.verbose());

        // isEmpty() ignores verbose, so setting realms.verbose on its own never installs the
        // transformer.
        if (config.isEmpty()) {
            Log.info("nothing configured agent disabled");
            Log.info("supported settings " + FakemsConfig.supportedKeys());
            return;
        }

        Log.info("active " + config);
        // The second argument makes the transformer retransformation capable. Classes loaded
        // before this call are not passed through it here.
        instrumentation.addTransformer(new RealmsTransformer(config), true);
    }

    private static final class RealmsTransformer implements ClassFileTransformer {

        private final RealmsPatcher patcher;

        RealmsTransformer(FakemsConfig config) {
            this.patcher = new RealmsPatcher(config);
        }

        /**
         * Patches the Realms string constants in the given class when it might be a Realms class.
         * Returns the patched class bytes or {@code null} to leave the class untouched.
         * Processing failures get logged and never propagated.
         */
        @Override
        public byte[] transform(
            ClassLoader loader,
            String className,
            Class<?> classBeingRedefined,
            ProtectionDomain protectionDomain,
            byte[] classfileBuffer
        ) {
            try {
                // A raw byte scan comes first so that most classes skip the ASM parse entirely.
                if (!RealmsPatcher.mightBeRealms(classfileBuffer)) {
                    return null;
                }
                Log.debug("inspecting " + className);
                return patcher.patch(classfileBuffer);
            } catch (Throwable e) {
                Log.error("failed to patch " + className, e);
                return null;
            }
        }
    }
}
