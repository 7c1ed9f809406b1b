// Stand-in for OneConfig v1's HypixelLocationEvent: posted when the game arrives on a Hypixel server.
package org.polyfrost.oneconfig.api.event.v1.events;

public class HypixelLocationEvent {
}
