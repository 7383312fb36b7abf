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
    // OAK: the wooden set of the vanilla oak door and trapdoor
    public static final BlockSetType f_271198_ = m_272115_(new BlockSetType("oak", true, SoundType.f_56736_,
            sound("block.wooden_door.close"), sound("block.wooden_door.open"), sound("block.wooden_trapdoor.close"), sound("block.wooden_trapdoor.open"),
            sound("block.wooden_pressure_plate.click_off"), sound("block.wooden_pressure_plate.click_on"),
            sound("block.wooden_button.click_off"), sound("block.wooden_button.click_on")));

    private static SoundEvent sound(String id) {
        return SoundEvent.m_262824_(new net.minecraft.resources.ResourceLocation(id));
    }

    public static BlockSetType m_272115_(BlockSetType type) {
        synchronized (VALUES) {
            // Sets are keyed by name here, so a second set with a used name replaces the first;
            // Minecraft adds each set to a plain set.
            VALUES.put(type.f_271253_(), type);
        }
        return type;
    }
}
