// Stand-in for authlib's Property: a named value of a profile.
package com.mojang.authlib.properties;

public class Property {
    private final String value;

    public Property(String name, String value) {
        this.value = value;
    }

    public String getValue() { return value; }
}
