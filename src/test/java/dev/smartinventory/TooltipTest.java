/*
 * Starts the game with no saved mask and reads item tooltips two ways: tip() gives each line's
 * text with its style, and drawn() gives the calls recorded by the stub GuiGraphics. Config values
 * are shared across the class, so each test that needs an option sets it first.
 */
package dev.smartinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.smartinventory.common.ContainerContents;
import dev.smartinventory.config.ClientConfig;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TooltipTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(null);
    }

    /**
     * Each line becomes its text, a space and its style, as in "Hunger: 4, saturation: 2.4
     * [GOLD]"; the default flag is used, not the advanced one.
     */
    static List<String> tip(ItemStack s) {
        return s.m_41651_(mc.f_91074_, TooltipFlag.Default.f_256752_).stream()
                .map(l -> l.getString() + " " + l.m_6881_().getStyle()).toList();
    }

    /**
     * Slot i gets i + 1 stone, so a drawn count shows which slot it came from; box(CHEST, 0, 9)
     * holds 1 stone in slot 0 and 10 in slot 9.
     */
    static ItemStack box(Item item, int... slots) {
        var items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        for (int i : slots) items.set(i, new ItemStack(Items.STONE, i + 1));
        var box = new ItemStack(item);
        box.getOrCreateTag().m_128365_("BlockEntityTag", ContainerHelper.saveAllItems(new CompoundTag(), items));
        return box;
    }

    /** Text, then per cell two fills and any item and its decorations. */
    static List<String> drawn(ItemStack s) {
        var g = new GuiGraphics();
        g.renderTooltip(mc.f_91062_, s, 0, 0);
        return g.drawn;
    }

    @Test
    void damagedToolShowsColouredDurability() {
        ClientConfig.TIP_DURABILITY.set(true);
        var sword = new ItemStack(Items.DIAMOND_SWORD);
        for (String c : List.of("1161 / 1561 (74%) [GREEN]", "937 / 1561 (60%) [YELLOW]", "468 / 1561 (30%) [RED]")) {
            // Damage is 1561 less the durability left, so 1161 left means damage 400; 468 / 1561
            // is 29.98% but shows as 30%, so the percentage is rounded.
            sword.setDamageValue(1561 - Integer.parseInt(c.split(" ")[0]));
            assertEquals("Durability: " + c, tip(sword).get(1));
        }
        // With the advanced flag no durability line is added, and only the name line is left.
        assertEquals(1, sword.m_41651_(mc.f_91074_, TooltipFlag.Default.ADVANCED).size());
        ClientConfig.TIP_DURABILITY.set(false);
        assertEquals(1, tip(sword).size());
    }

    @Test
    void foodAndFuelShowWhatTheyGive() {
        ClientConfig.TIP_FOOD.set(true);
        ClientConfig.TIP_FUEL.set(true);
        ItemStack apple = new ItemStack(Items.APPLE), stick = new ItemStack(Items.STICK);
        // An apple's nutrition of 4 with modifier 0.3 gives 4 × 0.3 × 2 = 2.4; a stick burns 100
        // ticks, half of a 200-tick smelt, so it smelts 0.5 items in 5 s.
        assertEquals("Hunger: 4, saturation: 2.4 [GOLD]", tip(apple).get(1));
        assertEquals("Smelts 0.5 items (5 s) [DARK_AQUA]", tip(stick).get(1));
        ClientConfig.TIP_FOOD.set(false);
        ClientConfig.TIP_FUEL.set(false);
        // Each list keeps at least its name line, so a product of 1 means neither item got its
        // extra line.
        assertEquals(1, tip(apple).size() * tip(stick).size());
    }

    @Test
    void containerShowsGridInsteadOfLines() {
        ClientConfig.TIP_CONTENTS.set(true);
        ClientConfig.TIP_CONTENTS_COMPACT.set(true);
        ClientConfig.TIP_CONTENTS_NEED_SHIFT.set(true);
        var red = box(Items.RED_SHULKER_BOX, 0, 1, 2, 3, 4, 9);
        var text = List.of("tooltip Red Shulker Box|Stone x1|Stone x2|Stone x3|Stone x4|Stone x5|"
                + "container.shulkerBox.more");
        assertEquals(text, drawn(red));
        hold(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        var d = drawn(red);
        // Holding Shift cuts the text to the name line and draws 2 rows of 9 cells, because slot 9
        // starts the second row: 1 + 36 fills + 12 item entries = 49. Entry 31 is slot 9's item: 1
        // + 5 filled cells × 4 + 4 empty cells × 2 + its own 2 fills.
        assertEquals(List.of("tooltip Red Shulker Box", "fill 0 12 18 30 ff581713", "item 10 stone 1 31", 1 + 18 * 2
                + 6 * 2), List.of(d.get(0), d.get(1), d.get(31), d.size()));
        assertEquals("fill 0 12 18 30 ff4a344a", drawn(box(Items.CHEST, 0)).get(1));
        ClientConfig.TIP_CONTENTS_COMPACT.set(false);
        // Without compact mode all 3 rows, 27 cells, are drawn.
        assertEquals(1 + 27 * 2 + 6 * 2, drawn(red).size());
        ClientConfig.TIP_CONTENTS.set(false);
        // With contents off, holding Shift changes nothing and the text list comes back.
        assertEquals(text, drawn(red));
        // Releases Shift so that later tests start with the key up.
        hold(GLFW.GLFW_KEY_LEFT_SHIFT, false);
    }

    @Test
    void contentsEdges() {
        var b = box(Items.CHEST);
        assertNull(ContainerContents.read(b));
        var data = b.m_41783_().m_128469_("BlockEntityTag");
        // An Items entry that is a plain string rather than a slot compound also reads as null.
        data.getList("Items").add("stone");
        assertNull(ContainerContents.read(b));
        data.remove("Items");
        assertNull(ContainerContents.read(b));
        assertEquals(0, ContainerContents.rows(NonNullList.m_122780_(27, ItemStack.f_41583_)));
        // Rows run to the last row holding an item: slot 8 gives 1 row, slot 17 gives 2 and slot
        // 26 gives 3.
        for (int i = 8; i < 27; i += 9) {
            assertEquals(i / 9 + 1, ContainerContents.rows(ContainerContents.read(box(Items.CHEST, i))));
        }
    }
}
