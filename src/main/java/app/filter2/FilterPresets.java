/*
 * Constant lists of integer ids, held as static fields. The lists are mutable ArrayLists shared by
 * every caller, so changing one changes it everywhere. Some ids appear in more than one group: 54
 * to 57 are in both group 2 and group 8, 4 and 5 are in groups 1 and 8, and 17 and 20 are in
 * groups 5 and 7.
 */
package app.filter2;

import com.google.gson.internal.b_2;

import java.util.ArrayList;

public final class FilterPresets {
    public static final FilterPresets INSTANCE = new FilterPresets();

    public static final ArrayList<Integer> presetGroup1 = b_2.c(2, 3, 4, 5, 6);

    public static final ArrayList<Integer> presetGroup2 = b_2.c(54, 55, 56, 57);

    public static final ArrayList<Integer> presetGroup3 = b_2.c(1, 24, 25, 26, 31);

    public static final ArrayList<Integer> presetGroup4 = b_2.c(7, 38, 35);

    public static final ArrayList<Integer> presetGroup5 = b_2.c(17, 18, 20, 23);

    public static final ArrayList<Integer> presetGroup6 = b_2.c(11, 12, 13, 50, 52);

    public static final ArrayList<Integer> presetGroup7 = b_2.c(61, 17, 20, 22, 28, 33);

    public static final ArrayList<Integer> presetGroup8 = b_2.c(54, 55, 56, 57, 4, 5, 8);

    public static final ArrayList<Integer> presetGroup9 = b_2.c(70, 71, 72, 73, 74, 75);

    public static final ArrayList<Integer> presetGroup10 = b_2.c(76, 77, 78, 79, 84, 85);

    public static final ArrayList<Integer> presetGroup11 = b_2.c(88, 89, 90, 91, 82, 83);
}
