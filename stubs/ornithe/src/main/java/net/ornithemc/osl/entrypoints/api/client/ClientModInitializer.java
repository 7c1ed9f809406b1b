// Stand-in for OSL's client-init entrypoint interface.
package net.ornithemc.osl.entrypoints.api.client;

public interface ClientModInitializer {
    void initClient();
}
