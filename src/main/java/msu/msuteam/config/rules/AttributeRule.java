/*
 * A rule that holds a numeric adjustment for one of three attribute kinds, bound to an honor range
 * that matchesHonor checks. The no-argument constructor gives a zero price adjustment over a
 * default range.
 */
package msu.msuteam.config.rules;

import net.minecraft.class_2561;

public class AttributeRule extends HonorRule {

    public enum AttributeType {
        PRICE_ADJUSTMENT,
        MAX_USES_BONUS,
        SATURATION_MULTIPLIER
    }

    private AttributeType attributeType;
    /**
     * getDescription prints this as a whole number for the price and max-uses kinds and with one
     * decimal place for saturation.
     */
    private double value;
    private HonorRange honorRange;

    public AttributeRule() {
        this.attributeType = AttributeType.PRICE_ADJUSTMENT;
        this.value = 0.0;
        this.honorRange = new HonorRange();
    }

    public AttributeRule(String id, String name, AttributeType type, double value, HonorRange range) {
        super(id, name);
        this.attributeType = type;
        this.value = value;
        this.honorRange = range;
    }

    public AttributeType getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(AttributeType attributeType) {
        this.attributeType = attributeType;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public HonorRange getHonorRange() {
        return honorRange;
    }

    public void setHonorRange(HonorRange honorRange) {
        this.honorRange = honorRange;
    }

    public boolean matchesHonor(int honor) {
        // Whether the bounds are inclusive is decided by HonorRange.contains.
        return honorRange.contains(honor);
    }

    @Override
    public boolean isValid() {
        return this.id != null && !this.id.isEmpty()
                && this.name != null && !this.name.isEmpty()
                && this.attributeType != null
                && this.honorRange != null && honorRange.isValid();
    }

    @Override
    public class_2561 getDescription() {
        String valStr = String.format("%.1f", value);
        // Целые типы выводятся без дробной части
        if (attributeType == AttributeType.PRICE_ADJUSTMENT || attributeType == AttributeType.MAX_USES_BONUS) {
            // The cast truncates, so 2.7 is shown as "2" and -1.9 as "-1".
            valStr = String.valueOf((int) value);
        }

        // A plus sign is added only to positive non-saturation values: a price value of 3.0 reads
        // "+3", a saturation value of 1.5 reads "1.5", and negative numbers already carry "-".
        if (value > 0 && attributeType != AttributeType.SATURATION_MULTIPLIER) {
            valStr = "+" + valStr;
        }

        return class_2561.method_43470(attributeType.name() + ": " + valStr + " (Honor " + honorRange.toString() + ")");
    }
}
