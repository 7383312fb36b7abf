/*
 * Defines four creative-inventory tabs in the csscp namespace and fills each one with this mod's
 * items and blocks. The four tab fields are queued on the shared CREATIVE_MODE_TABS register while
 * the class initialises, but none of their builder suppliers runs until register hands that
 * register to an event bus and the registry event fires. Each tab's contents come from a
 * two-argument lambda that pushes entries into pOutput one after another, and the tab shows them
 * in that order. Most entries are single plain stacks; CSFoundationUtil helpers add battery
 * variants and stacks preset with tag data or block states. Every CSItems and CSBlocks lookup sits
 * inside a lambda, so those registries only need to be filled by the time a tab is built, not when
 * this class loads.
 */
package net.soldanor.csscp.Registry;

import java.util.Map;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state: one DeferredRegister and four RegistryObject handles, all created
 * during static initialisation in the order they are declared. Nothing here needs an instance;
 * other code reads the fields and calls register(IEventBus) once. A handle can be stored at any
 * time, but calling get on it before the registry event has run fails, so code elsewhere should
 * resolve a tab lazily rather than from its own static initialiser.
 */
public class CSCreativeTab {

        /**
         * Created with the namespace "csscp", so each name registered below becomes csscp:<name>,
         * for example csscp:cs_scp_items_tab. The registry key passed first fixes the element type
         * to CreativeModeTab. This field must stay above the four tab fields: static fields
         * initialise top to bottom, and a tab field placed earlier would call register on a
         * still-null reference and throw while the class loads.
         */
        public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "csscp");

        /**
         * Registers the first tab under cs_scp_items_tab. The builder lambda is stored, not run,
         * so nothing inside it touches CSItems or CSBlocks yet; the finished tab is whatever the
         * last call in the chain, m_257652_, returns, which is what the register supplier hands
         * back. The supplier given to m_257737_ creates a fresh KEYCARD_5 stack every time it is
         * called, which keeps that lookup out of class loading. The string given to m_237115_
         * repeats the registry name after an itemGroup. prefix; renaming one without the other
         * leaves them out of step.
         */
        public static final RegistryObject<CreativeModeTab> CS_SCP_ITEMS_TAB = CREATIVE_MODE_TABS.register("cs_scp_items_tab", () -> CreativeModeTab.builder()
        .m_257737_ (() -> new ItemStack(CSItems.KEYCARD_5.get()))
        .m_257941_(Component.m_237115_("itemGroup.cs_scp_items_tab"))
        .m_257501_((pParameters, pOutput) -> {
                // The display lambda runs whenever Minecraft builds this tab's contents, which can
                // happen more than once in a session, so every stack, tag and map below is created
                // anew on each run and nothing carries over between runs. Entries appear in the
                // tab in exactly the order they are added here, so moving a line moves that item
                // in the inventory. The configuration tool comes first, ahead of the item group
                // marked by the next comment.
                pOutput.m_246326_(CSItems.CONFIGURATION_TOOL.get());

                // Item Group - CSSCP
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.SNAV.get());
                // SNAV300 and SNAVULTIMATE go in as single plain stacks while the navigators on
                // either side use the battery helper, so the choice between the two styles is made
                // per item, one line each. Switching a model from plain to helper only means
                // replacing this call with addBatteryVariants and the same item; the order in the
                // tab stays where the line is.
                pOutput.m_246326_(CSItems.SNAV300.get());
                // SNAV310 returns to the helper, so the navigator run alternates helper, plain,
                // helper, plain from SNAV to SNAVULTIMATE; that order is what the player sees.
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.SNAV310.get());
                pOutput.m_246326_(CSItems.SNAVULTIMATE.get());
                // Both batteries also go through addBatteryVariants, passed the same way as the
                // navigators: pOutput first, then the resolved item. Whatever variants the helper
                // makes, they land here, right after the navigators and before the medkits.
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.BATTERY_9V.get());
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.BATTERY_18V.get());
                // The four medkits and STRANGE_BOTTLE are single plain stacks. Each get call
                // resolves the registered item when the lambda runs; an entry whose registration
                // had failed would fail here, while the tab is being built, not when this class
                // loads.
                pOutput.m_246326_(CSItems.MEDKIT.get());
                pOutput.m_246326_(CSItems.MEDKIT_BLUE.get());
                pOutput.m_246326_(CSItems.MEDKIT_COMBAT.get());
                pOutput.m_246326_(CSItems.MEDKIT_COMPACT.get());
                pOutput.m_246326_(CSItems.STRANGE_BOTTLE.get());
                // Keycards run blank, then 0 through 6, then OMNI. KEYCARD_5 also supplies the
                // tab's stack supplier above; the two uses are independent, so removing this line
                // would drop the card from the list while leaving the supplier's stack unchanged,
                // and the reverse holds too.
                pOutput.m_246326_(CSItems.KEYCARD_BLANK.get());
                pOutput.m_246326_(CSItems.KEYCARD_0.get());
                pOutput.m_246326_(CSItems.KEYCARD_1.get());
                pOutput.m_246326_(CSItems.KEYCARD_2.get());
                pOutput.m_246326_(CSItems.KEYCARD_3.get());
                pOutput.m_246326_(CSItems.KEYCARD_4.get());
                pOutput.m_246326_(CSItems.KEYCARD_5.get());
                pOutput.m_246326_(CSItems.KEYCARD_6.get());
                pOutput.m_246326_(CSItems.KEYCARD_OMNI.get());

                // Block Group - CSSCP
                CompoundTag toggleTag = new net.minecraft.nbt.CompoundTag();
                // ToggleMode true is paired with the string tooltip.csscp.mode_toggle on the next
                // line, and false with tooltip.csscp.mode_pulse further down; the flag and its
                // string must be changed together, or an entry would be labelled with the other
                // mode.
                toggleTag.m_128379_("ToggleMode", true);
                // The block passed here is the scanner block itself, not an item; addWithBEData
                // also receives pOutput, so it is the helper that turns block, string and tag into
                // whatever stack appears in the tab.
                CSFoundationUtil.addWithBEData(pOutput, CSBlocks.KEYCARD_SCANNER.get(), "tooltip.csscp.mode_toggle", toggleTag);

                // A second tag is built instead of setting toggleTag to false and passing it
                // again, so the object given to the first call is never changed by this code after
                // it has been handed over, and the toggle entry keeps ToggleMode true no matter
                // when the helper reads it.
                CompoundTag pulseTag = new CompoundTag();
                pulseTag.m_128379_("ToggleMode", false);
                // Same block and helper as the toggle entry, with the pulse string and a tag
                // holding ToggleMode false; because it is added second, the pulse variant sits
                // right after the toggle variant in the tab.
                CSFoundationUtil.addWithBEData(pOutput, CSBlocks.KEYCARD_SCANNER.get(), "tooltip.csscp.mode_pulse", pulseTag);

                // The lever is a plain block entry with no preset data; Minecraft makes the stack
                // from the block's item form, which holds for every CSBlocks entry passed to
                // pOutput directly, so each such block needs a registered block item.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_LEVER.get());
                // BASIC_BUTTON is split by block state instead of tag data. Here pulse_mode
                // "false" pairs with the mode_toggle string and "true" with mode_pulse, the
                // opposite polarity to the scanner, whose ToggleMode true meant toggle; any new
                // block with both modes needs its own property checked before choosing which value
                // goes with which string. Values are passed as the strings "true" and "false", not
                // booleans.
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.BASIC_BUTTON.get(), "tooltip.csscp.mode_toggle", Map.of("pulse_mode", "false"));
                // Map.of builds a fresh unmodifiable one-entry map for each call; it throws on a
                // null key or value, so a missing state value cannot be passed through this form.
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.BASIC_BUTTON.get(), "tooltip.csscp.mode_pulse", Map.of("pulse_mode", "true"));
                // The doors are plain block entries, listed from the basic door up to the large
                // grated door; their order here is their order in the tab.
                pOutput.m_246326_(CSBlocks.BASIC_DOOR.get());
                pOutput.m_246326_(CSBlocks.ENTRANCE_DOOR.get());
                pOutput.m_246326_(CSBlocks.SHUTTER_DOOR.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_DOOR.get());
                pOutput.m_246326_(CSBlocks.BULKHEAD_DOOR.get());
                pOutput.m_246326_(CSBlocks.LARGE_SHUTTER_DOOR.get());
                pOutput.m_246326_(CSBlocks.LARGE_GRATED_DOOR.get());
                // Storage blocks come next, each a single plain stack with no tag or state preset,
                // so any placed block comes out in its default state.
                pOutput.m_246326_(CSBlocks.FACILITY_FILE_CABINET.get());
                pOutput.m_246326_(CSBlocks.STORAGE_CONTAINER.get());
                pOutput.m_246326_(CSBlocks.DISPLAY_CASE.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_FREEZER.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_HEATER.get());
                // The four spewers follow in the order gas, flame, frost, water; all are plain
                // block stacks.
                pOutput.m_246326_(CSBlocks.GAS_SPEWER.get());
                pOutput.m_246326_(CSBlocks.FLAME_SPEWER.get());
                pOutput.m_246326_(CSBlocks.FROST_SPEWER.get());
                pOutput.m_246326_(CSBlocks.WATER_SPEWER.get());
                // Each controller is listed before the blocks that share its name, the tesla gate
                // controller before its post and the magnetized containment controller before its
                // block and door, so related pieces sit together in the tab.
                pOutput.m_246326_(CSBlocks.TESLA_GATE_CONTROLLER.get());
                pOutput.m_246326_(CSBlocks.TESLA_GATE_POST.get());
                pOutput.m_246326_(CSBlocks.MAGNETIZED_CONTAINMENT_CONTROLLER.get());
                pOutput.m_246326_(CSBlocks.MAGNETIZED_CONTAINMENT_BLOCK.get());
                pOutput.m_246326_(CSBlocks.MAGNETIZED_CONTAINMENT_DOOR.get());


                // Each of the ten light blocks from CONTAINMENT_LIGHT to SUBLEVEL_LAMP_RETRO is
                // added twice: first a plain stack, then one from addWithBlockState with inverted
                // and lit both set to "true" and the string tooltip.csfoundation.mode_inverted,
                // which uses the csfoundation prefix rather than csscp. The plain entry always
                // comes first, so each default variant sits just before its inverted twin. The
                // pair shares one item, so it is the helper's state data that keeps the second
                // stack distinct from the first.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_LIGHT.get());
                // The map has two pairs, so Map.of's two-pair form applies; Map.of throws
                // IllegalArgumentException if a key repeats, for example writing lit twice, and
                // its iteration order is unspecified, so nothing here fixes which property comes
                // first. Each call builds its own equal map.
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.CONTAINMENT_LIGHT.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // The damaged light follows its undamaged counterpart with the same
                // plain-then-inverted pairing, so every light in this run occupies two consecutive
                // slots: ten blocks, twenty entries.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_LIGHT_DAMAGED.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.CONTAINMENT_LIGHT_DAMAGED.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // The containment lamps repeat the pattern exactly: plain stack first, then the
                // helper call with inverted and lit set to "true". Adding a new lamp means copying
                // both lines so it keeps the pairing.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_LAMP.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.CONTAINMENT_LAMP.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                pOutput.m_246326_(CSBlocks.CONTAINMENT_LAMP_DAMAGED.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.CONTAINMENT_LAMP_DAMAGED.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // Basic lamps and their retro versions follow, each with its own inverted twin
                // straight after it.
                pOutput.m_246326_(CSBlocks.BASIC_LAMP.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.BASIC_LAMP.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                pOutput.m_246326_(CSBlocks.BASIC_LAMP_RETRO.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.BASIC_LAMP_RETRO.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // Heavy lamps keep the same pair of lines; the block passed to addWithBlockState
                // is always the one added plainly on the line before.
                pOutput.m_246326_(CSBlocks.HEAVY_LAMP.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.HEAVY_LAMP.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                pOutput.m_246326_(CSBlocks.HEAVY_LAMP_RETRO.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.HEAVY_LAMP_RETRO.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // SUBLEVEL_LAMP_RETRO's inverted entry is the last of the twenty light entries.
                pOutput.m_246326_(CSBlocks.SUBLEVEL_LAMP.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.SUBLEVEL_LAMP.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                pOutput.m_246326_(CSBlocks.SUBLEVEL_LAMP_RETRO.get());
                CSFoundationUtil.addWithBlockState(pOutput, CSBlocks.SUBLEVEL_LAMP_RETRO.get(), "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));

                // Building blocks start here. The unnumbered wall sets each give the full block,
                // then STAIRS and SLAB, then edge pieces: BASIC, CONFINEMENT, BASIC_BLACK and
                // FACILITY add TOP and BOTTOM, while HEAVY, SUBLEVEL and CONTAINMENT add MID, TOP
                // and TRIM. All are plain stacks.
                pOutput.m_246326_(CSBlocks.BASIC_WALL.get());
                pOutput.m_246326_(CSBlocks.BASIC_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.BASIC_WALL_TOP.get());
                pOutput.m_246326_(CSBlocks.BASIC_WALL_BOTTOM.get());
                // The confinement wall set has the same five pieces as the basic set: block,
                // stairs, slab and the two edge pieces.
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BOTTOM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_TOP.get());
                // BASIC_BLACK_WALL follows the basic set's exact order, block, stairs, slab, TOP,
                // BOTTOM, so the two sets line up piece for piece.
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_WALL.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_WALL_TOP.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_WALL_BOTTOM.get());
                // The facility wall set uses the same five-piece order as the basic set.
                pOutput.m_246326_(CSBlocks.FACILITY_WALL.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BOTTOM.get());
                // Heavy, sublevel and containment walls each have six pieces: block, stairs, slab,
                // then MID, TOP and TRIM instead of TOP and BOTTOM.
                pOutput.m_246326_(CSBlocks.HEAVY_WALL.get());
                pOutput.m_246326_(CSBlocks.HEAVY_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_WALL_MID.get());
                pOutput.m_246326_(CSBlocks.HEAVY_WALL_TOP.get());
                pOutput.m_246326_(CSBlocks.HEAVY_WALL_TRIM.get());
                // The sublevel set repeats the heavy set's six-piece order.
                pOutput.m_246326_(CSBlocks.SUBLEVEL_WALL.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_WALL_MID.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_WALL_TOP.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_WALL_TRIM.get());
                // The containment set is the last of the six-piece sets; the coloured bands begin
                // right after it.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_WALL.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_WALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_WALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_WALL_MID.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_WALL_TOP.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_WALL_TRIM.get());
                // Coloured wall bands start here. Four families, WALL_, CONFINEMENT_WALL_,
                // BLACK_WALL_ and FACILITY_WALL_, each give a colour four consecutive entries,
                // MID, MID_WIDE, TOP and TRIM. WALL_ walks fifteen colours: BLACK, GRAY,
                // LIGHT_GRAY, RED, YELLOW, ORANGE, BROWN, GREEN, LIME, BLUE, CYAN, LIGHT_BLUE,
                // PINK, MAGENTA, PURPLE, so 15 × 4 = 60 entries. A new colour needs all four
                // pieces added in the same slot of each family.
                pOutput.m_246326_(CSBlocks.WALL_BLACK_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_BLACK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_BLACK_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_BLACK_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_GRAY_TRIM.get());
                // RED starts the run of saturated colours after the three greys; within each
                // colour the order stays MID, MID_WIDE, TOP, TRIM.
                pOutput.m_246326_(CSBlocks.WALL_RED_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_RED_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_RED_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_RED_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_YELLOW_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_YELLOW_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_YELLOW_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_YELLOW_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_ORANGE_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_ORANGE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_ORANGE_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_ORANGE_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_BROWN_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_BROWN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_BROWN_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_BROWN_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_GREEN_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_GREEN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_GREEN_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_GREEN_TRIM.get());
                // LIME follows GREEN and precedes BLUE, matching the colour order used in every
                // other coloured family in this tab.
                pOutput.m_246326_(CSBlocks.WALL_LIME_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_LIME_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_LIME_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_LIME_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_CYAN_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_CYAN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_CYAN_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_CYAN_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_LIGHT_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_PINK_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_PINK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_PINK_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_PINK_TRIM.get());
                pOutput.m_246326_(CSBlocks.WALL_MAGENTA_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_MAGENTA_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_MAGENTA_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_MAGENTA_TRIM.get());
                // PURPLE's TRIM closes the WALL_ family; the next family restarts at BLACK.
                pOutput.m_246326_(CSBlocks.WALL_PURPLE_MID.get());
                pOutput.m_246326_(CSBlocks.WALL_PURPLE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.WALL_PURPLE_TOP.get());
                pOutput.m_246326_(CSBlocks.WALL_PURPLE_TRIM.get());
                // CONFINEMENT_WALL_ repeats WALL_ exactly: the same fifteen colours in the same
                // order, four pieces each, 60 entries.
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLACK_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLACK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLACK_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLACK_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_RED_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_RED_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_RED_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_RED_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_YELLOW_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_YELLOW_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_YELLOW_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_YELLOW_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_ORANGE_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_ORANGE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_ORANGE_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_ORANGE_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BROWN_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BROWN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BROWN_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BROWN_TRIM.get());
                // GREEN sits at position eight of fifteen here just as in WALL_, so the two
                // families stay aligned colour for colour.
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GREEN_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GREEN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GREEN_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_GREEN_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIME_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIME_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIME_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIME_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_CYAN_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_CYAN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_CYAN_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_CYAN_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PINK_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PINK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PINK_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PINK_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_MAGENTA_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_MAGENTA_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_MAGENTA_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_MAGENTA_TRIM.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PURPLE_MID.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PURPLE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PURPLE_TOP.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_WALL_PURPLE_TRIM.get());
                // BLACK_WALL_ starts with WHITE where the other wall families start with BLACK,
                // then continues GRAY through PURPLE; still fifteen colours and 60 entries, with
                // the same four pieces per colour.
                pOutput.m_246326_(CSBlocks.BLACK_WALL_WHITE_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_WHITE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_WHITE_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_WHITE_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_RED_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_RED_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_RED_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_RED_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_YELLOW_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_YELLOW_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_YELLOW_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_YELLOW_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_ORANGE_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_ORANGE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_ORANGE_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_ORANGE_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BROWN_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BROWN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BROWN_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BROWN_TRIM.get());
                // Same order as the other families from GREEN onwards: GREEN, LIME, BLUE, CYAN,
                // LIGHT_BLUE, PINK, MAGENTA, PURPLE.
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GREEN_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GREEN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GREEN_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_GREEN_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIME_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIME_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIME_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIME_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_CYAN_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_CYAN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_CYAN_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_CYAN_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_LIGHT_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PINK_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PINK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PINK_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PINK_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_MAGENTA_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_MAGENTA_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_MAGENTA_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_MAGENTA_TRIM.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PURPLE_MID.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PURPLE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PURPLE_TOP.get());
                pOutput.m_246326_(CSBlocks.BLACK_WALL_PURPLE_TRIM.get());
                // FACILITY_WALL_ has both BLACK and WHITE before GRAY, so it covers sixteen
                // colours: 16 × 4 = 64 entries, four more than each of the other three wall
                // families.
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLACK_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLACK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLACK_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLACK_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_WHITE_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_WHITE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_WHITE_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_WHITE_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_RED_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_RED_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_RED_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_RED_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_YELLOW_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_YELLOW_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_YELLOW_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_YELLOW_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_ORANGE_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_ORANGE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_ORANGE_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_ORANGE_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BROWN_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BROWN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BROWN_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BROWN_TRIM.get());
                // Past the greys and the warm colours, the facility family follows the shared
                // order, GREEN through PURPLE, four pieces per colour.
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GREEN_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GREEN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GREEN_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_GREEN_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIME_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIME_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIME_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIME_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_CYAN_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_CYAN_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_CYAN_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_CYAN_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PINK_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PINK_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PINK_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PINK_TRIM.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_MAGENTA_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_MAGENTA_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_MAGENTA_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_MAGENTA_TRIM.get());
                // The last coloured wall entry, FACILITY_WALL_PURPLE_TRIM, comes just before the
                // corroded blocks.
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PURPLE_MID.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PURPLE_MID_WIDE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PURPLE_TOP.get());
                pOutput.m_246326_(CSBlocks.FACILITY_WALL_PURPLE_TRIM.get());

                // Corroded block with its stairs and slab, then CORRODED_SPREAD as a single entry
                // with no stairs or slab.
                pOutput.m_246326_(CSBlocks.BLOCK_CORRODED.get());
                pOutput.m_246326_(CSBlocks.BLOCK_CORRODED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BLOCK_CORRODED_SLAB.get());
                pOutput.m_246326_(CSBlocks.CORRODED_SPREAD.get());
                // Each tile set from here to CORRODED_TILES is three entries: block, STAIRS, SLAB.
                // Kitchen tiles follow their plain tiles for basic, confinement and facility.
                pOutput.m_246326_(CSBlocks.BASIC_TILES.get());
                pOutput.m_246326_(CSBlocks.BASIC_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.BASIC_KITCHEN_TILES.get());
                pOutput.m_246326_(CSBlocks.BASIC_KITCHEN_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_KITCHEN_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILES.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_KITCHEN_TILES.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_KITCHEN_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_KITCHEN_TILES_SLAB.get());
                // BASIC_BLACK_TILES sits between the confinement and facility tile sets, the same
                // three-piece order.
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_TILES.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILES.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_KITCHEN_TILES.get());
                pOutput.m_246326_(CSBlocks.FACILITY_KITCHEN_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_KITCHEN_TILES_SLAB.get());
                // Heavy, sublevel and corroded tiles close the floor tile sets, each block then
                // stairs then slab.
                pOutput.m_246326_(CSBlocks.HEAVY_TILES.get());
                pOutput.m_246326_(CSBlocks.HEAVY_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_TILES.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.SUBLEVEL_TILES_SLAB.get());
                pOutput.m_246326_(CSBlocks.CORRODED_TILES.get());
                pOutput.m_246326_(CSBlocks.CORRODED_TILES_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CORRODED_TILES_SLAB.get());
                // Ceiling tiles keep the three-piece order: basic, confinement, basic black,
                // facility.
                pOutput.m_246326_(CSBlocks.BASIC_CEILING_TILE.get());
                pOutput.m_246326_(CSBlocks.BASIC_CEILING_TILE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_CEILING_TILE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_CEILING_TILE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_CEILING_TILE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_CEILING_TILE_SLAB.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_CEILING_TILE.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_CEILING_TILE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.BASIC_BLACK_CEILING_TILE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_CEILING_TILE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_CEILING_TILE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_CEILING_TILE_SLAB.get());
                // Steel and floor sets each have a rusted twin listed right after them, with the
                // same block, stairs, slab order.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_STEEL.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_STEEL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_STEEL_SLAB.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_STEEL.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_STEEL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_STEEL_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_FLOOR.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_FLOOR_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONTAINMENT_FLOOR_SLAB.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_FLOOR.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_FLOOR_STAIRS.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_FLOOR_SLAB.get());
                // Drywall and its damaged form share the three-piece order; the damaged set
                // follows the plain one.
                pOutput.m_246326_(CSBlocks.DRYWALL.get());
                pOutput.m_246326_(CSBlocks.DRYWALL_STAIRS.get());
                pOutput.m_246326_(CSBlocks.DRYWALL_SLAB.get());
                pOutput.m_246326_(CSBlocks.DRYWALL_DAMAGED.get());
                pOutput.m_246326_(CSBlocks.DRYWALL_DAMAGED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.DRYWALL_DAMAGED_SLAB.get());
                // The two pillars and rubble are single entries with no stairs or slab.
                pOutput.m_246326_(CSBlocks.CONTAINMENT_PILLAR.get());
                pOutput.m_246326_(CSBlocks.RUSTED_CONTAINMENT_PILLAR.get());
                pOutput.m_246326_(CSBlocks.RUBBLE.get());
                // Hazard blocks cover fifteen colours starting at WHITE, with no BLACK: WHITE,
                // GRAY, LIGHT_GRAY, RED, YELLOW, ORANGE, BROWN, GREEN, LIME, BLUE, CYAN,
                // LIGHT_BLUE, PINK, MAGENTA, PURPLE. Three entries each, block, STAIRS, SLAB, so
                // 15 × 3 = 45 entries.
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_WHITE.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_GRAY.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_RED.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_YELLOW.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_ORANGE.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_BROWN.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_GREEN.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIME.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_BLUE.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_CYAN.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_PINK.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_PURPLE.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HAZARD_BLOCK_PURPLE_SLAB.get());
                // The brick and tile families from here to the end of the tab each cover sixteen
                // colours, BLACK, WHITE, then GRAY through PURPLE in the shared order, three
                // entries per colour: 16 × 3 = 48 entries per family. CONCRETE_BRICKS_ comes
                // first.
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BLACK.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_WHITE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_RED.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_YELLOW.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_ORANGE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BROWN.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_GREEN.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIME.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_CYAN.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_PINK.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_PURPLE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_BRICKS_PURPLE_SLAB.get());
                // HEAVY_CONCRETE_BRICKS_ repeats the sixteen-colour, three-entry pattern, another
                // 48 entries.
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_RED.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE_SLAB.get());
                // CONCRETE_TILE_ is the third concrete family with the same pattern; the tiles
                // follow their brick and heavy brick sets, an order the confinement and facility
                // groups below repeat.
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BLACK.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_WHITE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_RED.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_YELLOW.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_ORANGE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BROWN.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_GREEN.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIME.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_CYAN.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_PINK.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_PURPLE.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONCRETE_TILE_PURPLE_SLAB.get());
                // Confinement bricks open the second brick/heavy brick/tile trio with the same
                // sixteen colours.
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BLACK.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_WHITE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_RED.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_YELLOW.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_ORANGE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BROWN.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_GREEN.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIME.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_CYAN.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_PINK.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_PURPLE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_BRICKS_PURPLE_SLAB.get());
                // HEAVY_CONFINEMENT_BRICKS_ keeps the same colour and piece order as the plain
                // confinement bricks.
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE_SLAB.get());
                // CONFINEMENT_TILE_ ends the confinement trio: 48 entries, BLACK block through
                // PURPLE slab.
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BLACK.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_WHITE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_RED.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_YELLOW.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_ORANGE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BROWN.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_GREEN.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIME.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_CYAN.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_PINK.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_PURPLE.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.CONFINEMENT_TILE_PURPLE_SLAB.get());
                // Facility bricks start the third and last trio of sixteen-colour families.
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BLACK.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_WHITE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_GRAY.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_RED.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_YELLOW.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_ORANGE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BROWN.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_GREEN.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIME.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BLUE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_CYAN.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_PINK.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_PURPLE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_BRICKS_PURPLE_SLAB.get());
                // HEAVY_FACILITY_BRICKS_ follows the same block, stairs, slab order per colour.
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_RED.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIME.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_PINK.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE_SLAB.get());
                // FACILITY_TILE_ is the last family in this tab; across the nine brick and tile
                // families that is 9 × 48 = 432 entries.
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BLACK.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BLACK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BLACK_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_WHITE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_WHITE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_WHITE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_GRAY.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIGHT_GRAY.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIGHT_GRAY_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIGHT_GRAY_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_RED.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_RED_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_RED_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_YELLOW.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_YELLOW_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_YELLOW_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_ORANGE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_ORANGE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_ORANGE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BROWN.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BROWN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BROWN_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_GREEN.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_GREEN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_GREEN_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIME.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIME_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIME_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BLUE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_CYAN.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_CYAN_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_CYAN_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIGHT_BLUE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIGHT_BLUE_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_LIGHT_BLUE_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_PINK.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_PINK_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_PINK_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_MAGENTA.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_MAGENTA_STAIRS.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_MAGENTA_SLAB.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_PURPLE.get());
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_PURPLE_STAIRS.get());
                // FACILITY_TILE_PURPLE_SLAB is the last entry of the first tab; the lambda returns
                // nothing, and the chain's final call produces the tab that the register supplier
                // hands back.
                pOutput.m_246326_(CSBlocks.FACILITY_TILE_PURPLE_SLAB.get());
                

   
        }).m_257652_());

        /**
         * Second tab, registered as cs_scps_tab and built the same way; its stack supplier uses
         * SCP_005, which is also the first entry in its list, and its m_237115_ string again
         * repeats the registry name after itemGroup.
         */
        public static final RegistryObject<CreativeModeTab> CS_SCPS_TAB = CREATIVE_MODE_TABS.register("cs_scps_tab", () -> CreativeModeTab.builder()
        .m_257737_ (() -> new ItemStack(CSItems.SCP_005.get()))
        .m_257941_(Component.m_237115_("itemGroup.cs_scps_tab"))
        .m_257501_((pParameters, pOutput) -> {
                // Entries run in ascending SCP number from 005 to 2295, each followed by its
                // related pieces such as eggs, vials, candies or food, and CSItems and CSBlocks
                // entries are mixed freely. Block entries such as SCP_009 go in as blocks, so each
                // needs a registered block item.
                pOutput.m_246326_(CSItems.SCP_005.get());
                pOutput.m_246326_(CSItems.SCP_006_BUCKET.get());
                // SCP_008 has two spawn eggs plus a vial, placed together so the variants sit next
                // to each other.
                pOutput.m_246326_(CSItems.SCP_008_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_008_ZOMBIE_VILLAGER_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_008_VIAL.get());
                pOutput.m_246326_(CSBlocks.SCP_009.get());
                // SCP_049 and its two zombie forms are spawn eggs; SCP_063 follows as a plain
                // item.
                pOutput.m_246326_(CSItems.SCP_049_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_049_ZOMBIE_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_049_ZOMBIE_VILLAGER_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_063.get());
                // The items after SCP_096's egg, the paper bag, the polaroid and the photo, are
                // kept beside it in the list rather than in a separate group.
                pOutput.m_246326_(CSItems.SCP_096_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.PAPER_BAG.get());
                pOutput.m_246326_(CSItems.SUSPICIOUS_POLAROID.get());
                pOutput.m_246326_(CSItems.SCP_096_PHOTO.get());
                // SCP_106's egg comes before SCP_109 and its bucket, then the SCP_124 block,
                // keeping numeric order even across items and blocks.
                pOutput.m_246326_(CSItems.SCP_106_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_109.get());
                pOutput.m_246326_(CSItems.SCP_109_BUCKET.get());
                pOutput.m_246326_(CSBlocks.SCP_124.get());
                pOutput.m_246326_(CSItems.SCP_131_SPAWN_EGG.get());
                // SCP_148 is followed by its four armour pieces, five tools and, through the
                // helper, its battery; as in the first tab, the helper decides how many battery
                // stacks appear and adds them after the hoe.
                pOutput.m_246326_(CSItems.SCP_148.get());
                pOutput.m_246326_(CSItems.SCP_148_HELMET.get());
                pOutput.m_246326_(CSItems.SCP_148_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.SCP_148_LEGGINGS.get());
                pOutput.m_246326_(CSItems.SCP_148_BOOTS.get());
                pOutput.m_246326_(CSItems.SCP_148_SWORD.get());
                pOutput.m_246326_(CSItems.SCP_148_AXE.get());
                pOutput.m_246326_(CSItems.SCP_148_PICKAXE.get());
                pOutput.m_246326_(CSItems.SCP_148_SHOVEL.get());
                pOutput.m_246326_(CSItems.SCP_148_HOE.get());
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.SCP_148_BATTERY.get());
                // SCP_173 has two spawn eggs and a waste block, then SCP_198, 207 and 221 as plain
                // items.
                pOutput.m_246326_(CSItems.SCP_173_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_173_B_SPAWN_EGG.get());
                pOutput.m_246326_(CSBlocks.SCP_173_WASTE.get());
                pOutput.m_246326_(CSItems.SCP_198.get());
                pOutput.m_246326_(CSItems.SCP_207.get());
                pOutput.m_246326_(CSItems.SCP_221.get());
                // The SCP_330 block precedes its nine candy items, the last being RAINBOW_CANDY.
                pOutput.m_246326_(CSBlocks.SCP_330.get());
                pOutput.m_246326_(CSItems.BLUE_CANDY.get());
                pOutput.m_246326_(CSItems.GREEN_CANDY.get());
                pOutput.m_246326_(CSItems.ORANGE_CANDY.get());
                pOutput.m_246326_(CSItems.PURPLE_CANDY.get());
                pOutput.m_246326_(CSItems.RED_CANDY.get());
                pOutput.m_246326_(CSItems.YELLOW_CANDY.get());
                pOutput.m_246326_(CSItems.BLACK_CANDY.get());
                pOutput.m_246326_(CSItems.PINK_CANDY.get());
                pOutput.m_246326_(CSItems.RAINBOW_CANDY.get());
                // SCP_409 is an item followed by three blocks, the block, the cluster and the
                // spread, all plain stacks.
                pOutput.m_246326_(CSItems.SCP_409.get());
                pOutput.m_246326_(CSBlocks.SCP_409_BLOCK.get());
                pOutput.m_246326_(CSBlocks.SCP_409_CLUSTER.get());
                pOutput.m_246326_(CSBlocks.SCP_409_SPREAD.get());
                // SCP_420_J runs seeds, then the item, then the joint; SCP_429 and SCP_457's egg
                // follow.
                pOutput.m_246326_(CSItems.SCP_420_J_SEEDS.get());
                pOutput.m_246326_(CSItems.SCP_420_J.get());
                pOutput.m_246326_(CSItems.SCP_420_J_JOINT.get());
                pOutput.m_246326_(CSItems.SCP_429.get());
                pOutput.m_246326_(CSItems.SCP_457_SPAWN_EGG.get());
                // SCP_458 is a block and the pizza slice follows it; SCP_500 and its bottle come
                // next.
                pOutput.m_246326_(CSBlocks.SCP_458.get());
                pOutput.m_246326_(CSItems.PIZZA_SLICE.get());
                pOutput.m_246326_(CSItems.SCP_500.get());
                pOutput.m_246326_(CSItems.SCP_500_BOTTLE.get());
                // SCP_610 has four spawn eggs from small to giant, then its item, its vial and its
                // spread block.
                pOutput.m_246326_(CSItems.SCP_610_SMALL_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_610_MEDIUM_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_610_LARGE_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_610_GIANT_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_610.get());
                pOutput.m_246326_(CSItems.SCP_610_VIAL.get());
                pOutput.m_246326_(CSBlocks.SCP_610_SPREAD.get());
                pOutput.m_246326_(CSItems.SCP_714.get());
                // The four SCP_914 blocks, dial, input, output and cogs, are listed together as
                // separate entries.
                pOutput.m_246326_(CSBlocks.SCP_914_DIAL.get());
                pOutput.m_246326_(CSBlocks.SCP_914_INPUT.get());
                pOutput.m_246326_(CSBlocks.SCP_914_OUTPUT.get());
                pOutput.m_246326_(CSBlocks.SCP_914_COGS.get());
                // SCP_939 has two eggs; CARRION and AMN_C227_VIAL follow them before SCP_966.
                pOutput.m_246326_(CSItems.SCP_939_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_939_ELDER_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.CARRION.get());
                pOutput.m_246326_(CSItems.AMN_C227_VIAL.get());
                pOutput.m_246326_(CSItems.SCP_966_SPAWN_EGG.get());
                // SCP_999 has an egg and a bucket, then SCP_1025 and SCP_1033_RU as plain items.
                pOutput.m_246326_(CSItems.SCP_999_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_999_BUCKET.get());
                pOutput.m_246326_(CSItems.SCP_1025.get());
                pOutput.m_246326_(CSItems.SCP_1033_RU.get());
                // SCP_1048 has three eggs, plain, A and C, in that order.
                pOutput.m_246326_(CSItems.SCP_1048_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_1048_A_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_1048_C_SPAWN_EGG.get());
                pOutput.m_246326_(CSItems.SCP_2295_SPAWN_EGG.get());
                // STUFFING follows SCP_2295's egg and is the last entry of the second tab.
                pOutput.m_246326_(CSItems.STUFFING.get());


                

   
        }).m_257652_());

          /**
           * Third tab, cs_scp_armors_tab, built like the others; its stack supplier uses
           * HAZMAT_SUIT_HELMET, which also appears in the list below.
           */
          public static final RegistryObject<CreativeModeTab> CS_SCP_ARMORS_TAB = CREATIVE_MODE_TABS.register("cs_scp_armors_tab", () -> CreativeModeTab.builder()
          .m_257737_ (() -> new ItemStack(CSItems.HAZMAT_SUIT_HELMET.get()))
          .m_257941_(Component.m_237115_("itemGroup.cs_scp_armors_tab"))
          .m_257501_((pParameters, pOutput) -> {
                // Full sets are listed helmet, chestplate, leggings, boots, starting with the
                // guard set.
                pOutput.m_246326_(CSItems.GUARD_HELMET.get());
                pOutput.m_246326_(CSItems.GUARD_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.GUARD_LEGGINGS.get());
                pOutput.m_246326_(CSItems.GUARD_BOOTS.get());
                // The goggles alternate between the battery helper and a plain stack: helper,
                // plain, helper, helper. The fine model is the only plain one, so it alone appears
                // without the helper's variants.
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.NIGHT_VISION_GOGGLES.get());
                pOutput.m_246326_(CSItems.FINE_NIGHT_VISION_GOGGLES.get());
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.VERY_FINE_NIGHT_VISION_GOGGLES.get());
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.SCRAMBLE_GOGGLES.get());
                // The hazmat and heavy hazmat suits are four plain pieces each, in the usual
                // head-to-feet order.
                pOutput.m_246326_(CSItems.HAZMAT_SUIT_HELMET.get());
                pOutput.m_246326_(CSItems.HAZMAT_SUIT_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.HAZMAT_SUIT_LEGGINGS.get());
                pOutput.m_246326_(CSItems.HAZMAT_SUIT_BOOTS.get());
                pOutput.m_246326_(CSItems.HEAVY_HAZMAT_SUIT_HELMET.get());
                pOutput.m_246326_(CSItems.HEAVY_HAZMAT_SUIT_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.HEAVY_HAZMAT_SUIT_LEGGINGS.get());
                pOutput.m_246326_(CSItems.HEAVY_HAZMAT_SUIT_BOOTS.get());
                // The three gas masks are plain stacks, from basic to very fine.
                pOutput.m_246326_(CSItems.GAS_MASK.get());
                pOutput.m_246326_(CSItems.FINE_GAS_MASK.get());
                pOutput.m_246326_(CSItems.VERY_FINE_GAS_MASK.get());
                // For the chaos insurgency set only the helmet goes through addBatteryVariants;
                // the other three pieces are plain stacks. The NTF, RRH and MZH sets below follow
                // the same rule, while the plain MTF set has no helper call.
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.CHAOS_INSURGENCY_HELMET.get());
                pOutput.m_246326_(CSItems.CHAOS_INSURGENCY_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.CHAOS_INSURGENCY_LEGGINGS.get());
                pOutput.m_246326_(CSItems.CHAOS_INSURGENCY_BOOTS.get());
                // The MTF set is four plain pieces, so it has one entry per slot.
                pOutput.m_246326_(CSItems.MTF_HELMET.get());
                pOutput.m_246326_(CSItems.MTF_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.MTF_LEGGINGS.get());
                pOutput.m_246326_(CSItems.MTF_BOOTS.get());
                // NTF's helmet uses the helper, as do RRH's and MZH's below; the rest of each set
                // follows in chestplate, leggings, boots order.
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.MTF_NTF_HELMET.get());
                pOutput.m_246326_(CSItems.MTF_NTF_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.MTF_NTF_LEGGINGS.get());
                pOutput.m_246326_(CSItems.MTF_NTF_BOOTS.get());
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.MTF_RRH_HELMET.get());
                pOutput.m_246326_(CSItems.MTF_RRH_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.MTF_RRH_LEGGINGS.get());
                pOutput.m_246326_(CSItems.MTF_RRH_BOOTS.get());
                // MTF_MZH_BOOTS ends the third tab.
                CSFoundationUtil.addBatteryVariants(pOutput, CSItems.MTF_MZH_HELMET.get());
                pOutput.m_246326_(CSItems.MTF_MZH_CHESTPLATE.get());
                pOutput.m_246326_(CSItems.MTF_MZH_LEGGINGS.get());
                pOutput.m_246326_(CSItems.MTF_MZH_BOOTS.get());
   
          }).m_257652_());

          /**
           * Fourth tab, cs_scp_signs_tab; its stack supplier uses SIGN_EUCLID, which is also
           * listed among the class signs at the end.
           */
          public static final RegistryObject<CreativeModeTab> CS_SCP_SIGNS_TAB = CREATIVE_MODE_TABS.register("cs_scp_signs_tab", () -> CreativeModeTab.builder()
          .m_257737_ (() -> new ItemStack(CSBlocks.SIGN_EUCLID.get()))
          .m_257941_(Component.m_237115_("itemGroup.cs_scp_signs_tab"))
          .m_257501_((pParameters, pOutput) -> {
                // Signs are kept in ascending SCP number, matching the second tab's order. The
                // sign list is maintained separately from that tab and includes 035 and 427, which
                // have no entries in it, so neither list can be derived from the other.
                pOutput.m_246326_(CSBlocks.SIGN_SCP_005.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_006.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_008.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_009.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_035.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_049.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_063.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_096.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_106.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_109.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_124.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_131.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_148.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_173.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_198.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_207.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_221.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_330.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_409.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_420_J.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_427.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_429.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_457.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_458.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_500.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_610.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_714.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_914.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_939.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_966.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_999.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_1025.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_1033_RU.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_1048.get());
                // SIGN_SCP_1048_SAFE sits right after the plain 1048 sign, before 2295.
                pOutput.m_246326_(CSBlocks.SIGN_SCP_1048_SAFE.get());
                pOutput.m_246326_(CSBlocks.SIGN_SCP_2295.get());
                // Three signs with no number, SAFE, EUCLID and KETER, come after all the numbered
                // ones.
                pOutput.m_246326_(CSBlocks.SIGN_SAFE.get());
                pOutput.m_246326_(CSBlocks.SIGN_EUCLID.get());
                pOutput.m_246326_(CSBlocks.SIGN_KETER.get());

          }).m_257652_());

        /**
         * Must be called once with the mod's event bus during mod construction, before
         * registration events fire; DeferredRegister then listens on that bus, and only then are
         * the four tab suppliers run and the RegistryObject handles filled. If it is never called,
         * each handle stays empty and every get on one fails.
         */
        public static void register(IEventBus eventBus)
        {
                // The four tab registrations made in the field initialisers are already queued on
                // CREATIVE_MODE_TABS by the time this runs, since using the class's static method
                // forces its static fields to initialise first.
                CREATIVE_MODE_TABS.register(eventBus);
        }
}
