package app.core;

/**
 * Score levels, lowest first: the order is compared by LevelScoreAdjuster.
 */
public enum ScoreLevel {
    MODERATE,
    GOOD
}
