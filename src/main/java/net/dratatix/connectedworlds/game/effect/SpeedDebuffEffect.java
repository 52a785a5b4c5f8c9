package net.dratatix.connectedworlds.game.effect;

// TODO Implement
public class SpeedDebuffEffect {
}
