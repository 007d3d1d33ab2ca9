/*
 * Copies a handful of R.id values into constants of one class. MineFragment, for one, finds its
 * list through Ids.recyclerMine rather than through R.id directly.
 */
package com.obvelix.cdr.cdr;

public final class Ids {
    public static final int banner = R.id.banner;
    public static final int recyclerHome1 = R.id.recyclerHome1;
    public static final int recyclerHome2 = R.id.recyclerHome2;
    public static final int recyclerHome3 = R.id.recyclerHome3;
    public static final int recyclerImage = R.id.recyclerImage;
    public static final int recyclerMine = R.id.recyclerMine;
    public static final int tvTitle = R.id.tvTitle;
    public static final int radioGroup = R.id.radioGroup;
    public static final int vpImage = R.id.vpImage;
}
