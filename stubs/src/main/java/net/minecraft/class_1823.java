// Stand-in for Minecraft's NameTagItem (intermediary class_1823): used on a mob, it names it.
package net.minecraft;

public class class_1823 extends class_1792 {
    public class_1823(class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (entity instanceof class_1657) return class_1269.field_5811;
        stack.method_7934(1);
        return class_1269.method_29236(user.method_37908().field_9236);
    }
}
