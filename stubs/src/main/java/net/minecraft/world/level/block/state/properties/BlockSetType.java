// Stand-in for Minecraft's BlockSetType: the sounds and hand-opening rule of a door/trapdoor/button set.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String f_271253_, boolean f_278463_, SoundType f_271136_,
                           SoundEvent f_271502_, SoundEvent f_271141_,
                           SoundEvent f_271425_, SoundEvent f_271258_,
                           SoundEvent f_271234_, SoundEvent f_271481_,
                           SoundEvent f_271194_, SoundEvent f_271394_) {
    private static final Map<String, BlockSetType> VALUES = new LinkedHashMap<>();

    public static BlockSetType m_272115_(BlockSetType type) {
        synchronized (VALUES) {
            VALUES.put(type.f_271253_(), type);
        }
        return type;
    }
}
