/*
 * Attribute id tables for Material components, one int array per styleable group, used to read
 * attributes from layouts and themes. A TypedArray from obtainStyledAttributes returns values in
 * the order of the array passed in, so an entry's position is the index callers read. Every array
 * lists its ids in ascending order. Several groups share ids; for example,
 * SideSheetBehavior_Layout starts with the first five entries of BottomSheetBehavior_Layout.
 */
package com.google.android.material;

public abstract class R$styleable {

    /**
     * Inserting or removing an entry shifts the index of every later attribute read with this
     * array.
     */
    public static final int[] BottomSheetBehavior_Layout = new int[] {
        16843039, 16843040, 16843840, 2130968671, 2130968699,
        2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
        2130968706, 2130968707, 2130968708, 2130968709, 2130969211,
        2130969447, 2130969448, 2130969449, 2130969618, 2130969620,
        2130969621, 2130969625, 2130969746, 2130969757, 2130969770
    };

    public static final int[] Carousel = new int[] {
        2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
        2130968765, 2130968766, 2130968767, 2130968768, 2130968769,
        2130968770
    };

    /**
     * Its first entry is the only entry of FloatingActionButton_Behavior_Layout, so both groups
     * read that attribute at index 0.
     */
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[] {
        2130968697, 2130968698
    };

    public static final int[] FloatingActionButton = new int[] {
        16842766, 2130968671, 2130968672, 2130968713, 2130969062,
        2130969084, 2130969141, 2130969142, 2130969236, 2130969254,
        2130969511, 2130969678, 2130969713, 2130969746, 2130969757,
        2130969776, 2130970109
    };

    public static final int[] FloatingActionButton_Behavior_Layout = new int[] {
        2130968697
    };

    public static final int[] MaterialAutoCompleteTextView = new int[] {
        16843296, 16843916, 2130969052, 2130969796, 2130969797,
        2130969798, 2130969799
    };

    public static final int[] MaterialButton = new int[] {
        16842964, 16843014, 16843191, 16843192, 16843193,
        16843194, 16843237, 2130968671, 2130968672, 2130968966,
        2130969062, 2130969255, 2130969257, 2130969259, 2130969260,
        2130969263, 2130969264, 2130969612, 2130969713, 2130969746,
        2130969757, 2130969857, 2130969858, 2130970057
    };

    public static final int[] MaterialCheckBox = new int[] {
        16843015, 2130968739, 2130968741, 2130968743, 2130968744,
        2130968750, 2130968771, 2130968788, 2130969088, 2130969095,
        2130970111
    };

    /**
     * Both ids also appear in MaterialCheckBox, at indices 5 and 10 there instead of 0 and 1 here.
     */
    public static final int[] MaterialRadioButton = new int[] {
        2130968750, 2130970111
    };

    /**
     * These two ids also appear in FloatingActionButton, MaterialButton,
     * BottomSheetBehavior_Layout and SideSheetBehavior_Layout, at a different index in each.
     */
    public static final int[] MaterialShape = new int[] {
        2130969746, 2130969757
    };

    public static final int[] MaterialSpring = new int[] {
        2130968994, 2130969856
    };

    public static final int[] MaterialTextAppearance = new int[] {
        16843958, 16844144, 16844159, 2130969201, 2130969422
    };

    public static final int[] MaterialTextView = new int[] {
        16842804, 16844159, 2130969422
    };

    public static final int[] ScrollingViewBehavior_Layout = new int[] {
        2130968705
    };

    public static final int[] ShapeAppearance = new int[] {
        2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
        2130968967, 2130968968, 2130968969, 2130968970, 2130968971
    };

    public static final int[] SideSheetBehavior_Layout = new int[] {
        16843039, 16843040, 16843840, 2130968671, 2130968699,
        2130968960, 2130969746, 2130969757
    };

    /**
     * Its first id is also the first entry of MaterialTextView.
     */
    public static final int[] ThemeEnforcement = new int[] {
        16842804, 2130969082, 2130969083
    };

}
