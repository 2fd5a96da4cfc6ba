package rewards;

/**
 * Rewarded-ad purposes: 1 searches again, 2 gives coins.
 */
public final class RewardTypes {

    public static boolean matches(int expected, int rewardType) {
        return expected == rewardType;
    }
}
