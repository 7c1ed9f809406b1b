// Stand-in for authlib's PropertyMap (one property a name here).
package com.mojang.authlib.properties;

public class PropertyMap extends java.util.HashMap<String, Property> {
}
