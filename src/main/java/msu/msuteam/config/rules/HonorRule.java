package msu.msuteam.config.rules;

import net.minecraft.class_2561;

/**
 * Base of every configurable rule: an id, a display name and an enabled flag. Gson writes these
 * fields under their own names, so renaming one breaks saved rules.
 */
public abstract class HonorRule {
    protected String id;
    protected String name;
    protected boolean enabled = true;

    public HonorRule() {
    }

    public HonorRule(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public class_2561 getDisplayName() {
        return class_2561.method_43470(name);
    }

    public abstract boolean isValid();

    public abstract class_2561 getDescription();
}
