/*
 * Declares a player type that has no fields or methods.
 */
package net.dratatix.connectedworlds.game;

public class Player {
}
