// Stand-in for the host's SoundManager: records the sounds played, in order.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    public final List<SoundEvent> played = new ArrayList<>();
    public void play(SoundEvent sound) { played.add(sound); }
}
