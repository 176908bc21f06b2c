/*
 * A rule active inside an honor range that either grants a status effect with a level, duration,
 * target and radius, or, when its behaviour type is anything but NONE, flags a behaviour instead.
 * The two argument constructors build these two forms, and isValid and getDescription branch on
 * the same getBehaviorType().isBehavior() check. The getter maps a missing behaviour to NONE, so
 * JSON without that field loads as an effect rule.
 */
package msu.msuteam.config.rules;

import net.minecraft.class_2561;

public class BuffDebuffRule extends HonorRule {
    private HonorRange honorRange;
    private String effectId;
    /**
     * Zero-based: getDescription shows it as level amplifier + 1.
     */
    private int amplifier;
    private int duration;
    private EffectTarget target;
    /**
     * Must not be negative for an effect rule to pass isValid.
     */
    private double radius;
    private boolean isDebuff;

    private BehaviorType behaviorType;

    public BuffDebuffRule() {
        this.honorRange = new HonorRange();
        this.effectId = "minecraft:strength";
        this.amplifier = 0;
        this.duration = -1;
        this.target = EffectTarget.SELF;
        this.radius = 10.0;
        this.isDebuff = false;
        this.behaviorType = BehaviorType.NONE;
    }

    // Конструктор для обычных эффектов
    public BuffDebuffRule(String id, String name, HonorRange range, String effectId, int amplifier, int duration, EffectTarget target, double radius, boolean isDebuff) {
        super(id, name);
        this.honorRange = range;
        this.effectId = effectId;
        this.amplifier = amplifier;
        this.duration = duration;
        this.target = target;
        this.radius = radius;
        this.isDebuff = isDebuff;
        this.behaviorType = BehaviorType.NONE;
    }

    // Конструктор для поведенческих правил
    public BuffDebuffRule(String id, String name, HonorRange range, BehaviorType behaviorType) {
        super(id, name);
        this.honorRange = range;
        this.effectId = "";
        this.amplifier = 0;
        this.duration = -1;
        this.target = EffectTarget.SELF;
        this.radius = 0;
        // Behaviour rules are always flagged as debuffs, and their empty effectId is allowed
        // because isValid stops before checking it.
        this.isDebuff = true;
        this.behaviorType = behaviorType;
    }

    // Геттеры и сеттеры
    public HonorRange getHonorRange() { return honorRange; }
    public void setHonorRange(HonorRange honorRange) { this.honorRange = honorRange; }

    public String getEffectId() { return effectId; }
    public void setEffectId(String effectId) { this.effectId = effectId; }

    public int getAmplifier() { return amplifier; }
    public void setAmplifier(int amplifier) { this.amplifier = amplifier; }

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    public EffectTarget getTarget() { return target; }
    public void setTarget(EffectTarget target) { this.target = target; }

    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }

    public boolean isDebuff() { return isDebuff; }
    public void setDebuff(boolean debuff) { isDebuff = debuff; }

    /**
     * A null field reads as NONE; the checks in this class go through this getter rather than the
     * field.
     */
    public BehaviorType getBehaviorType() { return behaviorType != null ? behaviorType : BehaviorType.NONE; }
    public void setBehaviorType(BehaviorType behaviorType) { this.behaviorType = behaviorType; }

    public boolean matchesHonor(int honor) {
        return honorRange.contains(honor);
    }

    @Override
    public boolean isValid() {
        // Проверяем базовые условия
        if (id == null || id.isEmpty() || name == null || name.isEmpty() || honorRange == null || !honorRange.isValid()) {
            return false;
        }

        // Если это поведение - достаточно id, имени и диапазона
        if (getBehaviorType().isBehavior()) {
            return true;
        }

        // Если это эффект - проверяем эффект
        return effectId != null && !effectId.isEmpty() && amplifier >= 0 && radius >= 0;
    }

    @Override
    public class_2561 getDescription() {
        // Если это поведение
        if (getBehaviorType().isBehavior()) {
            String behaviorStr = switch (getBehaviorType()) {
                case PASSIVE_MOBS_AGGRO -> "Passive Mobs Aggro";
                case NEUTRAL_MOBS_AGGRO -> "Neutral Mobs Aggro";
                case GOLEMS_TARGET_PLAYER -> "Golems Attack Player";
                case GOLEMS_IGNORE_PLAYER -> "Golems Ignore Player";
                case VILLAGERS_REFUSE_TRADE -> "Villagers Refuse Trade";
                case NO_HUNGER_FROM_ROTTEN_FLESH -> "No Hunger From Rotten Flesh";
                // Constants without a case here get this label.
                default -> "Unknown Behavior";
            };
            return class_2561.method_43470("Behavior: " + behaviorStr + " (Honor " + honorRange.toString() + ")");
        }

        // Иначе - обычный эффект
        String effectName = effectId.replace("minecraft:", "");
        // An amplifier of 0 or below prints " I"; 1 prints " II", 4 prints " V", and 5 reaches
        // toRoman(6) and prints " 6".
        String levelStr = amplifier > 0 ? " " + toRoman(amplifier + 1) : " I";
        String rangeStr = honorRange.toString();
        String typeStr = isDebuff ? "Debuff" : "Buff";

        return class_2561.method_43470(typeStr + ": " + effectName + levelStr + " (Honor " + rangeStr + ")");
    }

    /**
     * Only 1 to 5 get Roman numerals; every other number is returned as digits.
     */
    private String toRoman(int num) {
        return switch (num) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> String.valueOf(num);
        };
    }
}
