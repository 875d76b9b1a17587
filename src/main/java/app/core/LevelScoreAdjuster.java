/*
 * Score becomes 1 at or below MODERATE's ordinal, drops by one for GOOD above that, else stays
 * unchanged.
 */
package app.core;

public class LevelScoreAdjuster implements ScoreAdjuster {

    @Override
    public int adjustScore(int score, ScoreLevel scoreLevel) {
        if (scoreLevel.ordinal() <= ScoreLevel.MODERATE.ordinal()) {
            score = 1;
        } else if (scoreLevel == ScoreLevel.GOOD) {
            score -= 1;
        }
        return score;
    }
}
