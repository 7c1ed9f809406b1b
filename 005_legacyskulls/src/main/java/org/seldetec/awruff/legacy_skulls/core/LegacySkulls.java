/*
 * Holds the mod id and the logger that the skull texture classes write their warnings to.
 */
package org.seldetec.awruff.legacy_skulls.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LegacySkulls {

    public static final String MOD_ID = "legacy-skulls";
    public static final Logger LOGGER = LogManager.getLogger("Legacy Skulls");
}
