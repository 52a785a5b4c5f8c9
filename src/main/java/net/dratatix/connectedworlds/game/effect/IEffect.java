/*
 * Declares the contract for game effects typed as instant, buff or debuff, with apply and remove
 * hooks, tick-driven timing and a settable level.
 */
package net.dratatix.connectedworlds.game.effect;

public interface IEffect {

    public enum EffectType {
        INSTANT,
        BUFF,
        DEBUFF,
    };
    
    public EffectType getEffectType();
    
    public void apply();
    
    public void remove();
    
    public void tick(float delta);
    
    public double getTimeLeft();
    
    public double getDuration();
    
    public boolean shouldRemove();

    public void setLevel(int level);
    
}
