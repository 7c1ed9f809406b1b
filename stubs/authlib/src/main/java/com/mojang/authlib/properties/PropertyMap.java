// Stand-in for authlib's PropertyMap: the properties of a profile, several per name.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> map = new LinkedHashMap<>();

    public boolean put(String name, Property property) {
        return map.computeIfAbsent(name, n -> new ArrayList<>()).add(property);
    }

    public Collection<Property> get(String name) {
        return map.getOrDefault(name, Collections.emptyList());
    }
}
