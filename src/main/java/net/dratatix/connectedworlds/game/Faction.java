/*
 * Enumerates the factions, with NONE as a value meaning no faction.
 */
package net.dratatix.connectedworlds.game;

public enum Faction {
    NONE,
    PLAYER,
    COMPUTER,
    RAIDER,
    NEUTRAL,
}
