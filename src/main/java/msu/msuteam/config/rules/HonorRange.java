package msu.msuteam.config.rules;

/**
 * An inclusive range of honor values, min..max.
 */
public class HonorRange {
    private int min;
    private int max;

    public HonorRange() {
        this(0, 1000);
    }

    public HonorRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() { return min; }
    public int getMax() { return max; }

    public boolean contains(int honor) {
        return honor >= min && honor <= max;
    }

    /**
     * Both ends within 0..1000 and min not above max.
     */
    public boolean isValid() {
        return min >= 0 && max <= 1000 && min <= max;
    }

    @Override
    public String toString() {
        return min + "-" + max;
    }
}
