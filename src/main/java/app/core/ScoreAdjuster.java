package app.core;

/**
 * Adjusts a score for the level it was given at.
 */
public interface ScoreAdjuster {

    int adjustScore(int score, ScoreLevel scoreLevel);
}
