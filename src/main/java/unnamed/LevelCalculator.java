package unnamed;

public class LevelCalculator {

    // Each level spans 70 points; the result is capped at 4.
    public static int computeLevel(int experience) {
        int level = 2;
        while (level * 70 - 30 < experience) {
            level++;
        }
        return level > 5 ? 4 : level - 1;
    }
}
