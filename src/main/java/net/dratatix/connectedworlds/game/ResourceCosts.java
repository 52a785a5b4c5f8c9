/*
 * Declares a resource-cost type that has no fields or methods.
 */
package net.dratatix.connectedworlds.game;

public class ResourceCosts {
}
