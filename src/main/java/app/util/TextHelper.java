/*
 * Supplies text-avatar colors and initials.
 */
package app.util;

import java.util.Random;

/**
 * 文字头像用的文字与颜色
 */
public class TextHelper {
    private static final String[] COLORS = {"#F17C67", "#52B4E0", "#4CAF50", "#FFA726", "#9575CD", "#26A69A"};
    private static final Random RANDOM = new Random();

    public static String getRandomColor() {
        // Each call draws again, so the same name can get a different color each time.
        return COLORS[RANDOM.nextInt(COLORS.length)];
    }

    /**
     * The first character of the name, or "" for none.
     */
    public static String getDisplayText(String text) {
        // Upper-cases with the default locale.
        return text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase();
    }
}
