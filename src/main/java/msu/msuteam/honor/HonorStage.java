/*
 * Maps honor into five 200-point bands; values below 0 fall into TYRANT and values above 1000 into
 * ALTRUIST.
 */
package msu.msuteam.honor;

public enum HonorStage {
    TYRANT,      // 0–199
    VILLAIN,     // 200–399
    NEUTRAL,     // 400–599
    GOOD,        // 600–799
    ALTRUIST;    // 800–1000

    public static HonorStage getStage(int honor) {
        if (honor < 200) return TYRANT;
        if (honor < 400) return VILLAIN;
        if (honor < 600) return NEUTRAL;
        if (honor < 800) return GOOD;
        return ALTRUIST;
    }
}
