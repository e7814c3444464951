// Stand-in for the host's TooltipFlag: whether advanced tooltips (F3+H) are on.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();

    record Default(boolean advanced) implements TooltipFlag {
        public static final Default f_256752_ = new Default(false);
        public static final Default ADVANCED = new Default(true);

        @Override
        public boolean m_7050_() { return advanced; }
    }
}
