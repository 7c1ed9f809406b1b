/*
 * Declares a Forge mod with the id bfu; its class holds no code.
 */
package org.seldetec.awruff.bfu;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "bfu", name = "BugFixerUpper", version = "1.0.0")
public class BugFixerUpper {

}
