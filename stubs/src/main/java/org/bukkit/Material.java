// Stand-in host (Minecraft 1.8 server): the materials, with their 1.8 ids, that the plug-ins and their data use.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SAND(12), GOLD_ORE(14), IRON_ORE(15),
    LOG(17), GLASS(20), BED_BLOCK(26), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42), TNT(46), CHEST(54), DIAMOND_BLOCK(57),
    STAINED_GLASS(95), NETHER_BRICK(112), ENDER_CHEST(130), EMERALD_BLOCK(133), SKULL(144), TRAPPED_CHEST(146),
    REDSTONE_BLOCK(152), STAINED_GLASS_PANE(160), BARRIER(166), SLIME_BLOCK(165), PACKED_ICE(174),
    BOW(261, 1), ARROW(262), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267, 1), WOOD_SWORD(268, 1),
    WOOD_PICKAXE(270, 1), WOOD_AXE(271, 1), STONE_SWORD(272, 1), DIAMOND_SWORD(276, 1), DIAMOND_AXE(279, 1),
    WOOD_HOE(290, 1), CHAINMAIL_HELMET(302, 1), CHAINMAIL_CHESTPLATE(303, 1), CHAINMAIL_LEGGINGS(304, 1),
    CHAINMAIL_BOOTS(305, 1), IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1),
    DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(311, 1), DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1),
    GOLD_HELMET(314, 1), GOLD_CHESTPLATE(315, 1), GOLD_LEGGINGS(316, 1), GOLD_BOOTS(317, 1), APPLE(260),
    GOLDEN_APPLE(322), WATER_BUCKET(326, 1), LAVA_BUCKET(327, 1), SNOW_BALL(332, 16), BOOK(340), EGG(344, 16),
    INK_SACK(351), BED(355, 1), COOKED_BEEF(364), ENDER_PEARL(368, 16), BLAZE_ROD(369), POTION(373, 1),
    BLAZE_POWDER(377), BREWING_STAND_ITEM(379), EMERALD(388), EMPTY_MAP(395), SKULL_ITEM(397), NETHER_STAR(399),
    FIREWORK(401);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();
    private final int id;
    private final int maxStack;

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStack) {
        this.id = id;
        this.maxStack = maxStack;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    /**
     * A null name makes valueOf throw NullPointerException, which is not caught; Bukkit's name
     * lookup returns null instead.
     */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
