// Stand-in for the host's SoundEvents: the sounds the mod and the widgets play.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11748_ = new SoundEvent(new ResourceLocation("minecraft", "lock"));
    private static final SoundEvent UNLOCK = new SoundEvent(new ResourceLocation("minecraft", "unlock"));
    public static final Holder<SoundEvent> f_12490_ = () -> UNLOCK;
    public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(new ResourceLocation("minecraft", "ui.button.click"));
    private SoundEvents() {}
}
