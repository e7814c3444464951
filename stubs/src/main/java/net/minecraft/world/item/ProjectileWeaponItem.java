// Stand-in for the host's ProjectileWeaponItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

/**
 * Concrete here; the game's class is abstract.
 */
public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) { super(properties); }
}
