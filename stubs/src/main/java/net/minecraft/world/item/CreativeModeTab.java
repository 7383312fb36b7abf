// Stand-in for Minecraft's CreativeModeTab (with Forge's builder()): a titled tab with an icon whose
// entries a generator fills when the contents are built.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    // buildContents: runs the generator afresh
    public void m_269498_(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Every stack is kept whatever its visibility, duplicates and counts other than one
        // included, whereas Minecraft splits stacks between tab and search contents and throws on
        // a repeated stack or a count other than one.
        displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> displayItems.add(stack));
    }

    // getDisplayItems
    public Collection<ItemStack> m_260957_() {
        return displayItems;
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        // title
        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        // icon
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        // displayItems
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        // build
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
        }
    }

    public record ItemDisplayParameters(boolean f_268429_) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        // accept
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        // accept(stack, visibility)
        void m_246267_(ItemStack stack, TabVisibility visibility);

        // accept(stack)
        default void m_246342_(ItemStack stack) {
            m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        // accept(item)
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }
}
