// Stand-in for authlib's PropertyMap: a profile's properties by name (one each here).
package com.mojang.authlib.properties;

public class PropertyMap extends java.util.HashMap<String, Property> {
}
