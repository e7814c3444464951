/*
 * Checks the search box added to container screens. It covers where the box goes for a given
 * window height, which keys it takes, and the outline and dim overlays drawn over matching and
 * other slots. It also covers search inside shulker boxes, when the text survives, and the query
 * rules of SearchMatcher.matches. Each test resets the window size and search options, since all
 * tests share one game.
 */
package dev.smartinventory;

import static dev.smartinventory.client.SearchMatcher.matches;
import static dev.smartinventory.config.ClientConfig.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SearchTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(null);
    }

    @BeforeEach
    void defaults() {
        mc.getWindow().setSize(427, 240);
        SEARCH_REMEMBER.set(false);
        SEARCH_AUTOFOCUS.set(false);
        SEARCH_DIM_ALPHA.set(64);
    }

    static EditBox box() {
        // reduce keeps the last EditBox among the screen's children, or gives null when there is
        // none.
        return (EditBox) mc.screen.children().stream().filter(EditBox.class::isInstance).reduce((a, b) -> b).orElse(null);
    }

    /** Outlines and dims; widgets draw opaque. */
    static String marks() {
        return render(0, 0).drawn.stream().filter(l -> l.startsWith("outline")
                || l.startsWith("fill") && !l.contains(" ff")).toList().toString();
    }

    static void typeS() {
        press(GLFW_KEY_S);
        // Both the key event and the typed character are sent, as a real key press would send
        // them; S alone sorts when no box has focus.
        mc.keyboardHandler.charTyped('s', 0);
    }

    @Test
    void boxGoesAboveElseBelowElseNowhere() {
        openChest(1);
        assertEquals(39, box().m_252907_()); // the frame is 176 x 131, at 125, 54
        assertTrue(render(191, 39).drawn.toString().contains("tooltip Search|"));
        // 16 free pixels above the frame, 17 below.
        mc.getWindow().setSize(427, 164);
        mc.resizeDisplay();
        // At height 164 the frame's top is (164 - 131) / 2 = 16 and its bottom is 147, so the box
        // goes below, at 150.
        assertEquals(150, box().m_252907_());
        mc.getWindow().setSize(427, 163);
        mc.resizeDisplay();
        // At 163 the gaps are 16 above and 163 - 147 = 16 below, and neither is enough.
        assertNull(box());
    }

    @Test
    void focusedBoxTakesAllKeys() {
        var chest = openChest(1, ItemStack.f_41583_, new ItemStack(STONE));
        hold(GLFW_KEY_LEFT_CONTROL, true);
        press(GLFW_KEY_F);
        hold(GLFW_KEY_LEFT_CONTROL, false);
        typeS();
        assertEquals("s", box().getValue());
        press(GLFW_KEY_ESCAPE);
        assertFalse(box().m_93696_());
        assertNotNull(mc.screen);
        // The screen's own box, e.g. an anvil's name field.
        EditBox name = new EditBox(mc.f_91062_, 0, 0, 50, 12, Component.m_237113_(""));
        screen().setFocused(name);
        typeS();
        assertEquals("s", name.getValue());
        assertEquals("s", box().getValue());
        // Typing went only to the screen's focused field: the search box still reads "s", not
        // "ss", and the stone was not sorted into slot 0.
        assertSame(STONE, chest.m_8020_(1).m_41720_());
    }

    @Test
    void matchesOutlinedRestDimmed() {
        openChest(1, new ItemStack(DIAMOND), new ItemStack(STONE));
        box().m_94144_("diam");
        // The diamond slot is outlined, and the stone slot is dimmed with alpha 0x40, the 64 set
        // in defaults.
        assertEquals("[outline 132 71 18 18 ffffd83a, fill 151 72 167 88 40000000]", marks());
        SEARCH_DIM_ALPHA.set(0);
        assertEquals("[outline 132 71 18 18 ffffd83a]", marks());
    }

    @Test
    void shulkerBoxMatchesItsContents() {
        var shulker = new ItemStack(SHULKER_BOX);
        shulker.getOrCreateTag().m_128365_("BlockEntityTag", ContainerHelper.saveAllItems(new CompoundTag(),
                NonNullList.m_122780_(1, new ItemStack(ENDER_PEARL))));
        openChest(1, shulker);
        SEARCH_INSIDE_CONTAINERS.set(true);
        box().m_94144_("pearl");
        assertTrue(marks().startsWith("[outline"));
        SEARCH_INSIDE_CONTAINERS.set(false);
        box().m_94144_("ender");
        // With the option off, "ender" matches nothing on the shulker box itself, so its slot is
        // dimmed.
        assertTrue(marks().startsWith("[fill"));
    }

    @Test
    void textKeptOnResizeOnlyRememberedElsewhere() {
        openChest(1);
        box().m_94144_("st");
        mc.resizeDisplay();
        assertEquals("st", box().getValue());
        openChest(1);
        assertEquals("", box().getValue());
        // Resizing kept the text and reopening cleared it; from here on the text is remembered,
        // and the box takes focus when a screen opens.
        SEARCH_REMEMBER.set(true);
        SEARCH_AUTOFOCUS.set(true);
        box().m_94144_("st");
        openChest(1);
        assertEquals("st", box().getValue());
        assertTrue(box().m_93696_());
    }

    @Test
    void matcherRules() {
        var ingot = new ItemStack(IRON_INGOT);
        var shiny = new ItemStack(IRON_INGOT).setHoverName(Component.m_237113_("Shiny"));
        // The cache follows the query and the stack's tag.
        assertTrue(matches(shiny, "SHINY") && !matches(ingot, "SHINY"));
        // Terms match the hover name or id regardless of case; @ matches the namespace and # an
        // item tag. Space-separated terms must all match, and a blank query matches everything.
        assertTrue(matches(shiny, "ingot") && matches(ingot, "iron_ingot"));
        assertTrue(matches(ingot, "@minecraft") && !matches(ingot, "@other"));
        assertTrue(matches(new ItemStack(OAK_PLANKS), "#planks") && !matches(ingot, "#planks"));
        assertTrue(matches(new ItemStack(BREAD), "$hunger") && !matches(ingot, "$hunger"));
        assertTrue(matches(new ItemStack(DIAMOND_PICKAXE), "diamond #pickaxes")
                && !matches(new ItemStack(DIAMOND_SWORD), "diamond #pickaxes"));
        assertTrue(matches(ingot, " "));
    }
}
